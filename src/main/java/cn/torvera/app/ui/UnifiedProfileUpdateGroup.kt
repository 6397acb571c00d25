package cn.torvera.app.ui

import android.content.Context
import androidx.compose.material.icons.outlined.Code
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.SystemUpdate
import cn.torvera.app.utils.UpdateManager
import p0.*

// Settings group content: update check and source repository links.
internal class UnifiedProfileUpdateGroup(
    private val checkingUpdate: Boolean,
    private val checkUpdate: () -> Unit,
    private val context: Context,
) : w8.f_2<Any?, Any?, Any?, Any?> {
    /**
     * Untyped entry point that casts each argument and forwards to the typed overload. A wrong
     * argument type fails here with a ClassCastException.
     */
    override fun invoke(receiver: Any?, content: Any?, changed: Any?): Any? {
        invoke(receiver as y.u_2, content as p0.l_2, (changed as Number).toInt())
        return j8.m_2.a
    }

    fun invoke(receiver: y.u_2, content: p0.l_2, changed: Int) {
        if ((changed and 0x11) == 16) {
            val skipComposer = content as p0.p
            if (skipComposer.D()) {
                skipComposer.Q()
                return
            }
        }
        // While checkingUpdate is true the row shows 检查中…. Otherwise it shows an empty string
        // rather than null, unlike the link rows below, which pass null.
        SettingsRow("检查更新", androidx.compose.material.icons.Icons.Outlined.SystemUpdate, if (checkingUpdate) "检查中…" else "", checkUpdate, content, 6, 0)
        // Build the code icon once and cache it
        val vectorImage = androidx.compose.material.icons.Icons.Outlined.Code
        val composer = content as p0.p
        composer.W(853021751)
        val contextChanged = composer.h(context)
        val currentContext = context
        var rememberedGitHub = composer.L()
        // The Gitee block below reuses empty, so both link lambdas are compared against the same
        // marker.
        val empty = p0.k_2.a
        // The GitHub lambda is rebuilt when context changes, so the captured currentContext
        // follows the one passed to this group.
        if (contextChanged || rememberedGitHub === empty) {
            rememberedGitHub = {
                openGitHub(currentContext)
                j8.m_2.a
            }
            composer.i0(rememberedGitHub)
        }
        val onGitHubClick = rememberedGitHub as () -> Unit
        composer.r(false)
        SettingsRow("GitHub", vectorImage, null, onGitHubClick, composer, 6, 4)
        // Build the download icon once and cache it
        val vectorImage22 = androidx.compose.material.icons.Icons.Outlined.Download
        // This is kept apart from the GitHub lambda so that each link row has its own stored click
        // handler, keyed on context.
        composer.W(853026132)
        val contextChanged2 = composer.h(context)
        val currentContext2 = context
        var rememberedGitee = composer.L()
        if (contextChanged2 || rememberedGitee === empty) {
            rememberedGitee = {
                openGitee(currentContext2)
                j8.m_2.a
            }
            composer.i0(rememberedGitee)
        }
        val onGiteeClick = rememberedGitee as () -> Unit
        composer.r(false)
        SettingsRow("Gitee", vectorImage22, null, onGiteeClick, composer, 6, 4)
    }

    companion object {
        /**
         * Both link targets are fixed repository addresses handed to UpdateManager.openBrowser.
         * Nothing in this class changes them.
         */
        fun openGitHub(context: Context) {
            UpdateManager.openBrowser(context, "https://github.com/example-dev/TorveRa")
        }

        fun openGitee(context: Context) {
            UpdateManager.openBrowser(context, "https://gitee.com/example-dev/TorveRa")
        }
    }
}
