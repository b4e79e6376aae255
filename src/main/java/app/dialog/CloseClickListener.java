package app.dialog;

import android.view.View;

/**
 * The close buttons of two dialogs: 6 expects a ConnectionTimeDialog, any other id (9) a
 * DisconnectDialog.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final int id;
    public final Object target;

    public CloseClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View currentView) {
        switch (id) {
            case 6:
                ((ConnectionTimeDialog) target).dialog.dismiss();
                break;

            default:
                ((DisconnectDialog) target).dismissDialog();
        }
    }
}
