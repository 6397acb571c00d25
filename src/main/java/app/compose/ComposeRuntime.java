package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SkippableUpdater;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Compose runtime pieces that the app's explicit-composer composables call and Kotlin cannot name (internal or inline):
 * Updater.set, updateChangedFlags, LaunchedEffect, and the steps of an inlined Layout (Row/Column/Box body).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeRuntime {
    private ComposeRuntime() {}

    private static final MethodHandle BOX_UPDATER;

    static {
        try {
            // SkippableUpdater is an inline class. Its static box-impl wraps a Composer in the
            // boxed instance, which Java cannot construct directly.
            BOX_UPDATER = MethodHandles.publicLookup().findStatic(SkippableUpdater.class, "box-impl",
                    MethodType.methodType(SkippableUpdater.class, Composer.class));
        } catch (ReflectiveOperationException e) {
            // The lookup runs at class initialisation, so if box-impl is missing, the first use of
            // this class fails rather than each call.
            throw new LinkageError("SkippableUpdater", e);
        }
    }

    /** SkippableUpdater(composer), boxed as the materializer takes it. */
    static Object skippableUpdater(Composer composer) {
        try {
            // invokeExact needs the call's static types to match the handle's type exactly, hence
            // the cast on the result.
            return (SkippableUpdater) BOX_UPDATER.invokeExact(composer);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** Updater.set: stores the value and applies the setter to the node when the value is new. */
    public static void set(Object value, Composer composer, Function2 block) {
        // While inserting, the setter always runs. On recomposition it runs only when the value
        // differs from the stored one by equals.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** updateChangedFlags. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** LaunchedEffect(key1, block). */
    public static void LaunchedEffect(Object key, Composer composer, Function2 block) {
        // The changed mask is 0, so nothing is marked as known unchanged.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** Stores the composite key hash and applies SetCompositeKeyHash to the node. */
    public static void setCompositeKeyHash(int key, Composer composer, int value, Function2 set) {
        // There is no comparison here: the slot is written and the setter is applied on every
        // call.
        composer.updateRememberedValue(key);
        composer.apply(value, set);
    }

    /** Runs the modifier materializer on the new node, then opens the content group. */
    public static void materialize(Composer composer, Function3 materializer, Composer updater, int changed, int key) {
        // The content group opened here stays open, and the caller must close it, for example
        // through endGroups.
        materializer.invoke(skippableUpdater(updater), composer, changed);
        composer.startReplaceableGroup(key);
    }

    /** As materialize, with the updater passed in. */
    public static void materialize(int changed, Function3 materializer, Object updater, Composer composer, int key) {
        // Unlike the overload above, the updater must already be a boxed SkippableUpdater.
        materializer.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key);
    }

    /** Four group ends in a row: true ends a node, false a replaceable group. */
    public static void endGroups(Composer composer, boolean a, boolean b, boolean c, boolean d) {
        // a is ended first and d last. Each flag must match the kind of group that is open at that
        // depth.
        for (boolean isNode : new boolean[] {a, b, c, d}) {
            if (isNode) composer.endNode(); else composer.endReplaceableGroup();
        }
    }
}
