package u1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** LayoutKt (merged with SubcomposeLayoutKt): h = modifierMaterializerOf. */
public final class t0_2 {
    private t0_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Function3<Object, Composer, Integer, Unit> h(Modifier modifier) {
        return (Function3) LayoutKt.modifierMaterializerOf(modifier);
    }
}
