@file:Suppress("ClassName", "unused")

package e9

/** StringsKt: w = isBlank. */
object l_2 {
    @JvmStatic fun w(s: CharSequence): Boolean = s.isBlank()
}
