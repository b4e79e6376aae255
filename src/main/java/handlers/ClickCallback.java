/*
 * AdPlacement receives this as the runnable to call once its ad is closed, which ties the
 * disconnect step to the ad flow.
 */
package handlers;

import android.app.Activity;

import app.dialog.DisconnectDialog;

/**
 * Runs the disconnect callback on the UI thread, then closes the dialog.
 */
public final class ClickCallback implements Runnable {

    public final DisconnectDialog dialog;
    public final Activity activity;
    public final Runnable callback;
    public final int action;

    public ClickCallback(DisconnectDialog dialog, Activity activity, Runnable callback, int action) {
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final void run() {
        // runOnUiThread runs the block at once on the main thread, or posts it there from any
        // other thread, so the callback and the dismissal always touch views on the main thread.
        activity.runOnUiThread(() -> {
            // The callback runs before dismissal, so it still sees the dialog showing, as
            // DisconnectDialogTest asserts.
            callback.run();
            dialog.dismissDialog();
        });
    }
}
