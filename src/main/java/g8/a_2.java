package g8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** R8 outlines of the inlined Layout node sequence (Row/Column/Box bodies). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 {
    private a_2() {}

    private static final MethodHandle BOX;

    static {
        try {
            BOX = MethodHandles.publicLookup().findStatic(SkippableUpdater.class, "box-impl",
                    MethodType.methodType(SkippableUpdater.class, Composer.class));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("SkippableUpdater", e);
        }
    }

    /** SkippableUpdater(composer), boxed as the materializer takes it. */
    static Object box(Composer composer) {
        try {
            return (SkippableUpdater) BOX.invokeExact(composer);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the composite key hash and applies SetCompositeKeyHash to the node. */
    public static void t(int key, Composer composer, int value, Function2 set) {
        composer.updateRememberedValue(key);
        composer.apply(value, set);
    }

    /** Runs the modifier materializer on the new node, then opens the content group. */
    public static void A(Composer composer, Function3 materializer, Composer updater, int changed, int key) {
        materializer.invoke(box(updater), composer, changed);
        composer.startReplaceableGroup(key);
    }

    /** As A, with the updater passed in. */
    public static void u(int changed, Function3 materializer, Object updater, Composer composer, int key) {
        materializer.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key);
    }

    /** Four group ends in a row: true ends a node, false a replaceable group. */
    public static void B(Composer composer, boolean a, boolean b, boolean c, boolean d) {
        for (boolean isNode : new boolean[] {a, b, c, d}) {
            if (isNode) composer.endNode(); else composer.endReplaceableGroup();
        }
    }
}
