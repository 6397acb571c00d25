/*
 * Click listener shared by several views; kind decides how the stored target is cast and used.
 * Kind 0 runs an a_2 action, 1 finishes a QrScanActivity, 2 calls A() on a date-picker object, 3
 * clears an edit field, 4 calls t() on a j_2, and any other kind toggles password masking. Each
 * branch casts target, so a kind paired with the wrong target fails with ClassCastException.
 */
package cn.torvera.app;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.o_2;

import w8.a_2;

import y6.j_2;
import y6.t_2;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        int kind = this.kind;
        switch (kind) {
            case 0:
                a_2 action = (a_2) target;
                int stable = CampusCardActivity.$stable;
                action.invoke();
                return;
            case 1:
                Activity activity = (QrScanActivity) target;
                QrScanActivity.Companion companion = QrScanActivity.Companion;
                activity.finish();
                return;
            case 2:
                o_2 picker = (o_2) target;
                picker.A();
                throw null;
            case 3:
                // The field's text is cleared in place through its Editable before p() is called.
                // A null field i skips everything, while a null Editable still reaches p().
                y6.d_2 clearTextDelegate = (y6.d_2) target;
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.p();
                    return;
                }
                return;
            case 4:
                j_2 endIconDelegate = (j_2) target;
                endIconDelegate.t();
                return;
            default:
                t_2 passwordToggleDelegate = (t_2) target;
                TextView textView = passwordToggleDelegate.f;
                if (textView == null) {
                    return;
                }
                // The caret position is read before the transformation method is swapped, so it
                // can be put back afterwards.
                int selectionEnd = textView.getSelectionEnd();
                TextView currentTextView = passwordToggleDelegate.f;
                // Text masked by PasswordTransformationMethod is unmasked by setting the method to
                // null. Otherwise, including any other transformation, the password mask is
                // applied.
                if (!(currentTextView != null && (currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod))) {
                    textView = passwordToggleDelegate.f;
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    textView.setTransformationMethod(method);
                } else {
                    textView = passwordToggleDelegate.f;
                    textView.setTransformationMethod(null);
                }
                // getSelectionEnd gives -1 when there is no selection, so only a real position is
                // restored. For example, an end of 5 puts the caret back after the fifth
                // character.
                if (selectionEnd >= 0) {
                    passwordToggleDelegate.f.setSelection(selectionEnd);
                }
                passwordToggleDelegate.p();
                return;
        }
    }
}
