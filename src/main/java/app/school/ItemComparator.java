package app.school;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Both modes sort bills by time in descending order, since the arguments are swapped.
 */
public final class ItemComparator implements Comparator {
    public final int mode;

    public ItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ComparisonsKt.compareValues(((Bill)obj2).getTime(), ((Bill)obj).getTime());
            default:
                return ComparisonsKt.compareValues(((Bill)obj2).getTime(), ((Bill)obj).getTime());
        }
    }
}
