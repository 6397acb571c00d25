/*
 * Sends one argument to a MainViewModel handler picked by kind, so one Function1 type serves three
 * callbacks bound to the same view model.
 */
package cn.torvera.app.ui;

import cn.torvera.app.utils.UpdateDownloadProgress;

public final class MainViewModelCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MainViewModel viewModel;

    public MainViewModelCallback(MainViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        // Kind 0 expects an UpdateDownloadProgress, kind 1 an ActivityResult, and any other kind a
        // String; a mismatched argument throws ClassCastException.
        switch (kind) { case 0: MainViewModel.onDownloadProgress(viewModel, (UpdateDownloadProgress) argument); break; case 1: MainScreenKt.onActivityResult(viewModel, (androidx.activity.result.ActivityResult) argument); break; default: MainViewModel.handleMessage(viewModel, (String) argument); break; }
        return kotlin.Unit.INSTANCE;
    }
}
