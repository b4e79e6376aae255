/*
 * Builds the disconnect confirmation dialog and holds the views and animation that the later
 * sequence uses. The constructor wires yes to DisconnectClickListener and no to CloseClickListener
 * with code 9. It does not show the dialog, so the caller must. The rotation is created here,
 * attached to the progress image only on click, and cleared in dismissDialog. The two static
 * methods schedule timed steps that build the title text one character at a time.
 */
package app.dialog;

import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mastervppn.trxvpn.R;

import base.BaseDialog;
import callbacks.DisconnectCallback;
import compat.ContextColorCompat;

public final class DisconnectDialog {

    public final BaseDialog dialog;
    public final TextView title;
    /**
     * DisconnectClickListener makes this visible and spins it, and dismissDialog clears its
     * animation.
     */
    public final ImageView processImage;
    /**
     * One full turn about the image centre, from 0 to 359 degrees with the pivot at half width and
     * half height. Each turn takes 1300 ms at constant speed, repeating indefinitely.
     */
    public final RotateAnimation rotation;

    public DisconnectDialog(FragmentActivity _activity, DisconnectCallback onDisconnect) {
        dialog = new BaseDialog(_activity);
        dialog.setContentView(R.layout.dialog_new_diconnect);
        title = dialog.findViewById(R.id.dbt_title);

        final Button yesButton = dialog.findViewById(R.id.dyn_btn_yes);
        final Button noButton = dialog.findViewById(R.id.dyn_btn_no);
        // These colours last only until yes is clicked, which greys out both buttons.
        yesButton.setTextColor(ContextColorCompat.getColor(_activity, R.color.white));
        noButton.setTextColor(ContextColorCompat.getColor(_activity, R.color.regent_st_blue));

        title.setText(_activity.getResources().getString(R.string.boost_time_title));

        // The dialog is cancelable only until yes is clicked, which switches this off.
        dialog.setCancelable(true);

        processImage = dialog.findViewById(R.id.dbt_iv_process);
        rotation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF,
                .5f, RotateAnimation.RELATIVE_TO_SELF, .5f);
        rotation.setDuration(1300);
        rotation.setRepeatCount(RotateAnimation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());

        yesButton.setOnClickListener(new DisconnectClickListener(this, yesButton, noButton, _activity, onDisconnect));
        noButton.setOnClickListener(new CloseClickListener(9, this));
    }

    // Types the English label into the view one character per step.
    public static void startEnglishTyping(TextView title) {
        // The calls nest, so the innermost post (step 18 with a new Handler and delay 200) is
        // evaluated first, and each returned Handler is passed outward. The step numbers are the
        // same numbers TextAppendRunnable handles; 18 replaces the text and the others append.
        // Steps 24 to 29 get delays 400 to 900, and the returned Handler then posts
        // TextAppendStepRunnable step 0 at 1000.
        TypingStep.post(title, 29
                , TypingStep.post(title, 28
                        , TypingStep.post(title, 27
                                , TypingStep.post(title, 26
                                        , TypingStep.post(title, 25
                                                , TypingStep.post(title, 24
                                                        , TypingStep.post(title, 18, new Handler(), 200), 400), 500), 600), 700), 800), 900)
                .postDelayed(new TextAppendStepRunnable(title, 0), 1000);
        // Each of these uses a fresh Handler, so they are ordered with the chain above by their
        // delays: 1100 and 1200 ms.
        new Handler().postDelayed(new TextAppendStepRunnable(title, 1), 1100);
        new Handler().postDelayed(new TextAppendStepRunnable(title, 2), 1200);
        // A second chain continues the timeline: steps 19 to 22 get delays 1300 to 1600, then step
        // 23 is posted directly at 1700, the last English step.
        TypingStep.post(title, 22
                , TypingStep.post(title, 21
                        , TypingStep.post(title, 20
                                , TypingStep.post(title, 19, new Handler(), 1300), 1400), 1500), 1600)
                .postDelayed(new TextAppendRunnable(title, 23), 1700);
    }

    // Types the Persian label into the view one character per step.
    public static void startPersianTyping(TextView title) {
        // Nested the same way as the English version. Step 0, the step that sets fresh text, gets
        // delay 100. Steps 9 to 17 and then 1 to 7 follow at 200 to 1700 in 100 ms increments, and
        // step 8 is posted directly last at 1800.
        TypingStep.post(title, 7
                , TypingStep.post(title, 6
                        , TypingStep.post(title, 5
                                , TypingStep.post(title, 4
                                        , TypingStep.post(title, 3
                                                , TypingStep.post(title, 2
                                                        , TypingStep.post(title, 1
                                                                , TypingStep.post(title, 17
                                                                        , TypingStep.post(title, 16
                                                                                , TypingStep.post(title, 15
                                                                                        , TypingStep.post(title, 14
                                                                                                , TypingStep.post(title, 13
                                                                                                        , TypingStep.post(title, 12
                                                                                                                , TypingStep.post(title, 11
                                                                                                                        , TypingStep.post(title, 10
                                                                                                                                , TypingStep.post(title, 9
                                                                                                                                        , TypingStep.post(title, 0, new Handler(), 100), 200), 300), 400), 500), 600), 700), 800), 900), 1000), 1100), 1200), 1300), 1400), 1500), 1600), 1700)
                .postDelayed(new TextAppendRunnable(title, 8), 1800);
    }

    public final void dismissDialog() {
        // Any exception from clearing the animation or dismissing is swallowed and never reaches
        // the caller.
        try {
            if (rotation != null) {
                processImage.clearAnimation();
            }
            this.dialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
