/*
 * Keeps reusable composable content in object-level values, so every caller gets the same lambda
 * instance instead of a new one each time it recomposes. Four small holders keep plain Kotlin
 * lambdas: a card row, a dialog's button labels, title and field texts, a lone cancel label and a
 * close icon. The nested UnifiedAppKt holder wraps each body with composableLambdaInstance under a
 * fixed integer key, and each body first decides from its change word and the composer whether to
 * skip. UserScreenKt wraps named values the same way. Each value is built once, when its holding
 * object is first accessed.
 */
package cn.torvera.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.Material3
import cn.torvera.app.ui.theme.AppColors

object `ComposableSingletons$CampusCardEntryCardKt` {

    /**
     * Created once and reused, so every caller gets the same lambda object. The content reads only
     * fixed strings and AppColors.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With contentDescription null, accessibility services pass over this icon, so the
            // titles in the column beside it carry the row's meaning.
            Icon(
                Icons.Outlined.CreditCard,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.accent
            )
            // The 14dp gap together with the 24dp icon size sets where the text column starts:
            // 18dp padding, plus 24, plus 14, puts the text 56dp from the row's left edge.
            Spacer(Modifier.width(14.dp))
            // weight(1f) gives the column all the width the fixed-size children leave over, which
            // pushes the arrow to the right end. For a 360dp-wide row that is 360 minus 36
            // padding, 24 icon, 14 gap and the arrow's default 24dp, leaving 262dp.
            Column(modifier = Modifier.weight(1f)) {
                // The title is larger and bolder than the subtitle below it, and it uses
                // textPrimary against the subtitle's textSecondary, so the two lines read as
                // heading and detail.
                Text(
                    "江苏大学一卡通",
                    color = AppColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The 4dp spacer is the only vertical gap between the two lines, and the same
                // value separates the title and hint in the change-code dialog.
                Spacer(Modifier.height(4.dp))
                Text(
                    "余额 · 充值 · 付款码",
                    color = AppColors.textSecondary,
                    fontSize = 13.sp
                )
            }
            // No size modifier is given, so the arrow takes Icon's default size, and like the
            // leading icon it has no description.
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = AppColors.textSecondary
            )
        }
    }
}

/**
 * Holds plain lambdas for the change-code dialog. Those typed with a RowScope receiver fit slots
 * whose content runs inside a Row, such as button content, and those without a receiver fit title
 * and text-field slots.
 */
object `ComposableSingletons$ChangeUseCodeDialogKt` {

    /**
     * Uses the default text color, so the submit label stands out from the cancel label below,
     * which is drawn in textSecondary.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text("提交修改")
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text("取消", color = AppColors.textSecondary)
    }

    /**
     * Stacks a heading and a hint in a Column. Without the Column the slot would get two unrelated
     * Text nodes, and the 4dp spacer would have no direction to act in.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Column {
            Text(
                "修改浴室洗澡码",
                color = AppColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(4.dp))
            // The hint states the code rule that the fields below are meant to follow: five chosen
            // digits and three assigned ones. Nothing in this holder checks the length of what is
            // typed.
            Text(
                "设置前 5 位自定义码，后 3 位由系统动态随机分配",
                color = AppColors.textSecondary,
                fontSize = 12.sp
            )
        }
    }

    /**
     * Label for the first entry field. It names five digits, matching the hint above.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Text("新 5 位使用码")
    }

    /**
     * Placeholder text with a five-digit example, so its length agrees with the label and the
     * hint.
     */
    internal val lambda_5: @Composable () -> Unit = {
        Text("例如：58291")
    }

    /**
     * Label for the second field, where the user types the same code again to confirm it.
     */
    internal val lambda_6: @Composable () -> Unit = {
        Text("再次输入确认")
    }
}

/**
 * Holds a single cancel label typed with a RowScope receiver, so it fits a button-content slot. It
 * uses the default text color, unlike the cancel label in the change-code dialog.
 */
object `ComposableSingletons$DeviceDetailDialogKt` {

    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text("取消")
    }
}

object `ComposableSingletons$LogViewerDialogKt` {

