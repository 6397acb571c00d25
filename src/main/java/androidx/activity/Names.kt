@file:Suppress("ClassName", "unused")

package androidx.activity

/** Kotlin's string templates compiled to concatenation helpers: o = two parts. */
object b_2 {
    @JvmStatic fun o(first: String?, second: Any?) = first + second
}
