/*
 * Plays short haptic effects for UI events. Each public effect asks getVibrator for a device
 * vibrator. That returns null when the app's touch-feedback preference is off, the system haptic
 * setting is off, the service is unavailable or anything throws. With a vibrator, API 29 and later
 * play a predefined effect, and older versions play a hand-built pulse or waveform. All exceptions
 * are swallowed, so a call never fails visibly.
 */
package cn.torvera.app.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings

object HapticHelper {
    @Suppress("DEPRECATION")
    private fun getVibrator(context: Context): Vibrator? {
        return try {
            if (!PrefsHelper.getTouchFeedback()) return null
            // A missing setting defaults to 1, treating system haptics as enabled.
            val systemHapticsOn = Settings.System.getInt(context.contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1) != 0
            if (!systemHapticsOn) return null
            // API 31 and later reach the vibrator through VibratorManager; older versions use
            // VIBRATOR_SERVICE, which is deprecated, hence the suppression.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
        } catch (e: Exception) {
            // Any failure, including reading the preference, yields null so callers skip
            // vibrating.
            null
        }
    }

    fun tick(context: Context) {
        try {
            val vibrator = getVibrator(context) ?: return
            if (vibrator.hasVibrator()) {
                // Android 10 and later use a predefined effect; earlier versions use a fixed
                // one-shot pulse.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
                } else {
                    // An 8 ms pulse at amplitude 100 on the 1 to 255 scale.
                    vibrator.vibrate(VibrationEffect.createOneShot(8, 100))
                }
            }
        } catch (e: Exception) {
            // Haptic feedback is best effort
        }
    }

    /**
     * Click feedback is identical to tick.
     */
    fun click(context: Context) = tick(context)

    fun heavyClick(context: Context) {
        try {
            val vibrator = getVibrator(context) ?: return
            if (vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
                } else {
                    // A stronger fallback: 24 ms at full amplitude 255.
                    vibrator.vibrate(VibrationEffect.createOneShot(24, 255))
                }
            }
        } catch (e: Exception) {
            // Haptic feedback is best effort
        }
    }

    fun doubleClick(context: Context) {
        try {
            val vibrator = getVibrator(context) ?: return
            if (vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK))
                } else {
                    // Waveform timings alternate off and on: 0 ms wait, 12 ms at 160, 40 ms off,
                    // 14 ms at 200; repeat index -1 plays it once.
                    vibrator.vibrate(
                        VibrationEffect.createWaveform(
                            longArrayOf(0, 12, 40, 14),
                            intArrayOf(0, 160, 0, 200),
                            -1
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Haptic feedback is best effort
        }
    }
}
