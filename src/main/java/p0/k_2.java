package p0;

import androidx.compose.runtime.Composer;

/** Composer.Companion: a = Empty, the slot value before anything is remembered. */
public final class k_2 {
    private k_2() {}

    public static final Object a = Composer.Companion.getEmpty();
}
