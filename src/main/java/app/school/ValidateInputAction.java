package app.school;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Records whether the notice is absent before marking the dialog shown.
 */
public final class ValidateInputAction implements Function0 {
    public final ElectricRules rules;
    public final p0.v0_2 blockState;
    public final p0.v0_2 shownState;

    public ValidateInputAction(ElectricRules electricRules, p0.v0_2 blockState, p0.v0_2 shownState) {
        this.rules = electricRules;
        this.blockState = blockState;
        this.shownState = shownState;
    }

    @Override
    public final Object invoke() {
        ElectricRules rules = this.rules;
        String str;
        if (rules != null) {
            str = rules.notice;
        } else {
            str = null;
        }
        // Null rules, a null notice or an e9.l_2.w match on the notice all give true.
        Boolean block = Boolean.valueOf(str == null || e9.l_2.w(str));
        this.blockState.setValue(block);
        Boolean bool = Boolean.TRUE;
        this.shownState.setValue(bool);
        return Unit.INSTANCE;
    }
}
