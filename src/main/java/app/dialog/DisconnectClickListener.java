/*
 * Starts the disconnect sequence when the user presses yes. It shows and spins the progress image,
 * locks both buttons, schedules four timed title steps and makes the dialog non-cancelable. It
 * then creates the ad placement. The disconnect callback is never run here; it is handed to
 * ClickCallback together with the dialog and code 13.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import ads.AdPlacement;
import callbacks.DisconnectCallback;
import handlers.ClickCallback;

public final class DisconnectClickListener implements View.OnClickListener {

    public final DisconnectDialog dialog;
    public final Activity activity;
    public final Runnable callback;
    public final Button yesButton, noButton;

    public DisconnectClickListener(DisconnectDialog dialog, Button yesButton, Button noButton, FragmentActivity activity, DisconnectCallback onDisconnect) {
        this.dialog = dialog;
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.activity = activity;
        this.callback = onDisconnect;
    }

    @Override
    public final void onClick(View currentView) {
        ImageView iv_process = dialog.processImage;
        iv_process.setVisibility(View.VISIBLE);
        iv_process.setAnimation(dialog.rotation);

        // Disabling and dimming both buttons stops the choice from being sent twice or reversed
        // while the sequence runs.
        yesButton.setEnabled(false);
        yesButton.setTextColor(Color.parseColor("#80A3C6CC"));
        noButton.setEnabled(false);
        noButton.setTextColor(Color.parseColor("#80A3C6CC"));

        // The language here comes from the device locale, not from the app_language preference
        // used by ConnectionTimeDialog. Persian steps 0 to 3 are spaced 1900 ms apart, and English
        // steps 4 to 7 are spaced 2000 ms apart.
        if (Locale.getDefault().getLanguage().equals("fa")) {
            new Handler().postDelayed(new DialogStepRunnable(dialog, 0), 0);
            new Handler().postDelayed(new DialogStepRunnable(dialog, 1), 1900);
            new Handler().postDelayed(new DialogStepRunnable(dialog, 2), 3800);
            new Handler().postDelayed(new DialogStepRunnable(dialog, 3), 5700);
        } else {
            new Handler().postDelayed(new DialogStepRunnable(dialog, 4), 0);
            new Handler().postDelayed(new DialogStepRunnable(dialog, 5), 2000);
            new Handler().postDelayed(new DialogStepRunnable(dialog, 6), 4000);
            new Handler().postDelayed(new DialogStepRunnable(dialog, 7), 6000);
        }
        // This is set after the steps are scheduled, so back or outside touches cannot close the
        // dialog once the sequence has begun.
        dialog.dialog.setCancelable(false);
        new AdPlacement(activity, activity, "main_before_disconnect", false, new ClickCallback(dialog, activity, callback, 13));
    }
}
