@file:Suppress("ClassName", "unused")

package androidx.compose.ui.platform

import androidx.compose.ui.text.AnnotatedString

/** ClipboardManager (LocalClipboardManager's type). */
typealias l1_2 = ClipboardManager
/** AndroidClipboardManager, reached through its ClipboardManager interface. */
typealias j_2 = ClipboardManager

/** ClipboardManager.setText(AnnotatedString). */
fun ClipboardManager.a(text: AnnotatedString) = setText(text)
