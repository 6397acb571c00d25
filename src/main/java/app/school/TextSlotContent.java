/*
 * Draws a stored string by passing it to d5.b with every other argument null, zero or false and
 * trailing ints 0, 0 and 131070. The kind selects one of two branches, but both run identical
 * code.
 */
package app.school;

import n0.d5;

public final class TextSlotContent implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public final String text;

    public TextSlotContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagObj) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
                    androidx.compose.runtime.Composer impl;
                    // Example: flag 2 gives 2 & 3 = 2, so getSkipping() is asked; flag 3 or 0
                    // skips the query and draws. Because && short-circuits, impl is assigned only
                    // when the first test passes, and it is read only then.
                    if ((((Number)flagObj).intValue() & 3) == 2 && (impl = (androidx.compose.runtime.Composer)composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    }
                    else {
                        // The first trailing int is 0 here, where the ComposeSlotLambdas text
                        // calls pass 6.
                        d5.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }

            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObj;
                    androidx.compose.runtime.Composer impl;
                    if ((((Number)flagObj).intValue() & 3) == 2 && (impl = (androidx.compose.runtime.Composer)composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    }
                    else {
                        d5.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
