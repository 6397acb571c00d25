package v5;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

/** foundation DarkThemeKt: a = isSystemInDarkTheme. */
public final class ob {
    private ob() {}

    public static boolean a(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}
