/*
 * Resolves an index for a key, falling back to the given index.
 */
package app.text;

import android.content.Context;

import z.j_2;

public abstract class TextIndexUtils {
    public static Boolean initialized;
    public static Context appContext;

    public static final int findIndex(int i, Object key, j_2 keyProvider) {
        // Looks the key up only when it is non-null, c() is non-zero, and i is either at or past
        // c() or holds a different key. A result of -1 keeps i.
        if (key != null && keyProvider.c() != 0 && (i >= keyProvider.c() || !key.equals(keyProvider.d(i)))) {
            int indexValue = keyProvider.d.a(key);
            if (indexValue != -1) {
                return indexValue;
            }
        }
        return i;
    }
}
