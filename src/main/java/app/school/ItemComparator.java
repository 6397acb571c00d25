/*
 * Orders Bill objects by getTime, latest first; both mode branches compare the same way, so mode
 * does not change the order.
 */
package app.school;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator implements Comparator {
    public final int mode;

    public ItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // Passing second before first reverses compareValues, which ranks null below any
                // value, so bills with a null time sort last.
                return ComparisonsKt.compareValues(((Bill)second).getTime(), ((Bill)first).getTime());
            default:
                return ComparisonsKt.compareValues(((Bill)second).getTime(), ((Bill)first).getTime());
        }
    }
}
