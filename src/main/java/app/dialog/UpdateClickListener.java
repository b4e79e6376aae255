package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Action 0 is the later button, which closes the dialog; any other action is the update button,
 * which opens the update URL.
 */
public final class UpdateClickListener implements View.OnClickListener {

    public final UpdateDialog dialog;
    public final int action;

    public UpdateClickListener(UpdateDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View currentView) {
        if (action == 0) {
            dialog.dialog.dismiss();
        } else {
            dialog.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UpdateDialog.updateUrl)));
        }
    }
}
