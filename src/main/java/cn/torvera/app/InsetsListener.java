/*
 * Forwards each insets callback to CampusCardActivity's padding helper and returns the same insets
 * object unchanged.
 */
package cn.torvera.app;

import android.view.View;

import o3.d2_2;
import o3.w_2;

public final class InsetsListener implements w_2 {
    @Override
    public final d2_2 e(View view, d2_2 insets) {
        CampusCardActivity.applyInsetsPadding(view, insets);
        return insets;
    }
}
