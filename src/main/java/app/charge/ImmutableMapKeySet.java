/*
 * Presents an ImmutableMap's keys as an immutable set. Membership is answered by the map, while
 * iteration and array copies run over the held key list.
 */
package app.charge;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableSetBase {

    public final transient ImmutableMap map;
    public final transient ImmutableKeyValueArray keyList;

    public ImmutableMapKeySet(ImmutableMap imMap, ImmutableKeyValueArray keys) {
        this.map = imMap;
        this.keyList = keys;
    }

    @Override
    public final int copyIntoArray(Object[] objList) {
        Object[] arr = objList;
        return this.keyList.copyIntoArray(arr);
    }

    @Override
    public final boolean contains(Object obj) {
        // True only when the map returns a non-null value for obj.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        ImmutableKeyValueArray array = this.keyList;
        return array.listIterator(0);
    }

    @Override
    public final int size() {
        // The size comes from the map's size field, not from the key list.
        return this.map.size;
    }
}
