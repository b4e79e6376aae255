/*
 * Handles clicks for three dialogs, choosing what to do from the action code given at
 * construction. Code 0 closes a welcome dialog, code 1 runs a confirmation, and any other value
 * closes an exit dialog and finishes the activity. The holder and extra are untyped and are cast
 * differently for each action, so a caller must pair each code with the matching holder and extra
 * types or the click throws ClassCastException.
 */
package app.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import compat.ContextColorCompat;
import confirm.DialogHolder2;
import core.PermissionRequester;
import exit.DialogActivityHolder;
import prefs.AppPrefs;
import welcome.ConnectionDialogHolder;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object holder, extra;

    public ActionClickListener(Object holder, int action, Object extra) {
        this.action = action;
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public final void onClick(View currentView) {
        switch (action) {
            case 0: {
                final ConnectionDialogHolder welcomeHolder = (ConnectionDialogHolder) holder;
                final Activity activity = (Activity) extra;
                // This is stored before the permission check, so the welcome flow counts as done
                // even if the request below is refused.
                AppPrefs.put("is_first_open", "false");

                // Only API 33 and later ask for the notification permission; older devices skip
                // the request. The request is not awaited, and the dialog closes right after it is
                // sent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextColorCompat.checkPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        PermissionRequester.request(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
                    }
                }

                welcomeHolder.dialog.dismiss();
                break;
            }

            case 1: {
                final DialogHolder2 confirmHolder = (DialogHolder2) holder;
                Runnable onConfirmed = (Runnable) extra;
                // The caller's action runs before the activity is told and before the dialog is
                // dismissed.
                onConfirmed.run();
                confirmHolder.mainActivity.onDialogConfirmed();
                confirmHolder.dialog.dismiss();
                break;
            }

            default: {
                final DialogActivityHolder exitHolder = (DialogActivityHolder) holder;
                final Activity activity = (Activity) extra;
                exitHolder.dialog.dismiss();
                activity.finish();
            }
        }
    }
}
