/*
 * Renders one bill row as Compose UI by driving the composer by hand: a clickable row holds a
 * category icon in a rounded card box, a column with the bill title and subtitle, and the signed
 * amount, with a divider emitted below the row. The untyped invoke casts its four arguments and
 * forwards them to the typed invoke. That method reads items[index] and remembers a click action
 * built from tap, the bill and detailDelegate. It then opens and closes groups and layout nodes in
 * a strict nested order. Two icons are built from path commands on first use and kept in static
 * fields, so later rows reuse them.
 */
package cn.torvera.app.ui

import cn.torvera.app.model.CampusBillCategory
import cn.torvera.app.model.CampusBillLedger
import cn.torvera.app.ui.theme.AppColors
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import n0.d5
import n0.o1_2
import app.school.Bill
import app.school.ValueUtils
import app.charge.ac
import app.charge.bd
import app.charge.xe
import app.charge.yc
import app.charge.zc

/**
 * Holds the bill list and the two callbacks that each row's click action closes over; as a
 * four-argument Lambda it can be passed wherever a Function4 is expected.
 */
class UnifiedBillsPageItemContent(
    private val items: List<Bill>,
    private val tap: () -> Unit,
    private val detailDelegate: p0.v0_2,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // These casts are unchecked, so an argument of another type fails with ClassCastException
        // before anything is composed.
        invoke(p1 as z.b_2, p2 as Int, p3 as p0.l_2, p4 as Int)
    }

    fun invoke(
        itemScope: z.b_2,
        index: Int,
        rawComposer: p0.l_2,
        changed: Int,
    ) {
        var dirty = changed
        // The bits masked by 14 describe itemScope; when the caller left them at zero, the
        // composer is asked whether itemScope changed, and 4 is recorded for changed or 2 for
        // unchanged.
        if ((changed and 14) == 0) {
            dirty = changed or (if ((rawComposer as p0.p).f(itemScope)) 4 else 2)
        }
        // The same scheme covers index in the bits masked by 112: 32 for changed, 16 for
        // unchanged.
        if ((changed and 112) == 0) {
            dirty = dirty or (if ((rawComposer as p0.p).d(index)) 32 else 16)
        }
        // Skip the item when neither the scope nor the index changed
        if ((dirty and 731) == 146 && (rawComposer as p0.p).D()) {
            rawComposer.Q()
        } else {
            // items is indexed directly, so an index outside 0 until items.size throws
            // IndexOutOfBoundsException.
            val bill = items[index]
            val composer = rawComposer as p0.p
            composer.W(1277658310)
            val emptyModifier = b1.l_2.a
            val fullWidth = androidx.compose.foundation.layout.c_2.d(emptyModifier, 1.0f)
            composer.W(1011045840)
            // The click action is remembered. It is rebuilt only when tap, detailDelegate or bill
            // reports a change, or when the stored value is p0.k_2.a, and the new instance is
            // written back with i0. The non-short-circuit or makes both f calls always run.
            val invalid = composer.f(tap) or composer.f(detailDelegate)
            val billChanged = composer.f(bill)
            var onClick = composer.L()
            if (invalid or billChanged || onClick === p0.k_2.a) {
                onClick = `UnifiedBillsPageKt$UnifiedBillsPage$1$1$1$4$3$1$1`(tap, bill, detailDelegate)
                composer.i0(onClick)
            }
            val clickAction = onClick as () -> Unit
            // Closes the group opened just before the click memo.
            composer.r(false)
            val rowModifier = androidx.compose.foundation.layout.c_2.h(
                androidx.compose.foundation.a_2.d(fullWidth, false, clickAction, 7),
                68f,
                0.0f,
                2
            )
            val rowAlignment = b1.b_2.k
            composer.W(693286680)
            // This emit sequence for the row node repeats for the box and the column. Groups are
            // opened, P is read as the key hash and n() as the locals, and then m(createNode) runs
            // when O is true, otherwise l0(). The measure policy, locals and key hash are then
            // set, in that order, through p0.q.O and g8.a_2.t.
            val rowPolicy = y.u0_2.a(y.j_2.a, rowAlignment, composer)
            composer.W(-1323940314)
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            // createNode and the three setters below are read once and reused for all three nodes.
            val createNode = w1.i_2.b
            val rowContent = u1.t0_2.h(rowModifier)
            composer.Z()
            if (composer.O) {
                composer.m(createNode)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = w1.i_2.e
            p0.q.O(rowPolicy, composer, setMeasurePolicy)
            val setLocals = w1.i_2.d
            p0.q.O(rowLocals, composer, setLocals)
            val setKeyHash = w1.i_2.f
            // The key hash is written only for a new node or when the stored value differs from P.
            if (composer.O || composer.L() != rowKeyHash) {
                g8.a_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            g8.a_2.A(composer, rowContent, composer, 0, 2058660585)
            val category = CampusBillLedger.category(bill)
            val iconSize = androidx.compose.foundation.layout.c_2.k(emptyModifier, 38f)
            val colors = AppColors
            // The box background combines the card color with a shape built from corner; the same
            // 12f value is also passed to the column modifier.
            val card = colors.getCard(composer, 6)
            val corner = 12f
            val modifier = androidx.compose.foundation.a_2.a(iconSize, card, d0.e_2.a(corner))
            val boxAlignment = b1.b_2.h
            composer.W(733328855)
            val boxPolicy = y.o_2.c(boxAlignment, false, composer)
            composer.W(-1323940314)
            val boxKeyHash = composer.P
            val boxLocals = composer.n()
            val boxContent = u1.t0_2.h(modifier)
            composer.Z()
            if (composer.O) {
                composer.m(createNode)
            } else {
                composer.l0()
            }
            p0.q.O(boxPolicy, composer, setMeasurePolicy)
            p0.q.O(boxLocals, composer, setLocals)
            if (composer.O || composer.L() != boxKeyHash) {
                g8.a_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            g8.a_2.A(composer, boxContent, composer, 0, 2058660585)
            // Food and recharge icons are built on first use and cached
            val icon: l1.f_2 = when (category) {
                // BATH and the else branch take their icons from bd.a() and yc.a() with no caching
                // in this code.
                CampusBillCategory.BATH -> {
                    bd.a()
                }

                CampusBillCategory.FOOD -> {
                    // zc.a is null on first use; the path is then built once and stored, and later
                    // FOOD rows read the stored instance while it stays non-null.
                    var cached = zc.a
                    if (cached == null) {
                        val builder = l1.e_2("Outlined.Restaurant", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = h1.j0(h1.s_2.b)
                        val path = l1.g(0)
                        path.l(16.0f, 6.0f)
                        path.r(8.0f)
                        path.i(3.0f)
                        path.r(8.0f)
                        path.i(2.0f)
                        path.j(21.0f, 2.0f)
                        path.g(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 4.0f)
                        path.e()
                        path.l(11.0f, 9.0f)
                        path.j(9.0f, 9.0f)
                        path.j(9.0f, 2.0f)
                        path.j(7.0f, 2.0f)
                        path.r(7.0f)
                        path.j(5.0f, 9.0f)
                        path.j(5.0f, 2.0f)
                        path.j(3.0f, 2.0f)
                        path.r(7.0f)
                        path.g(0.0f, 2.21f, 1.79f, 4.0f, 4.0f, 4.0f)
                        path.r(9.0f)
                        path.i(2.0f)
                        path.r(-9.0f)
                        path.g(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
                        path.j(13.0f, 2.0f)
                        path.i(-2.0f)
                        path.r(7.0f)
                        path.e()
                        // The single path is added with a fill from h1.j0 before b() builds the
                        // icon.
                        l1.e_2.a(builder, path.c, fill)
                        cached = builder.b()
                        zc.a = cached
                    }
                    cached
                }

                CampusBillCategory.RECHARGE -> {
                    var cached = ac.a
                    if (cached == null) {
                        val builder = l1.e_2(
                            "Outlined.AccountBalanceWallet", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                            96
                        )
                        val black = h1.s_2.b
                        val fill = h1.j0(black)
                        val path = l1.g(0)
                        path.l(21.0f, 7.28f)
                        path.q(5.0f)
                        path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.h(5.0f)
                        path.g(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.r(14.0f)
                        path.g(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.i(14.0f)
                        path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.r(-2.28f)
                        path.g(0.59f, -0.35f, 1.0f, -0.98f, 1.0f, -1.72f)
                        path.q(9.0f)
                        path.g(0.0f, -0.74f, -0.41f, -1.37f, -1.0f, -1.72f)
                        path.e()
                        path.l(20.0f, 9.0f)
                        path.r(6.0f)
                        path.i(-7.0f)
                        path.q(9.0f)
                        path.i(7.0f)
                        path.e()
                        path.l(5.0f, 19.0f)
                        path.q(5.0f)
                        path.i(14.0f)
                        path.r(2.0f)
                        path.i(-6.0f)
                        path.g(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.r(6.0f)
                        path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.i(6.0f)
                        path.r(2.0f)
                        path.h(5.0f)
                        path.e()
                        l1.e_2.a(builder, path.c, fill)
                        // The wallet icon gets two filled parts: the outline path above, then this
                        // second node list with its own fill, both added before b().
                        val innerFill = h1.j0(black)
                        val nodes = ArrayList<Any>(32)
                        nodes.add(l1.o_2(16.0f, 12.0f))
                        nodes.add(l1.w_2(-1.5f, 0.0f))
                        nodes.add(l1.s_2(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                        nodes.add(l1.s_2(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                        l1.e_2.a(builder, nodes, innerFill)
                        cached = builder.b()
                        ac.a = cached
                    }
                    cached
                }

                else -> {
                    yc.a()
                }
            }
            // The icon has a null content description and is tinted with the accent color inside
            // the card box.
            o1_2.b(
                icon,
                null,
                androidx.compose.foundation.layout.c_2.k(emptyModifier, 19f),
                colors.getAccent(composer, 6),
                composer,
                432,
                0
            )
            // Closes the box node before the column starts; the same call later closes the column
            // and then the row.
            g8.a_2.B(composer, false, true, false, false)
            val columnModifier =
                androidx.compose.foundation.layout.a_2.j(y.v0_2.a(1.0f), corner, 10)
            composer.W(-483455358)
            val columnPolicy = y.t_2.a(
                y.j_2.c,
                b1.b_2.m,
                composer
            )
            composer.W(-1323940314)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnContent = u1.t0_2.h(columnModifier)
            composer.Z()
            if (composer.O) {
                composer.m(createNode)
            } else {
                composer.l0()
            }
            p0.q.O(columnPolicy, composer, setMeasurePolicy)
            p0.q.O(columnLocals, composer, setLocals)
            if (composer.O || composer.L() != columnKeyHash) {
                g8.a_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            g8.a_2.A(composer, columnContent, composer, 0, 2058660585)
            val title = bill.title
            // typeCode is mutable because it is normalized below to pick the amount color.
            var typeCode: String? = bill.type
            val typeName = bill.typeName
            d5.b(
                title,
                null,
                0L,
                xe.b(14),
                i2.k_2.h,
                null,
                0L,
                null,
                0L,
                2,
                false,
                2,
                0,
                null,
                composer,
                199680,
                3120,
                120790
            )
            // The subtitle joins the category label, a middle-dot separator and a value derived
            // from bill.time.
            val subtitle = category.label + " · " + e9.l_2.J(5, e9.l_2.p(11, bill.time))
            d5.b(
                subtitle,
                null,
                colors.getTextSecondary(composer, 6),
                xe.b(11),
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                3072,
                0,
                131058
            )
            g8.a_2.B(composer, false, true, false, false)
            // fen is shown with two decimal places after abs drops its sign. For example, fen =
            // -1250 with a prefixFor result of "−" gives "−12.50". The prefix uses the type code
            // as read from the bill, before the normalization below. A null fen shows an em dash.
            val amountStr = if (bill.fen != null) {
                val amount = bill.fen!!.toLong()
                val prefix = ValueUtils.prefixFor(typeName, typeCode)
                prefix + BigDecimal.valueOf(abs(amount), 2).toPlainString()
            } else {
                "—"
            }
            val amountSize = xe.b(15)
            // Direction comes from the type code, or from the sign prefix when the code is unknown
            if (typeCode != "1" && typeCode != "2") {
                typeCode = null
            }
            if (typeCode == null) {
                typeCode = ""
                // prefixFor is asked again with an empty code in place of the unknown one. The
                // minus matched is U+2212, not a hyphen, and any other result leaves typeCode
                // empty.
                when (ValueUtils.prefixFor(typeName, typeCode)) {
                    "+" -> {
                        typeCode = "1"
                    }

                    "−" -> {
                        typeCode = "2"
                    }
                }
            }
            // Code "1" uses the secondary text color; "2" or an undecided direction uses the
            // primary color. Each branch opens its own group, so the r(false) after it closes
            // whichever branch ran.
            val color = if (typeCode == "1") {
                composer.W(923370212)
                colors.getTextSecondary(composer, 6)
            } else {
                composer.W(923371138)
                colors.getTextPrimary(composer, 6)
            }
            composer.r(false)
            d5.b(
                amountStr,
                null,
                color,
                amountSize,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                3072,
                0,
                131058
            )
            g8.a_2.B(composer, false, true, false, false)
            // The divider color is derived from the border color with 0.45f.
            val dividerColor = h1.s_2.b(0.45f, colors.getBorder(composer, 6))
            n0.a1_2.i(
                androidx.compose.foundation.layout.a_2.l(emptyModifier, 50f, 0.0f, 0.0f, 0.0f, 14),
                0.0f,
                dividerColor,
                composer,
                6,
                2
            )
            // Closes the outermost group, which was opened when the item started composing.
            composer.r(false)
        }
    }
}
