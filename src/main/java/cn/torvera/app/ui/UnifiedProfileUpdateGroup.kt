/*
 * Renders a settings group inside a ColumnScope: one update check row and two source repository
 * rows. The typed invoke may skip the whole group; otherwise it emits three SettingsRow calls in
 * order. Each repository row gets a click lambda remembered in the composer and rebuilt when the
 * Context instance changes. These lambdas call companion functions that open a fixed address
 * through UpdateManager.openBrowser.
 */
package cn.torvera.app.ui

import android.content.Context
import androidx.compose.material.icons.outlined.Code
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.SystemUpdate
import cn.torvera.app.utils.UpdateManager
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

// Settings group content: update check and source repository links.
internal class UnifiedProfileUpdateGroup(
    private val checkingUpdate: Boolean,
    private val checkUpdate: () -> Unit,
    private val context: Context,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        invoke(receiver as ColumnScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(receiver: ColumnScope, composer: Composer, changed: Int) {
        // With changed = 16 the mask gives 16, and the group is skipped if composer.skipping is
        // true. With changed = 17 it gives 17, and all three rows are emitted.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The value text shows the checking label only while checkingUpdate is true and is empty
        // otherwise. checkUpdate is passed as it is, with no remembered wrapper.
        SettingsRow("检查更新", androidx.compose.material.icons.Icons.Outlined.SystemUpdate, if (checkingUpdate) "检查中…" else "", checkUpdate, composer, 6, 0)
        // Build the code icon once and cache it
        val codeIcon = androidx.compose.material.icons.Icons.Outlined.Code
        composer.startReplaceableGroup(853021751)
        val contextChanged = composer.changedInstance(context)
        var rememberedGitHub = composer.rememberedValue()
        // The GitHub lambda is rebuilt when context changes, so the captured context follows the
        // one passed to this group.
        if (contextChanged || rememberedGitHub === Composer.Empty) {
            rememberedGitHub = {
                openGitHub(context)
                Unit
            }
            composer.updateRememberedValue(rememberedGitHub)
        }
        val onGitHubClick = rememberedGitHub as () -> Unit
        composer.endReplaceableGroup()
        SettingsRow("GitHub", codeIcon, null, onGitHubClick, composer, 6, 4)
        // Build the download icon once and cache it
        val downloadIcon = androidx.compose.material.icons.Icons.Outlined.Download
        composer.startReplaceableGroup(853026132)
        val contextChanged2 = composer.changedInstance(context)
        var rememberedGitee = composer.rememberedValue()
        // Uses the same rule as the GitHub row, but in its own group, so each row keeps a separate
        // remembered lambda.
        if (contextChanged2 || rememberedGitee === Composer.Empty) {
            rememberedGitee = {
                openGitee(context)
                Unit
            }
            composer.updateRememberedValue(rememberedGitee)
        }
        val onGiteeClick = rememberedGitee as () -> Unit
        composer.endReplaceableGroup()
        SettingsRow("Gitee", downloadIcon, null, onGiteeClick, composer, 6, 4)
    }

    companion object {
        /**
         * Passes context and one fixed repository address to UpdateManager.openBrowser and takes
         * no other input.
         */
        fun openGitHub(context: Context) {
            UpdateManager.openBrowser(context, "https://github.com/example-dev/TorveRa")
        }

        /**
         * Works like openGitHub, but with the second repository's fixed address.
         */
        fun openGitee(context: Context) {
            UpdateManager.openBrowser(context, "https://gitee.com/example-dev/TorveRa")
        }
    }
}
