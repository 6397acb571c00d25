package cn.torvera.app.ui

import android.content.Context
import cn.torvera.app.utils.UpdateManager
import app.charge.cd
import app.charge.ic
import app.charge.mc
import p0.*

// Settings group content: update check and source repository links.
internal class UnifiedProfileUpdateGroup(
    private val checkingUpdate: Boolean,
    private val checkUpdate: w8.a_2,
    private val context: Context,
) : w8.f_2 {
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
        SettingsRow("检查更新", cd.a(), if (checkingUpdate) "检查中…" else "", checkUpdate, content, 6, 0)
        // Build the code icon once and cache it
        var vectorImage = ic.a
        if (vectorImage == null) {
            val builder = l1.e_2("Outlined.Code", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = l1.i0.a
            val fill = h1.j0(h1.s_2.b)
            val pathBuilder = l1.g(0)
            pathBuilder.l(9.4f, 16.6f)
            pathBuilder.j(4.8f, 12.0f)
            pathBuilder.k(4.6f, -4.6f)
            pathBuilder.j(8.0f, 6.0f)
            pathBuilder.k(-6.0f, 6.0f)
            pathBuilder.k(6.0f, 6.0f)
            pathBuilder.k(1.4f, -1.4f)
            pathBuilder.e()
            pathBuilder.l(14.6f, 16.6f)
            pathBuilder.k(4.6f, -4.6f)
            pathBuilder.k(-4.6f, -4.6f)
            pathBuilder.j(16.0f, 6.0f)
            pathBuilder.k(6.0f, 6.0f)
            pathBuilder.k(-6.0f, 6.0f)
            pathBuilder.k(-1.4f, -1.4f)
            pathBuilder.e()
            l1.e_2.a(builder, pathBuilder.c, fill)
            vectorImage = builder.b()
            ic.a = vectorImage
        }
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
            rememberedGitHub = w8.a_2 {
                openGitHub(currentContext)
                j8.m_2.a
            }
            composer.i0(rememberedGitHub)
        }
        val onGitHubClick = rememberedGitHub as w8.a_2
        composer.r(false)
        SettingsRow("GitHub", vectorImage, null, onGitHubClick, composer, 6, 4)
        // Build the download icon once and cache it
        var vectorImage22 = mc.a
        if (vectorImage22 == null) {
            val builder = l1.e_2("Outlined.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = l1.i0.a
            val fill = h1.j0(h1.s_2.b)
            val pathBuilder = l1.g(0)
            pathBuilder.l(19.0f, 9.0f)
            pathBuilder.i(-4.0f)
            pathBuilder.j(15.0f, 3.0f)
            pathBuilder.j(9.0f, 3.0f)
            pathBuilder.r(6.0f)
            pathBuilder.j(5.0f, 9.0f)
            pathBuilder.k(7.0f, 7.0f)
            pathBuilder.k(7.0f, -7.0f)
            pathBuilder.e()
            pathBuilder.l(11.0f, 11.0f)
            pathBuilder.j(11.0f, 5.0f)
            pathBuilder.i(2.0f)
            pathBuilder.r(6.0f)
            pathBuilder.i(1.17f)
            pathBuilder.j(12.0f, 13.17f)
            pathBuilder.j(9.83f, 11.0f)
            pathBuilder.j(11.0f, 11.0f)
            pathBuilder.e()
            pathBuilder.l(5.0f, 18.0f)
            pathBuilder.i(14.0f)
            pathBuilder.r(2.0f)
            pathBuilder.j(5.0f, 20.0f)
            pathBuilder.e()
            l1.e_2.a(builder, pathBuilder.c, fill)
            vectorImage22 = builder.b()
            mc.a = vectorImage22
        }
        // This is kept apart from the GitHub lambda so that each link row has its own stored click
        // handler, keyed on context.
        composer.W(853026132)
        val contextChanged2 = composer.h(context)
        val currentContext2 = context
        var rememberedGitee = composer.L()
        if (contextChanged2 || rememberedGitee === empty) {
            rememberedGitee = w8.a_2 {
                openGitee(currentContext2)
                j8.m_2.a
            }
            composer.i0(rememberedGitee)
        }
        val onGiteeClick = rememberedGitee as w8.a_2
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
