/*
 * Supplies initial values for state holders. invoke takes no input and returns a value picked by
 * mode, ranging from Unit through view-model and page state factories.
 */
package cn.torvera.app.ui;

/** Function0 implementations that produce initial values, chosen by mode. */
public final class ConstantSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public ConstantSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // The cases are listed out of numeric order, but each mode from 0 to 7 has its own branch.
        // Mode 8, or any value outside 0 to 7, falls through to the bills-page category state.
        switch (mode) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return MainViewModel.createInitialState();
            case 7:
                return UnifiedAppKt.emptyInputState();
            case 5:
                return UnifiedAppKt.emptyTextState();
            case 4:
                return UnifiedAppKt.telephoneState();
            case 3:
                return UnifiedAppKt.loggedInState();
            case 2:
                return MainViewModel.createEmptyState();
            case 6:
                return p0.q.G(2);
            default:
                return UnifiedBillsPageKt.rememberCategoryState();
        }
    }
}
