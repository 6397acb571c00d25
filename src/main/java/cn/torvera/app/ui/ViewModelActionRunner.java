/*
 * Gives screen buttons a no-argument action over one captured MainViewModel. invoke either calls a
 * screen handler with the model or, in modes 7, 9, 10 and the default, changes the model directly,
 * then returns Unit.
 */
package cn.torvera.app.ui;

/** No-arg wrappers that invoke or mutate a single MainViewModel. */
public final class ViewModelActionRunner implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final MainViewModel model;

    public ViewModelActionRunner(MainViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 6 and 8 delegate to handlers in the main and user screens. Mode 11, or any
        // other value not listed, closes the update dialog.
        switch (mode) {
    case 0:
        MainScreenKt$MainScreen$11.onDismissClick(model);
        break;
    case 1:
        MainScreenKt$MainScreen$3$1.onRefresh(model);
        break;
    case 2:
        MainScreenKt$MainScreen$3$1$2$1$1$2$1.onDeviceClick(model);
        break;
    case 3:
        MainScreenKt$MainScreen$8.onConfirmClick(model);
        break;
    case 4:
        UnifiedAppKt$UnifiedApp$11$1$2.checkForUpdate(model);
        break;
    case 5:
        UserScreenKt$AppUpdateDialog$3.onDismissClick(model);
        break;
    case 6:
        UserScreenKt$UserScreen$6.onCloseModalClick(model);
        break;
    case 7:
        model.setShowDeviceDetail(false);
        break;
    case 8:
        MainScreenKt.onRetryClick(model);
        break;
    case 9:
        model.setToastMessage(null);
        break;
    case 10:
        model.closeDryerCodeModal();
        break;
    default:
        model.closeUpdateDialog();
        break;
}
        return kotlin.Unit.INSTANCE;
    }
}
