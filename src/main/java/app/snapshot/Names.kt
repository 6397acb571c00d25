@file:Suppress("ClassName", "unused")

package app.snapshot

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater

// Compose runtime short names that the re-sugaring filed under app.snapshot (the same classes as p0's).

/** Composer. */
typealias l_2 = Composer
/** ComposerImpl (internal): its members are Composer's (extensions in p0). */
typealias p = Composer
/** MutableState. */
typealias v0_2<T> = MutableState<T>
/** SkippableUpdater of the layout node (ComposeUiNode is internal: seen as Any), handed to the modifier materializer. */
typealias t1_2 = SkippableUpdater<Any>
