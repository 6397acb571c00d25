/*
 * Wraps BillUtils.key as a function object taking a Bill.
 */
package cn.torvera.app.ui

import app.school.Bill
import app.school.BillUtils

/** Bill → bill key. */
internal class BillKeySelector : (Bill) -> String {
    override fun invoke(item: Bill): String =
        item.run { BillUtils.key(this) }
}
