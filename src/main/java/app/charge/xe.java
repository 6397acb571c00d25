package app.charge;

import androidx.compose.ui.unit.TextUnitKt;

/** ui TextUnitKt under its short name: b = Int.sp, packed. */
public final class xe {
    private xe() {}

    public static long b(int value) {
        return TextUnitKt.getSp(value);
    }
}
