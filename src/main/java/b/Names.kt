@file:Suppress("ClassName", "unused")

package b

import androidx.activity.compose.ManagedActivityResultLauncher

/** ManagedActivityResultLauncher, as the compiled UnifiedApp blocks hold the SchoolActivity launcher. */
typealias i_2<I> = ManagedActivityResultLauncher<I, *>

/** ActivityResultLauncher.launch. */
fun <I> i_2<I>.a(input: I) = launch(input)
