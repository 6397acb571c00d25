/*
 * Runs one of four SchoolActivity methods, chosen by the action code given at construction, so the
 * calls can be posted as a Runnable. Code 0 polls the recharge form, 1 the charge app and 2 the
 * WeChat payment. Any other code requests an access token.
 */
package app.school;

import cn.torvera.campuscard.SchoolActivity;

public final class SchoolActionRunnable implements Runnable {
    public final int action;
    public final SchoolActivity activity;

    /**
     * Takes the activity first and the action code second, which is the reverse of the field
     * order.
     */
    public SchoolActionRunnable(SchoolActivity schoolActivity, int i) {
        this.action = i;
        this.activity = schoolActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch ((int)(this.action)) {
            case 0:
                int i = SchoolActivity.defaultFlag;
                activity.pollRechargeForm();
                break;
            case 1:
                int i2 = SchoolActivity.defaultFlag;
                activity.pollChargeApp();
                break;
            case 2:
                int i3 = SchoolActivity.defaultFlag;
                activity.pollWeChatPayment();
                break;
            // Any value other than 0, 1 or 2, negative values included, falls through to the token
            // request.
            default:
                int i4 = SchoolActivity.defaultFlag;
                activity.requestAccessToken();
                break;
        }
    }
}
