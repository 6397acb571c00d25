/*
 * Key function that returns null for every input.
 */
package cn.torvera.app.ui

object NullKeyProvider : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = null
}
