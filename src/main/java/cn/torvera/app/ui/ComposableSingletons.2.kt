package cn.torvera.app.ui

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import n0.d5
import n0.o1_2
import app.snapshot.l_2
import app.snapshot.p
import x0.a_2
import y.v0_2
import p0.*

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
         * The first argument is a fixed key passed to a_2 with the body. It must stay distinct
         * from every other key here, and changing it gives the lambda a different identity.
         */
        internal val lambda_1 = a_2(
            783705362,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                }
            },
            false
        )
        internal val lambda_2 = a_2(
            797158504,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                }
            },
            false
        )
        internal val lambda_3 = a_2(
            1156257951,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                }
            },
            false
        )
        internal val lambda_4 = a_2(
            815955994,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                }
            },
            false
        )
        internal val lambda_5 = a_2(
            1304003100,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                } else {
                    // This branch runs only when the skip test fails. For a three-argument lambda
                    // the test masks changed with 0x11 and compares it to 16. So changed = 16
                    // skips, while changed = 17 or changed = 0 renders the label.
                    d5.b("\u8fd4\u56de", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            },
            false
        )
        /**
         * This two-argument form has no leading v0_2 parameter. Its change word is therefore
         * masked with 3 and compared to 2, not with 0x11 and 16. Copying the three-argument test
         * here would read the wrong bits.
         */
        internal val lambda_6 = a_2(
            -1158220895,
            { composer: l_2, changed: Int ->
                if ((changed and 3) == 2 && (composer as p).D()) {
                    (composer as p).Q()
                } else {
                    // The label is a constant literal, so this call depends only on the composer
                    // and the change word.
                    d5.b("\u6709\u5f85\u6838\u5bf9\u7684\u5145\u503c", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            },
            false
        )
        internal val lambda_7 = a_2(
            996760213,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                } else {
                    d5.b("\u67e5\u8be2\u652f\u4ed8\u7ed3\u679c", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            },
            false
        )
        internal val lambda_8 = a_2(
            1097138124,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                } else {
                    // The text is fixed at build time. Any per-call wording would need a
                    // parameter, and that would stop this instance from being shared.
                    d5.b("\u6211\u5df2\u6838\u5bf9\uff0c\u6e05\u9664\u672c\u673a\u8bb0\u5f55", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            },
            false
        )
        internal val lambda_9 = a_2(
            801705849,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                } else {
                    d5.b("\u9000\u51fa\u767b\u5f55", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            },
            false
        )
        internal val lambda_10 = a_2(
            1289752955,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                } else {
                    d5.b("\u53d6\u6d88", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            },
            false
        )
        internal val lambda_11 = a_2(
            787455704,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                } else {
                    d5.b("\u91cd\u65b0\u767b\u5f55", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            },
            false
        )
        internal val lambda_12 = a_2(
            1275502810,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                } else {
                    d5.b("\u7a0d\u540e", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            },
            false
        )
        /**
         * Two-argument lambdas use the same 3 and 2 skip test as lambda_6.
         */
        internal val lambda_13 = a_2(
            -1186721185,
            { composer: l_2, changed: Int ->
                if ((changed and 3) == 2 && (composer as p).D()) {
                    (composer as p).Q()
                } else {
                    d5.b("\u8da3\u667a\u8d26\u53f7\u5df2\u4e0b\u7ebf", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            },
            false
        )
        internal val lambda_14 = a_2(
            1204786016,
            { composer: l_2, changed: Int ->
                if ((changed and 3) == 2 && (composer as p).D()) {
                    (composer as p).Q()
                } else {
                    d5.b("\u8bf7\u91cd\u65b0\u767b\u5f55\u8da3\u667a\u8d26\u53f7\uff0c\u6821\u56ed\u5361\u4ecd\u53ef\u72ec\u7acb\u4f7f\u7528\u3002", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            },
            false
        )
        internal val lambda_15 = a_2(
            -654281351,
            { composer: l_2, changed: Int ->
                if ((changed and 3) == 2 && (composer as p).D()) {
                    (composer as p).Q()
                } else {
                    // This is the only entry that calls o1_2.b instead of d5.b. It passes cc.a()
                    // and a label, with 48 and 12 as its flag words, and those flags follow that
                    // call's own argument list.
                    o1_2.b(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, "\u8fd4\u56de", null, 0L, composer, 48, 12)
                }
            },
            false
        )
        internal val lambda_16 = a_2(
            -1646107796,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                } else {
                    d5.b("\u767b\u5f55\u5b66\u6821\u8d26\u53f7", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            },
            false
        )
        internal val lambda_17 = a_2(
            601461693,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                } else {
                    d5.b("\u767b\u5f55\u5b66\u6821\u8d26\u53f7 \u00b7 \u67e5\u770b\u7535\u5b50\u5b66\u751f\u5361", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            },
            false
        )
        /**
         * Like lambda_1 to lambda_4, this body does nothing beyond the skip check. It still needs
         * its own distinct key so its identity stays stable.
         */
        internal val lambda_18 = a_2(
            -1926387281,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                }
            },
            false
        )
        internal val lambda_19 = a_2(
            -1008668878,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                }
            },
            false
        )
        /**
         * This two-argument lambda without content performs only the skip check.
         */
        internal val lambda_20 = a_2(
            1968722937,
            { composer: l_2, changed: Int ->
                if ((changed and 3) == 2 && (composer as p).D()) {
                    (composer as p).Q()
                }
            },
            false
        )
        internal val lambda_21 = a_2(
            -1541922400,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                }
            },
            false
        )
        internal val lambda_22 = a_2(
            582532759,
            { _: v0_2, composer: l_2, changed: Int ->
                if ((changed and 0x11) == 16 && (composer as p).D()) {
                    (composer as p).Q()
                }
            },
            false
        )
    }
    // Cached composable lambdas shared by the user screen
    internal object UserScreenKt {
      /**
       * Each entry passes its own integer key, its lambda and false. All keys here are distinct, so
       * a copied line needs a new key.
       */
      internal val lambda_1: x0.a_2 = x0.a_2(510298565, ComposableSingletonsUserScreenKt1, false)

      internal val lambda_2: x0.a_2 = x0.a_2(-1550652306,
          ComposableSingletonsUserScreen9, false)

      internal val lambda_3: x0.a_2 = x0.a_2(723501248,
          ComposableSingletonsUserScreenKt10, false)

      internal val lambda_4: x0.a_2 = x0.a_2(-1306650621,
          ComposableSingletonsUserScreenKt11, false)

      internal val lambda_5: x0.a_2 = x0.a_2(-712066378,
          ComposableSingletonsUserScreenKt12, false)

      internal val lambda_6: x0.a_2 = x0.a_2(-250924923,
          ComposableSingletonsUserScreenKt13, false)

      internal val lambda_7: x0.a_2 = x0.a_2(1305221343,
          ComposableSingletonsUserScreen14, false)

      internal val lambda_8: x0.a_2 = x0.a_2(631154558,
          ComposableSingletonsUserScreen15, false)

      internal val lambda_9: x0.a_2 = x0.a_2(1199880985,
          ComposableSingletonsUserScreen16, false)

      /**
       * Holder and lambda numbers do not match here: lambda_10 takes ComposableSingletonsUserScreen2.
       */
      internal val lambda_10: x0.a_2 = x0.a_2(-1966350254,
          ComposableSingletonsUserScreen2, false)

      internal val lambda_11: x0.a_2 = x0.a_2(-1410482555,
          ComposableSingletonsUserScreen3, false)

      internal val lambda_12: x0.a_2 = x0.a_2(-158925081,
          ComposableSingletonsUserScreen4, false)

      internal val lambda_13: x0.a_2 = x0.a_2(1772200553,
          ComposableSingletonsUserScreen5, false)

      internal val lambda_14: x0.a_2 = x0.a_2(606177198,
          ComposableSingletonsUserScreen6, false)

      internal val lambda_15: x0.a_2 = x0.a_2(1220164607,
          ComposableSingletonsUserScreen7, false)

      internal val lambda_16: x0.a_2 = x0.a_2(831548263, ComposableSingletonsUserScreen8,
          false)
    }
}
