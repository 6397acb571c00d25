package app.charge

import android.os.Build
import android.view.Window

/** Gives the navigation bar an opaque colour, with the system contrast scrim on or off. */
fun Window.enforceOpaqueNavigationBar(contrast: Boolean) {
    // OR-ing in 0xFF000000 forces full alpha and keeps the current RGB.
    @Suppress("DEPRECATION")
    navigationBarColor = navigationBarColor or 0xFF000000.toInt()
    // The contrast setter exists only from API 29.
    if (Build.VERSION.SDK_INT >= 29) isNavigationBarContrastEnforced = contrast
}
