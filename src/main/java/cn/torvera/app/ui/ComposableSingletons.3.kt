package cn.torvera.app.ui

/**
 * Kotlin builds this object on first access, so each value below is created once and then reused
 * by every caller.
 */
internal object ComposableSingletons {
  // Cached composable lambdas shared by the user screen
  internal object UserScreenKt {
    /**
     * Each entry passes its own integer key, its lambda and false. All keys here are distinct, so
     * a copied line needs a new key.
     */
    internal val lambda_1: w8.f_2 = x0.a_2(510298565, UserScreenLambda1, false)

    internal val lambda_2: w8.f_2 = x0.a_2(-1550652306,
        UserScreenLambda9, false)

    internal val lambda_3: w8.f_2 = x0.a_2(723501248,
        UserScreenLambda10, false)

    internal val lambda_4: w8.f_2 = x0.a_2(-1306650621,
        UserScreenLambda11, false)

    internal val lambda_5: w8.f_2 = x0.a_2(-712066378,
        UserScreenLambda12, false)

    /**
     * This entry is typed w8.e_2, not w8.f_2, so it only fits where that type is expected.
     */
    internal val lambda_6: w8.e_2 = x0.a_2(-250924923,
        UserScreenLambda13, false)

    internal val lambda_7: w8.f_2 = x0.a_2(1305221343,
        UserScreenLambda14, false)

    internal val lambda_8: w8.f_2 = x0.a_2(631154558,
        UserScreenLambda15, false)

    internal val lambda_9: w8.f_2 = x0.a_2(1199880985,
        UserScreenLambda16, false)

    /**
     * Holder and lambda numbers do not match here: lambda_10 takes UserScreenLambda2.
     */
    internal val lambda_10: w8.f_2 = x0.a_2(-1966350254,
        UserScreenLambda2, false)

    internal val lambda_11: w8.f_2 = x0.a_2(-1410482555,
        UserScreenLambda3, false)

    internal val lambda_12: w8.f_2 = x0.a_2(-158925081,
        UserScreenLambda4, false)

    internal val lambda_13: w8.f_2 = x0.a_2(1772200553,
        UserScreenLambda5, false)

    internal val lambda_14: w8.e_2 = x0.a_2(606177198,
        UserScreenLambda6, false)

    internal val lambda_15: w8.e_2 = x0.a_2(1220164607,
        UserScreenLambda7, false)

    internal val lambda_16: w8.f_2 = x0.a_2(831548263, UserScreenLambda8,
        false)
  }
}
