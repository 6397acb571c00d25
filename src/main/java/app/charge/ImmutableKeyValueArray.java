/*
 * Presents part of a shared Object array as an immutable list of length items, read from every
 * second slot starting at offset.
 */
package app.charge;

import java.util.Objects;
import util.IndexChecks;

public final class ImmutableKeyValueArray extends ImmutableCollectionBase {

    public final transient Object[] entries;
    public final transient int offset;
    public final transient int length;

    public ImmutableKeyValueArray(Object[] objList, int i, int j) {
        this.entries = objList;
        this.offset = i;
        this.length = j;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        // Entries are stored as alternating pairs; this view reads every second slot.
        Object obj = this.entries[i + i + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
