/*
 * Handles the upgrade button of a ConnectionTimeDialog: a click runs the upgrade callback the
 * screen handed in, then dismisses the dialog, so the callback still runs while the dialog is
 * showing.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import callbacks.ConnectionCallback;

public final class ConnectionTimeClickListener implements View.OnClickListener {

    public final ConnectionTimeDialog dialog;
    public final FragmentActivity activity;
    public final Runnable callback;

    public ConnectionTimeClickListener(ConnectionTimeDialog dialog, FragmentActivity activity, ConnectionCallback onUpgrade) {
        this.dialog = dialog;
        this.activity = activity;
        this.callback = onUpgrade;
    }

    @Override
    public final void onClick(View currentView) {
        callback.run();
        dialog.dialog.dismiss();
    }
}
