/*
 * Supplies fixed text labels as row-content lambdas. Each ButtonLabel instance, when invoked with
 * a RowScope, a Composer and a changed-bits int, calls Material3.Text with one hard-coded Chinese
 * string chosen by id. The companion object builds twelve shared instances, ids 0 through 11, so
 * callers pass a ready-made constant instead of allocating a lambda. The scope parameter is never
 * read; only composer and changed affect what happens.
 */
package app.school

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compose.Material3

// id picks which button label this lambda renders.
class ButtonLabel(val id: Int) : (RowScope, Composer, Int) -> Unit {

    /**
     * Every branch has the same shape: skip when the composer allows it, otherwise emit one
     * Material3.Text whose only varying argument is the string. Adding a label means adding a
     * branch here and a matching constant in the companion.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (id) {
            0 -> {
                // The group is skipped only when the masked changed bits equal 16 and
                // composer.skipping is true. For example, changed = 16 skips on a skipping
                // composer, while changed = 0 or 17 always draws the text.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("重试", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("下一步", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("创建订单并前往微信", null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }

            3 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("返回修改", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
            }

            4 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Ids 4 and 7 render the identical string, so CANCEL and SECOND_CANCEL look
                    // the same but remain distinct objects.
                    Material3.Text("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
            }

            5 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("重新加载", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
            }

            6 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("前往付款", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
            }

            7 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
            }

            8 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("返回", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
            }

            9 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("重新连接", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
            }

            10 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("返回卡包核对余额", null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }

            else -> {
                // Reached by id 11 (RECHECK_PAYMENT) and also by any id above 11 or below 0, so an
                // out-of-range id shows this label rather than failing.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("再次核对支付结果", null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }
        }
    }

    companion object {
        @JvmField
        val RETRY = ButtonLabel(0)

        @JvmField
        val NEXT = ButtonLabel(1)

        @JvmField
        val CREATE_ORDER = ButtonLabel(2)

        @JvmField
        val BACK_TO_EDIT = ButtonLabel(3)

        @JvmField
        val CANCEL = ButtonLabel(4)

        @JvmField
        val RELOAD = ButtonLabel(5)

        @JvmField
        val GO_TO_PAY = ButtonLabel(6)

        @JvmField
        val SECOND_CANCEL = ButtonLabel(7)

        @JvmField
        val BACK = ButtonLabel(8)

        @JvmField
        val RECONNECT = ButtonLabel(9)

        @JvmField
        val BACK_TO_WALLET = ButtonLabel(10)

        @JvmField
        val RECHECK_PAYMENT = ButtonLabel(11)
    }
}
