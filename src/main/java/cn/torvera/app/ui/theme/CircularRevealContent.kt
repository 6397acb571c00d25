/*
 * Draws the app content in a full-size box that writes its window position and size into shared
 * states, and while a captured bitmap is present, lays that bitmap over the content in a Canvas
 * clipped to a circle. The circle's radius is the value from ThemeRevealGeometry.radius for the
 * current origin, multiplied by revealProgress, so animating that value grows or shrinks the
 * visible circle. The overlay also swallows touches until the snapshot clears. The caller owns
 * snapshot, origin, progress and mode; only surfaceOrigin and surfaceSize are written here.
 */
package cn.torvera.app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import android.graphics.Bitmap

/**
 * transitionOrigin receives the clamped surface-local circle centre. An overlay is drawn only while
 * snapshot is non-null.
 */
@Composable
internal fun CircularRevealContent(
    surfaceOrigin: MutableState<Offset>,
    surfaceSize: MutableState<IntSize>,
    content: @Composable () -> Unit,
    snapshot: State<Bitmap?>,
    revealProgress: Animatable<Float, AnimationVector1D>,
    transitionOrigin: MutableState<Offset>,
    renderedMode: State<ThemeMode>,
) {
            // These values are rewritten on every layout pass. The host uses surfaceOrigin to turn
            // a screen position into surface-local coordinates, and skips the animation while
            // surfaceSize is still IntSize.Zero.
            Box(
                modifier = Modifier.fillMaxSize().background(color = AppColors.background).onGloballyPositioned(
                    onGloballyPositioned = {
                            surfaceOrigin.value = it.positionInWindow()
                            surfaceSize.value = it.size
                        },
                )
            ) {
                content()
                // The overlay exists only while a bitmap is held, and it is declared after content
                // so it draws on top of it.
                snapshot.value?.let { bitmap ->
                    val image = remember(bitmap) { bitmap.asImageBitmap() }
                    // The pointerInput key is the bitmap, so a new snapshot restarts the
                    // touch-consuming loop.
                    Canvas(
                        modifier = Modifier.fillMaxSize().pointerInput(bitmap) { runRevealBlock(this) },
                        onDraw = {
                                val maxRadius = ThemeRevealGeometry.radius(size.width, size.height, transitionOrigin.value.x, transitionOrigin.value.y)
                                val radius = maxRadius * revealProgress.value
                                val revealPath = Path().apply { addOval(
                                    oval = Rect(
                                        left = transitionOrigin.value.x - radius,
                                        top = transitionOrigin.value.y - radius,
                                        right = transitionOrigin.value.x + radius,
                                        bottom = transitionOrigin.value.y + radius,
                                    ),
                                ) }
                                // The snapshot is window-aligned, so shift it back by the surface offset.
                                val topLeft = Offset(-surfaceOrigin.value.x, -surfaceOrigin.value.y)
                                // Dark grows the new theme out of the circle; light shrinks the old one into it.
                                if (renderedMode.value == ThemeMode.DARK) {
                                    // For example, with a maximum radius of 1000 and progress
                                    // 0.25, the radius is 250, and the old image stays visible
                                    // everywhere outside that 250px circle.
                                    clipPath(path = revealPath, clipOp = ClipOp.Difference) { drawImage(image = image, topLeft = topLeft) }
                                } else {
                                    // Progress falls from 1 to 0 here, so the old image survives
                                    // only inside the circle until it vanishes.
                                    clipPath(path = revealPath) { drawImage(image = image, topLeft = topLeft) }
                                }
                            },
                    )
                }
            }
        }