    /**
     * Unlike the card's icons, this close icon has a contentDescription, so accessibility services
     * announce it. It has no size modifier and takes Icon's default size.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            contentDescription = "关闭",
            tint = AppColors.textSecondary
        )
    }
}

/** The names callers use for the UnifiedApp holder. */
internal typealias `ComposableSingletons$UnifiedAppKt` = ComposableSingletons.UnifiedAppKt
/**
 * Both aliases point at the same nested object, so either spelling reaches the same lambda
 * instances. The spelling that contains a dollar sign needs backticks.
 */
internal typealias ComposableSingletonsUnifiedAppKt = ComposableSingletons.UnifiedAppKt

/**
 * Groups the keyed holders. Unlike the holders above, their entries go through
 * composableLambdaInstance and receive the Composer and change word as explicit parameters.
 */
internal object ComposableSingletons {
    // Shared composable lambda instances for UnifiedApp; each one skips its content when the composer reports no change.
    internal object UnifiedAppKt {
        /**
         * The first argument is a fixed key passed to ComposableLambda with the body. It must stay distinct
         * from every other key here, and changing it gives the lambda a different identity.
         */
        internal val lambda_1 = composableLambdaInstance(783705362, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // The skip test masks bits 0 and 4 and skips only when the result is 16, that
                    // is, bit 4 set and bit 0 clear. For changed = 16, 16 and 17 gives 16, so the
                    // body is skipped if composer.skipping is true. For changed = 17 the result is
                    // 17, so the body runs even when the composer is skipping.
                    composer.skipToGroupEnd()
                }
            })
        internal val lambda_2 = composableLambdaInstance(797158504, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            })
        internal val lambda_3 = composableLambdaInstance(1156257951, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            })
        internal val lambda_4 = composableLambdaInstance(815955994, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            })
        /**
         * This entry adds an else branch that draws a label. The test is the same as above, so the
         * label is drawn whenever that test fails.
         */
        internal val lambda_5 = composableLambdaInstance(1304003100, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Every Material3.Text call in this holder passes the same argument list, with
                    // only the string different, so a change to one call's arguments can be made
                    // the same way in the others.
                    Material3.Text("\u8fd4\u56de", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
        /**
         * This two-argument form has no leading RowScope parameter. Its change word is therefore
         * masked with 3 and compared to 2, not with 0x11 and 16. Copying the three-argument test
         * here would read the wrong bits.
         */
        internal val lambda_6 = composableLambdaInstance(-1158220895, false, { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    // Traced with the two-bit test: changed = 2 gives 2, so the body is skipped if
                    // the composer is skipping, while changed = 3 or changed = 0 draws the label.
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("\u6709\u5f85\u6838\u5bf9\u7684\u5145\u503c", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
        internal val lambda_7 = composableLambdaInstance(996760213, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("\u67e5\u8be2\u652f\u4ed8\u7ed3\u679c", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
        internal val lambda_8 = composableLambdaInstance(1097138124, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("\u6211\u5df2\u6838\u5bf9\uff0c\u6e05\u9664\u672c\u673a\u8bb0\u5f55", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
        internal val lambda_9 = composableLambdaInstance(801705849, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("\u9000\u51fa\u767b\u5f55", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
        internal val lambda_10 = composableLambdaInstance(1289752955, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("\u53d6\u6d88", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
        internal val lambda_11 = composableLambdaInstance(787455704, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("\u91cd\u65b0\u767b\u5f55", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
        internal val lambda_12 = composableLambdaInstance(1275502810, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("\u7a0d\u540e", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
        /**
         * This entry has no receiver, like lambda_6, so it uses the 3-and-2 test instead of the
         * 17-and-16 one.
         */
        internal val lambda_13 = composableLambdaInstance(-1186721185, false, { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("\u8da3\u667a\u8d26\u53f7\u5df2\u4e0b\u7ebf", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
        /**
         * This is another entry with no receiver. Its longer label is passed through the same Text
         * argument list, so wrapping depends on Text's defaults alone.
         */
        internal val lambda_14 = composableLambdaInstance(1204786016, false, { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("\u8bf7\u91cd\u65b0\u767b\u5f55\u8da3\u667a\u8d26\u53f7\uff0c\u6821\u56ed\u5361\u4ecd\u53ef\u72ec\u7acb\u4f7f\u7528\u3002", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
        internal val lambda_15 = composableLambdaInstance(-654281351, false, { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the only entry that calls Material3.Icon instead of Material3.Text. It passes the back arrow
                    // and a label, with 48 and 12 as its flag words, and those flags follow that
                    // call's own argument list.
                    Material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de", null, 0L, composer, 48, 12)
                }
            })
        /**
         * Entries return to the RowScope receiver form here, and with it to the 17-and-16 test.
         */
        internal val lambda_16 = composableLambdaInstance(-1646107796, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("\u767b\u5f55\u5b66\u6821\u8d26\u53f7", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
        internal val lambda_17 = composableLambdaInstance(601461693, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This label holds two phrases joined by a middle dot. It is one string, not
                    // two Text nodes, so both wrap together.
                    Material3.Text("\u767b\u5f55\u5b66\u6821\u8d26\u53f7 \u00b7 \u67e5\u770b\u7535\u5b50\u5b66\u751f\u5361", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
        internal val lambda_18 = composableLambdaInstance(-1926387281, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            })
        internal val lambda_19 = composableLambdaInstance(-1008668878, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            })
        /**
         * This is the only entry from lambda_18 onward without a receiver, so its test is the
         * two-bit one.
         */
        internal val lambda_20 = composableLambdaInstance(1968722937, false, { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            })
        internal val lambda_21 = composableLambdaInstance(-1541922400, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            })
        /**
         * This is the last keyed entry of UnifiedAppKt. A new entry needs its own key, and it must
         * use the test that matches its parameter list.
         */
        internal val lambda_22 = composableLambdaInstance(582532759, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            })
    }
    // Cached composable lambdas shared by the user screen
    internal object UserScreenKt {
      /**
       * Unlike UnifiedAppKt, these entries declare ComposableLambda as their type and take a named
       * value as the body instead of an inline lambda. How each body skips is therefore decided by
       * that value, not by a test written here.
       */
      internal val lambda_1: ComposableLambda = composableLambdaInstance(510298565, false, UserScreenChangeLabel)

      internal val lambda_2: ComposableLambda = composableLambdaInstance(-1550652306, false, UserScreenReloginLabel)

      internal val lambda_3: ComposableLambda = composableLambdaInstance(723501248, false, UserScreenQzhqLoginLabel)

      internal val lambda_4: ComposableLambda = composableLambdaInstance(-1306650621, false, UserScreenNewCodeLabel)

      /**
       * The Content suffix on this value, and on lambda_7 and lambda_8, is kept as named. The key
       * and the false second argument follow the same pattern as the label entries.
       */
      internal val lambda_5: ComposableLambda = composableLambdaInstance(-712066378, false, UserScreenLogCardContent)

      internal val lambda_6: ComposableLambda = composableLambdaInstance(-250924923, false, UserScreenVersionText)

      internal val lambda_7: ComposableLambda = composableLambdaInstance(1305221343, false, UserScreenUpdateCardContent)

      internal val lambda_8: ComposableLambda = composableLambdaInstance(631154558, false, UserScreenSourceCardContent)

      internal val lambda_9: ComposableLambda = composableLambdaInstance(1199880985, false, UserScreenLogoutLabel)

      internal val lambda_10: ComposableLambda = composableLambdaInstance(-1966350254, false, UserScreenConfirmUseLabel)

      internal val lambda_11: ComposableLambda = composableLambdaInstance(-1410482555, false, UserScreenRollCancelLabel)

      internal val lambda_12: ComposableLambda = composableLambdaInstance(-158925081, false, UserScreenPrefixSaveLabel)

      /**
       * The prefix dialog's save label, cancel label, title and field label are held in
       * neighboring entries, lambda_12 to lambda_15, each under its own key.
       */
      internal val lambda_13: ComposableLambda = composableLambdaInstance(1772200553, false, UserScreenPrefixCancelLabel)

      internal val lambda_14: ComposableLambda = composableLambdaInstance(606177198, false, UserScreenPrefixDialogTitle)

      internal val lambda_15: ComposableLambda = composableLambdaInstance(1220164607, false, UserScreenPrefixFieldLabel)

      /**
       * This is the last entry here. A new one needs a key different from every key already in
       * this holder.
       */
      internal val lambda_16: ComposableLambda = composableLambdaInstance(831548263, false, UserScreenUpdateLaterLabel)
    }
}
