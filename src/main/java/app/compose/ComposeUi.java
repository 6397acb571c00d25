package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose ui pieces that the app's explicit-composer layouts call and Kotlin cannot name (internal or mangled):
 * the layout node's constructor and setters, the modifier materializer, painterResource, packed sp values.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeUi {
    private ComposeUi() {}

    /** ComposeUiNode.Constructor. */
    public static final Function0<Object> NodeConstructor = (Function0) ComposeUiNode.Companion.getConstructor();
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final Function2<Object, Object, Unit> SetResolvedCompositionLocals =
            (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final Function2<Object, Object, Unit> SetMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final Function2<Object, Integer, Unit> SetCompositeKeyHash =
            (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** modifierMaterializerOf(modifier): a composable lambda taking the node's SkippableUpdater. */
    public static ComposableLambda modifierMaterializerOf(Modifier modifier) {
        // The cast throws ClassCastException if the materializer is not a ComposableLambda.
        return (ComposableLambda) (Object) LayoutKt.modifierMaterializerOf(modifier);
    }

    /** painterResource(id). */
    public static Painter painterResource(int id, Composer composer) {
        // The changed mask is 0, so the id is compared rather than assumed stable.
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    /** value.sp, packed. */
    public static long sp(int value) {
        // The long is the packed TextUnit. It goes where a TextUnit parameter is taken as long,
        // such as fontSize, letterSpacing and lineHeight in Material3.Text.
        return TextUnitKt.getSp(value);
    }
}
