@file:Suppress("ClassName", "unused")

package d2

import androidx.compose.ui.text.AnnotatedString

/** AnnotatedString(text) through its defaults constructor (mask 6: no span or paragraph styles). */
fun e_2(text: String, spanStyles: Any?, mask: Int) = AnnotatedString(text)
