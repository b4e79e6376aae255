/*
 * Dismiss handler that runs the disconnect callback and then closes the dialog. The only
 * constructor fixes confirmed to false, so every click runs the callback.
 */
package app.dialog;

import android.view.View;

import callbacks.DisconnectCallback;

public final class ConfirmClickListener implements View.OnClickListener {

    public final DialogHolder holder;
    public final boolean confirmed;
    public final Runnable callback;

    public ConfirmClickListener(DialogHolder holder, DisconnectCallback onDisconnectConfirm) {
        this.holder = holder;
        this.confirmed = false;
        this.callback = onDisconnectConfirm;
    }

    @Override
    public final void onClick(View currentView) {
        if (!confirmed) {
            callback.run();
        }
        holder.dialog.dismiss();
    }
}
