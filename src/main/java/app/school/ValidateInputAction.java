/*
 * Click action that records whether the user must still agree to a notice, then marks the dialog
 * as shown.
 */
package app.school;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ValidateInputAction implements Function0 {
    public final ElectricRules rules;
    public final androidx.compose.runtime.MutableState agreedState;
    public final androidx.compose.runtime.MutableState shownState;

    public ValidateInputAction(ElectricRules rules, androidx.compose.runtime.MutableState agreedState, androidx.compose.runtime.MutableState shownState) {
        this.rules = rules;
        this.agreedState = agreedState;
        this.shownState = shownState;
    }

    @Override
    public final Object invoke() {
        ElectricRules rules = this.rules;
        String notice;
        if (rules != null) {
            notice = rules.getNotice();
        } else {
            notice = null;
        }
        // Null rules, a null notice or an StringsKt.isBlank match on the notice all give true.
        Boolean agreed = Boolean.valueOf(notice == null || StringsKt.isBlank(notice));
        // Example: a notice of "Read these terms" sets false, so agreement is still needed, while
        // a notice of spaces only sets true.
        this.agreedState.setValue(agreed);
        // Set after agreedState, so anything that reacts to shownState already sees the new
        // agreement value.
        this.shownState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
