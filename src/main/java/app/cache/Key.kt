/*
 * A data key combining a resource theme with an integer id.
 */
package app.cache

import android.content.res.Resources

data class Key(
    val theme: Resources.Theme,
    val id: Int
)
