/*
 * Shows an exit confirmation on the given activity and wires the Exit button to
 * ActionClickListener action 2 with that activity; MainActivityTest checks that Exit closes the
 * dialog and finishes the activity.
 */
package exit;

import android.app.Activity;
import android.app.AlertDialog;

import app.dialog.ActionClickListener;

public final class DialogActivityHolder {

    public final AlertDialog dialog;

    public DialogActivityHolder(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Exit")
                .setMessage("Do you want to exit?")
                .setPositiveButton("Exit", null)
                .setNegativeButton("Cancel", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 2, activity));
    }
}
