package n0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** material3 SwitchKt: a = Switch without its thumbContent (always defaulted). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class m4_2 {
    private m4_2() {}

    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors,
                         MutableInteractionSource interactionSource, Composer composer, int changed, int dflt) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, null, enabled, colors, interactionSource, composer, changed, dflt);
    }
}
