package app.school;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Records whether the notice is absent before marking the dialog shown.
 */
public final class ValidateInputAction implements Function0 {
    public final ElectricRules rules;
    public final androidx.compose.runtime.MutableState blockState;
    public final androidx.compose.runtime.MutableState shownState;

    public ValidateInputAction(ElectricRules electricRules, androidx.compose.runtime.MutableState blockState, androidx.compose.runtime.MutableState shownState) {
        this.rules = electricRules;
        this.blockState = blockState;
        this.shownState = shownState;
    }

    @Override
    public final Object invoke() {
        ElectricRules rules = this.rules;
        String str;
        if (rules != null) {
            str = rules.getNotice();
        } else {
            str = null;
        }
        // Null rules, a null notice or an StringsKt.isBlank match on the notice all give true.
        Boolean block = Boolean.valueOf(str == null || StringsKt.isBlank(str));
        this.blockState.setValue(block);
        Boolean bool = Boolean.TRUE;
        this.shownState.setValue(bool);
        return Unit.INSTANCE;
    }
}
