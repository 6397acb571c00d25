/*
 * Supplies the bodies of small composable slots through one Function2 class whose integer kind
 * picks what is drawn: kind 0 draws the outlined Close icon at size 18 with a fixed description,
 * kind 5 draws a one-character string at 15 sp, and kinds 1 to 4 and any kind outside 0 to 5 draw
 * a fixed string through Material3.Text. The static initializer makes one shared instance for each
 * kind from 0 to 6. Each invoke takes a composer and a boxed int of flags, and always returns
 * Unit, emitting nothing when the skip guard holds.
 */
package app.school;

import androidx.compose.ui.Modifier;
import app.compose.ComposeUi;
import app.compose.Material3;
import app.compose.Packed;

/**
 * Implements the raw Function2 interface so each instance can be passed directly as the body
 * argument of composableLambdaInstance, as ActionLambdaCache and PaymentLambdaCache do.
 */
public final class ComposeSlotLambdas implements kotlin.jvm.functions.Function2 {

    /**
     * Kind 0, the only branch that draws an icon instead of text.
     */
    public static final ComposeSlotLambdas removeFavoriteLambda;

    public static final ComposeSlotLambdas electricityLambda;

    /**
     * Kind 2; PaymentLambdaCache.confirmElectricTitle wraps it.
     */
    public static final ComposeSlotLambdas confirmElectricLambda;

    public static final ComposeSlotLambdas searchLambda;

    public static final ComposeSlotLambdas customAmountLambda;

    /**
     * Kind 5, the only text branch that sets a font size.
     */
    public static final ComposeSlotLambdas yenSignLambda;

    /**
     * Kind 6, which has no case of its own and is served by the default branch.
     */
    public static final ComposeSlotLambdas confirmRechargeLambda;

    /**
     * Set once at construction and read on every invoke; 0 to 5 select their own branch, and any
     * other value, negative ones included, falls through to default.
     */
    public final int kind;

    /**
     * No range check is made, so a kind outside 0 to 6 still constructs and later draws the
     * default text.
     */
    public ComposeSlotLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagObj) {
        // In every branch the same guard applies: when the low two flag bits equal 2 and the
        // composer is skipping, only skipToGroupEnd() runs and nothing is emitted.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The composer and flag casts are repeated inside each branch, so a wrong argument type
        // fails with a ClassCastException only once a branch runs.
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
                    // For a flag of 6, 6 & 3 is 2 and getSkipping() decides; for 7, 7 & 3 is 3 and
                    // the icon is drawn without asking the composer.
                    if ((((Number)flagObj).intValue() & 3) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The close icon of material-icons
                    androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.outlined.CloseKt.getClose(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
                    // Both the description text and the 18 passed to Packed.size come with the fixed flag
                    // value 432. Changing any of these arguments may also require changing that
                    // flag.
                    Material3.Icon(icon, "\u79fb\u9664\u5e38\u7528\u5bbf\u820d",
                            Packed.size(Modifier.Companion, 18), 0L, composer, 432, 8);
                    return unit;
                }

            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
                    if ((((Number)flagObj).intValue() & 3) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Only the string and the composer carry real values; the other arguments are
                    // null, zero or false, and the trailing 6, 0 and 131070 are shared by kinds 2,
                    // 3, 4 and the default, so changing the shape of one call means checking the
                    // others.
                    Material3.Text(
                            "\u7535\u91cf\uff08\u5ea6\uff09",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            131070);
                    return unit;
                }

            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
                    if ((((Number)flagObj).intValue() & 3) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Same argument shape as kind 1, with a different fixed string.
                    Material3.Text(
                            "\u786e\u8ba4\u7535\u8d39\u5145\u503c",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            131070);
                    return unit;
                }

            case 3:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
                    if ((((Number)flagObj).intValue() & 3) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Same argument shape as kind 1; only the string differs.
                    Material3.Text(
                            "\u641c\u7d22",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            131070);
                    return unit;
                }

            case 4:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
                    if ((((Number)flagObj).intValue() & 3) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Same call as kind 1 with its own string; ActionLambdaCache.customAmountLabel
                    // wraps this kind.
                    Material3.Text(
                            "\u81ea\u5b9a\u4e49\u91d1\u989d",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            131070);
                    return unit;
                }

            // 3078 is 6 plus 3072, and 131062 is 131070 with its bit of value 8 cleared; apart
            // from the string, those two values and the sp(15) size are all that set this call
            // apart from kind 1.
            case 5:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
                    if ((((Number)flagObj).intValue() & 3) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // This branch alone passes a size from ComposeUi.sp(15), so its flag values 3078 and
                    // 131062 differ from the 6 and 131070 used by the other text branches.
                    Material3.Text("\u00a5",
                            null,
                            0L,
                            ComposeUi.sp(15),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            3078,
                            0,
                            131062);
                    return unit;
                }

            // Reached by kind 6, the confirmRechargeLambda instance, and by any kind outside 0 to
            // 5.
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
                    if ((((Number)flagObj).intValue() & 3) == 2) {
                        if (composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Material3.Text(
                            "\u786e\u8ba4\u5145\u503c",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            131070);
                    return unit;
                }
        }
    }

    static {
        // One instance per kind, 0 to 6 in order, each stored in its own field; the holder caches
        // read these fields, which runs this initializer before their own wrappers are built.
        removeFavoriteLambda = new ComposeSlotLambdas(0);
        electricityLambda = new ComposeSlotLambdas(1);
        confirmElectricLambda = new ComposeSlotLambdas(2);
        searchLambda = new ComposeSlotLambdas(3);
        customAmountLambda = new ComposeSlotLambdas(4);
        yenSignLambda = new ComposeSlotLambdas(5);
        confirmRechargeLambda = new ComposeSlotLambdas(6);
    }
}
