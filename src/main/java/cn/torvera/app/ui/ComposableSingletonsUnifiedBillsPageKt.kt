/*
 * Holds six lambdas for the bills page. Each one is built once by passing a fixed integer key, a
 * body and false to x0.a_2, and is stored in a field so every use shares that one instance. Each
 * body emits one fixed Chinese label: lambda_1 through PageTitle, and the others through d5.b. A
 * body calls Q() on the composer instead of emitting only when both the change mask and D() allow
 * it.
 */
package cn.torvera.app.ui

import n0.d5

internal object ComposableSingletonsUnifiedBillsPageKt {
    internal val lambda_1: (z.b_2, p0.l_2, Int) -> Unit = x0.a_2(1377378887, { _: z.b_2, composer: p0.l_2, changed: Int ->
        if ((changed and 17) != 16 || !(composer as p0.p).D()) {
            PageTitle("账单", null, false, composer, 390, 2)
        } else {
            (composer as p0.p).Q()
        }
    }, false)

    internal val lambda_2: (p0.l_2, Int) -> Unit = x0.a_2(1967681855, { composer: p0.l_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as p0.p).D()) {
            d5.b("全部月份", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        } else {
            (composer as p0.p).Q()
        }
    }, false)

    internal val lambda_3: (y.v0_2, p0.l_2, Int) -> Unit = x0.a_2(-2009616588, { _: y.v0_2, composer: p0.l_2, changed: Int ->
        if ((changed and 17) != 16 || !(composer as p0.p).D()) {
            d5.b("加载更多", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        } else {
            (composer as p0.p).Q()
        }
    }, false)

    internal val lambda_4: (y.v0_2, p0.l_2, Int) -> Unit = x0.a_2(-1148629692, { _: y.v0_2, composer: p0.l_2, changed: Int ->
        if ((changed and 17) != 16 || !(composer as p0.p).D()) {
            d5.b("关闭", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        } else {
            (composer as p0.p).Q()
        }
    }, false)

    internal val lambda_5: (y.v0_2, p0.l_2, Int) -> Unit = x0.a_2(1968833487, { _: y.v0_2, composer: p0.l_2, changed: Int ->
        if ((changed and 17) != 16 || !(composer as p0.p).D()) {
            d5.b("登录学校账号", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        } else {
            (composer as p0.p).Q()
        }
    }, false)

    internal val lambda_6: (y.v0_2, p0.l_2, Int) -> Unit = x0.a_2(-423309884, { _: y.v0_2, composer: p0.l_2, changed: Int ->
        if ((changed and 17) != 16 || !(composer as p0.p).D()) {
            d5.b("充值", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        } else {
            (composer as p0.p).Q()
        }
    }, false)
}
