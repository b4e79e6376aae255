/*
 * Builds and immediately shows the connection-time dialog, using Persian text and font or English
 * text depending on the app_language preference. The pulsing button hands off to
 * ConnectionTimeClickListener with the upgrade callback. The cancel area closes the dialog through
 * CloseClickListener with code 6. Constructing the object is enough to display it.
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mastervppn.trxvpn.R;

import base.BaseDialog;
import callbacks.ConnectionCallback;
import core.Strings;
import fonts.FontLoader;
import prefs.AppPrefs;

public final class ConnectionTimeDialog {

    public final BaseDialog dialog;

    public ConnectionTimeDialog(FragmentActivity connectionActivity, ConnectionCallback onUpgrade) {
        dialog = new BaseDialog(connectionActivity);
        dialog.setContentView(R.layout.dialog_connection_time);
        Typeface tfFa = FontLoader.load(connectionActivity, R.font.iranian_sans);
        TextView connectionTxt = dialog.findViewById(R.id.dct_description);
        Button dctBtnClick = dialog.findViewById(R.id.dct_btn_click);
        TextView dct_tv_cancel = dialog.findViewById(R.id.dct_tv_cancel);
        TextView dct_title = dialog.findViewById(R.id.dct_title);
        // The button scales between normal size and 1.15 times over 1200 ms, reversing each cycle
        // and repeating without end.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(dctBtnClick,
                PropertyValuesHolder.ofFloat("scaleX", 1.15f), PropertyValuesHolder.ofFloat("scaleY", 1.15f));
        scaleAnimator.setDuration(1200);
        scaleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleAnimator.start();

        // English is the default when no language is stored. The English branch sets only the
        // description and button text, so the title and cancel label keep their text from the
        // layout.
        if (AppPrefs.get("app_language", "en").equals("fa")) {
            dct_title.setText("زمان اتصال شما محدود شده است");
            dctBtnClick.setText(Strings.connectionTimeButtonFa);
            dct_tv_cancel.setText("لغو");
            connectionTxt.setText(Strings.connectionTimeDescriptionFa);

            dct_title.setTypeface(tfFa);
            dctBtnClick.setTypeface(tfFa);
            dct_tv_cancel.setTypeface(tfFa);
            connectionTxt.setTypeface(tfFa);
        } else {
            connectionTxt.setText(Strings.connectionTimeDescriptionEn);
            dctBtnClick.setText(Strings.connectionTimeButtonEn);
        }
        // This flag is written every time the dialog is built, before either button can be
        // pressed.
        AppPrefs.put("IS_CONNECTION_ON_SUPER", "false");
        dctBtnClick.setOnClickListener(new ConnectionTimeClickListener(this, connectionActivity, onUpgrade));
        // The listener goes on the dct_cancel view, not on the dct_tv_cancel label that only shows
        // the text.
        dialog.findViewById(R.id.dct_cancel).setOnClickListener(new CloseClickListener(6, this));
        // Because the dialog is cancelable, back or an outside touch also closes it, and then
        // neither listener runs.
        dialog.setCancelable(true);
        dialog.show();
    }
}
