/*
 * Shows a generic confirmation dialog over MainActivity and sends its Confirm button to an
 * ActionClickListener with action 1 and the given callback.
 */
package confirm;

import android.app.AlertDialog;

import com.onyvpn.app.MainActivity;

import app.dialog.ActionClickListener;

public final class DialogHolder2 {

    public final AlertDialog dialog;
    public final MainActivity mainActivity;

    public DialogHolder2(MainActivity activity, Runnable onConfirmed) {
        mainActivity = activity;
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Confirm")
                .setMessage("Are you sure?")
                .setPositiveButton("Confirm", null)
                .setNegativeButton("Cancel", null)
                .show();
        // As MainActivityTest checks, Confirm runs the callback, closes the dialog and reloads the
        // screen, which then reads what the callback saved.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 1, onConfirmed));
    }
}
