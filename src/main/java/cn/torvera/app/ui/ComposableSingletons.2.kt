package cn.torvera.app.ui

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.Material3

/** The names compiled callers give the UnifiedApp holder. */
internal typealias `ComposableSingletons$UnifiedAppKt` = ComposableSingletons.UnifiedAppKt
internal typealias ComposableSingletonsUnifiedAppKt = ComposableSingletons.UnifiedAppKt

/**
 * Holds each lambda once per process, so every recomposition gets the same instance rather than a
 * new allocation.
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
        internal val lambda_5 = composableLambdaInstance(1304003100, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch runs only when the skip test fails. For a three-argument lambda
                    // the test masks changed with 0x11 and compares it to 16. So changed = 16
                    // skips, while changed = 17 or changed = 0 renders the label.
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
                    composer.skipToGroupEnd()
                } else {
                    // The label is a constant literal, so this call depends only on the composer
                    // and the change word.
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
                    // The text is fixed at build time. Any per-call wording would need a
                    // parameter, and that would stop this instance from being shared.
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
         * Two-argument lambdas use the same 3 and 2 skip test as lambda_6.
         */
        internal val lambda_13 = composableLambdaInstance(-1186721185, false, { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text("\u8da3\u667a\u8d26\u53f7\u5df2\u4e0b\u7ebf", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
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
                    Material3.Text("\u767b\u5f55\u5b66\u6821\u8d26\u53f7 \u00b7 \u67e5\u770b\u7535\u5b50\u5b66\u751f\u5361", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            })
        /**
         * Like lambda_1 to lambda_4, this body does nothing beyond the skip check. It still needs
         * its own distinct key so its identity stays stable.
         */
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
         * This two-argument lambda without content performs only the skip check.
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
        internal val lambda_22 = composableLambdaInstance(582532759, false, { _: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            })
    }
    // Cached composable lambdas shared by the user screen
    internal object UserScreenKt {
      /**
       * Each entry passes its own integer key, its lambda and false. All keys here are distinct, so
       * a copied line needs a new key.
       */
      internal val lambda_1: ComposableLambda = composableLambdaInstance(510298565, false, ComposableSingletonsUserScreenKt1)

      internal val lambda_2: ComposableLambda = composableLambdaInstance(-1550652306, false, ComposableSingletonsUserScreen9)

      internal val lambda_3: ComposableLambda = composableLambdaInstance(723501248, false, ComposableSingletonsUserScreenKt10)

      internal val lambda_4: ComposableLambda = composableLambdaInstance(-1306650621, false, ComposableSingletonsUserScreenKt11)

      internal val lambda_5: ComposableLambda = composableLambdaInstance(-712066378, false, ComposableSingletonsUserScreenKt12)

      internal val lambda_6: ComposableLambda = composableLambdaInstance(-250924923, false, ComposableSingletonsUserScreenKt13)

      internal val lambda_7: ComposableLambda = composableLambdaInstance(1305221343, false, ComposableSingletonsUserScreen14)

      internal val lambda_8: ComposableLambda = composableLambdaInstance(631154558, false, ComposableSingletonsUserScreen15)

      internal val lambda_9: ComposableLambda = composableLambdaInstance(1199880985, false, ComposableSingletonsUserScreen16)

      /**
       * Holder and lambda numbers do not match here: lambda_10 takes ComposableSingletonsUserScreen2.
       */
      internal val lambda_10: ComposableLambda = composableLambdaInstance(-1966350254, false, ComposableSingletonsUserScreen2)

      internal val lambda_11: ComposableLambda = composableLambdaInstance(-1410482555, false, ComposableSingletonsUserScreen3)

      internal val lambda_12: ComposableLambda = composableLambdaInstance(-158925081, false, ComposableSingletonsUserScreen4)

      internal val lambda_13: ComposableLambda = composableLambdaInstance(1772200553, false, ComposableSingletonsUserScreen5)

      internal val lambda_14: ComposableLambda = composableLambdaInstance(606177198, false, ComposableSingletonsUserScreen6)

      internal val lambda_15: ComposableLambda = composableLambdaInstance(1220164607, false, ComposableSingletonsUserScreen7)

      internal val lambda_16: ComposableLambda = composableLambdaInstance(831548263, false, ComposableSingletonsUserScreen8)
    }
}
