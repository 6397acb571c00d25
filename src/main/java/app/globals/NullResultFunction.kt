/*
 * A singleton result provider whose invoke always returns null.
 */
package app.globals

import app.functions.ResultProvider

object NullResultFunction : ResultProvider {
    override fun invoke(): Any? = null
}
