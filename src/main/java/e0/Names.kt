@file:Suppress("ClassName", "unused")

package e0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/** KeyboardOptions(keyboardType = KeyboardType(value)) through its defaults constructor (mask 27: all else default). */
fun s0_2(keyboardType: Int, mask: Int) = KeyboardOptions(keyboardType = with(KeyboardType) {
    listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)[keyboardType]
})
