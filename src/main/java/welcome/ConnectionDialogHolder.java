/*
 * Shows the first-open welcome dialog with a single OK button wired to ActionClickListener action
 * 0; MainActivityTest checks that OK saves is_first_open as "false", requests a missing
 * notification permission and closes the dialog.
 */
package welcome;

import android.app.Activity;
import android.app.AlertDialog;

import app.dialog.ActionClickListener;

public final class ConnectionDialogHolder {

    public final AlertDialog dialog;

    public ConnectionDialogHolder(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Welcome")
                .setMessage("Connect with one tap and browse safely.")
                .setPositiveButton("OK", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 0, activity));
    }
}
