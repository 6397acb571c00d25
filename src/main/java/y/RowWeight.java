package y;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** RowScopeInstance.weight on a fresh modifier (R8 made it a static of y.v0_2, which is RowScope's short name here). */
public final class RowWeight {
    private RowWeight() {}

    public static Modifier a(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
