package u1;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

/** LayoutKt (merged with SubcomposeLayoutKt): h = modifierMaterializerOf, a composable lambda taking the node's SkippableUpdater. */
public final class t0_2 {
    private t0_2() {}

    public static ComposableLambda h(Modifier modifier) {
        return (ComposableLambda) (Object) LayoutKt.modifierMaterializerOf(modifier);
    }
}
