/*
 * Resolves the requested ThemeMode against the system dark setting and hosts a circular reveal
 * whenever the resolved mode changes. request and toggle, exposed through LocalThemeReveal, store
 * the new mode and an optional screen position. The LaunchedEffect keyed on targetMode captures
 * the window, converts that position to surface-local coordinates, swaps renderedMode underneath
 * the captured image and animates progress. Requests are ignored while revealing is true. The
 * finally block clears snapshot and revealing on completion or cancellation. With animators
 * disabled, an unmeasured surface or a failed capture, the mode switches instantly.
 */
package cn.torvera.app.ui.theme

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Window
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A static local, so a changed provided controller recomposes everything that reads it.
 */
val LocalThemeReveal = staticCompositionLocalOf { ThemeRevealController() }
val LocalThemeWindowDark = compositionLocalOf { false }

@Composable
fun CircularRevealThemeHost(
    themeModeState: MutableState<ThemeMode>,
    onThemeChanged: (ThemeMode) -> Unit,
    content: @Composable () -> Unit
) {
    // Requires an Activity context, because the window is needed for PixelCopy; any other context
    // type throws ClassCastException.
    val activity = LocalContext.current as Activity
    val systemDark = androidx.compose.foundation.isSystemInDarkTheme()
    val targetMode = themeModeState.value.resolve(systemDark)
    // The mode actually drawn. It trails targetMode until the effect below commits the change.
    val renderedMode = remember { mutableStateOf(targetMode) }
    val previousMode = remember { mutableStateOf(renderedMode.value) }
    val snapshot = remember { mutableStateOf<Bitmap?>(null) }
    // Unspecified means the reveal starts from the surface centre.
    val pendingOrigin = remember { mutableStateOf(Offset.Unspecified) }
    val transitionOrigin = remember { mutableStateOf(Offset.Zero) }
    val surfaceOrigin = remember { mutableStateOf(Offset.Zero) }
    val surfaceSize = remember { mutableStateOf(IntSize.Zero) }
    val revealing = remember { mutableStateOf(false) }
    val progress = remember { Animatable(0f) }
    val currentOnThemeChanged = rememberUpdatedState(onThemeChanged)
    // The keys include systemDark, so resolve inside the lambda always sees the current system
    // setting.
    val request = remember(systemDark, themeModeState, currentOnThemeChanged) {
        { next: ThemeMode, origin: Offset? ->
            if (!revealing.value) {
                // An origin is kept only when the change is visible; picking a mode that resolves
                // to the current one clears it.
                pendingOrigin.value = if (next.resolve(systemDark) != renderedMode.value) origin ?: Offset.Unspecified else Offset.Unspecified
                themeModeState.value = next
                currentOnThemeChanged.value(next)
            }
        }
    }
    // Flips relative to what is on screen, so it always stores an explicit LIGHT or DARK.
    val toggle = remember(request) {
        { origin: Offset? ->
            request(if (renderedMode.value == ThemeMode.DARK) ThemeMode.LIGHT else ThemeMode.DARK, origin)
        }
    }
    val controller = ThemeRevealController(toggle, request, revealing.value)
    // While a snapshot is shown the window still displays the previous theme.
    val isCommittedDark = (if (snapshot.value != null) previousMode.value else renderedMode.value) == ThemeMode.DARK
    // A new targetMode cancels the running coroutine, and its finally block drops the old snapshot
    // before the new one starts.
    LaunchedEffect(targetMode) {
        if (targetMode == renderedMode.value) return@LaunchedEffect
        if (ValueAnimator.areAnimatorsEnabled() && surfaceSize.value != IntSize.Zero) {
            revealing.value = true
            try {
                withFrameNanos { }
                withFrameNanos { }
                val capturedBitmap = capture(activity.window)

                if (capturedBitmap != null) {
                    val decor = activity.window.decorView
                    val loc = IntArray(2)
                    decor.getLocationOnScreen(loc)
                    // Convert the requested screen position into surface-local coordinates, or use the centre.
                    val start = if (pendingOrigin.value.isSpecified) {
                        // For example, a touch at screen (500, 900), with the decor at (0, 0) and
                        // the surface at (0, 80), gives a local origin of (500, 820).
                        pendingOrigin.value - Offset(loc[0].toFloat(), loc[1].toFloat()) - surfaceOrigin.value
                    } else {
                        Offset(surfaceSize.value.width / 2f, surfaceSize.value.height / 2f)
                    }
                    // Clamping keeps the centre on the surface; an x of -20 becomes 0.
                    transitionOrigin.value = Offset(
                        start.x.coerceIn(0f, surfaceSize.value.width.toFloat()),
                        start.y.coerceIn(0f, surfaceSize.value.height.toFloat())
                    )
                    pendingOrigin.value = Offset.Unspecified
                    previousMode.value = renderedMode.value // 记录旧主题
                    // Dark starts with no circle, so the old image covers everything. Light starts
                    // at full radius.
                    progress.snapTo(if (targetMode == ThemeMode.DARK) 0f else 1f)
                    // The snapshot is set before renderedMode, so the old image is already in
                    // place when the new theme composes.
                    snapshot.value = capturedBitmap
                    renderedMode.value = targetMode
                    // One frame passes so the overlay draws at its starting value before the tween
                    // begins.
                    withFrameNanos { }
                    progress.animateTo(
                        if (targetMode != ThemeMode.DARK) 0f else 1f,
                        tween(420, easing = FastOutSlowInEasing)
                    )
                } else {
                    // Capture failed, so the theme switches without an overlay.
                    renderedMode.value = targetMode
                }
            } finally {
                snapshot.value = null
                revealing.value = false
            }
        } else {
            renderedMode.value = targetMode
        }
    }
    CompositionLocalProvider(
        LocalThemeMode provides themeModeState,
        LocalThemeReveal provides controller,
        LocalThemeWindowDark provides isCommittedDark
    ) {
        TorveRaThemeSpecific(renderedMode.value) {
            CircularRevealContent(
                surfaceOrigin,
                surfaceSize,
                content,
                snapshot,
                progress,
                transitionOrigin,
                renderedMode,
            )
        }
    }
}

/**
 * Returns the decor view's pixels, or null when the view is unmeasured, PixelCopy fails or throws
 * IllegalArgumentException, or 350 ms pass without a result. Each failure path recycles the bitmap
 * it created.
 */
private suspend fun capture(window: Window): Bitmap? {
    val view = window.decorView
    if (view.width <= 0 || view.height <= 0) return null

    return withTimeoutOrNull(350) {
        suspendCancellableCoroutine<Bitmap?> { cont ->
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

            try {
                // Results arrive on the main looper, the thread this coroutine runs on.
                PixelCopy.request(
                    window,
                    bitmap,
                    { result ->
                        if (result == PixelCopy.SUCCESS && cont.isActive) {
                            // The isActive check keeps a late result from resuming after the
                            // timeout. If cancellation wins after resume, the bitmap is recycled.
                            cont.resume(bitmap) { _: Throwable -> onCopyFailureRecycle(bitmap) }
                        } else {
                            onCopyFailureRecycle(bitmap)
                            if (cont.isActive) cont.resume(null) { cause: Throwable -> onCopyFailureIgnore(cause) }
                        }
                    },
                    Handler(Looper.getMainLooper())
                )
            } catch (e: IllegalArgumentException) {
                onCopyFailureRecycle(bitmap)
                if (cont.isActive) cont.resume(null) { cause: Throwable -> onCaptureCancelIgnore(cause) }
            }
        }
    }
}
