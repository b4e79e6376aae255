/*
 * Builds and shows a disconnect confirmation AlertDialog and wires its Yes button to a
 * ConfirmClickListener that receives this holder and the disconnect callback; No keeps the
 * builder's default close.
 */
package app.dialog;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import callbacks.DisconnectCallback;

public final class DialogHolder {

    public final AlertDialog dialog;

    public DialogHolder(FragmentActivity activity, DisconnectCallback onDisconnectConfirm) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Disconnect")
                .setMessage("Do you want to disconnect?")
                .setPositiveButton("Yes", null)
                .setNegativeButton("No", null)
                .show();
        // The listener is attached after show() because getButton only returns a button once the
        // dialog exists; it replaces the builder's automatic dismissal, so closing is left to the
        // listener.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ConfirmClickListener(this, onDisconnectConfirm));
    }
}
