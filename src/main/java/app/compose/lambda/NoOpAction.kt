/*
 * Provides one shared layer callback that does nothing with its scope.
 */
package app.compose.lambda

import graphics.LayerScope
import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(1), (LayerScope) -> Unit {
    override operator fun invoke(scope: LayerScope) {}
}
