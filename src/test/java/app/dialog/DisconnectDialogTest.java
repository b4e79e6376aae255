/*
 * Robolectric tests for DisconnectDialog and the simpler DialogHolder. The disconnect helper
 * counts callback runs and records whether the dialog was still showing at that moment, so each
 * test can prove the callback runs before the dialog closes.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.mastervppn.trxvpn.R;
import com.onyvpn.app.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Locale;

import prefs.AppPrefs;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DisconnectDialogTest {

    private MainActivity activity;
    private Dialog shown;
    private int disconnects;
    private boolean showingAtDisconnect;

    @Before
    public void startApp() {
        AppPrefs.put("is_first_open", "false");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void disconnect() {
        disconnects++;
        showingAtDisconnect = shown.isShowing();
    }

    private DisconnectDialog show() {
        // DisconnectDialog is built without being shown; the helper shows it and keeps it in shown
        // so that disconnect() can inspect it.
        DisconnectDialog dialog = new DisconnectDialog(activity, this::disconnect);
        shown = dialog.dialog;
        shown.show();
        return dialog;
    }

    @Test
    public void yesShowsProgressThenDisconnectsAndCloses() {
        DisconnectDialog dialog = show();
        Button yes = dialog.dialog.findViewById(R.id.dyn_btn_yes);
        Button no = dialog.dialog.findViewById(R.id.dyn_btn_no);
        assertEquals(View.GONE, dialog.processImage.getVisibility());
        // Everything after this click is asserted without idling the looper, so the progress
        // image, the disabled buttons, the dimmed No text, the non-cancelable state, the single
        // callback and the dismissal all happen synchronously within the click.
        yes.performClick();

        assertEquals(View.VISIBLE, dialog.processImage.getVisibility());
        assertFalse(yes.isEnabled() || no.isEnabled());
        assertEquals(Color.parseColor("#80A3C6CC"), no.getCurrentTextColor());
        assertFalse(shadowOf(dialog.dialog).isCancelable());
        assertEquals(1, disconnects);
        assertTrue(showingAtDisconnect);
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void typingFollowsDeviceLocale() {
        // The default locale is saved and restored in finally, so the Persian locale set below
        // does not leak into other tests in the same run.
        Locale before = Locale.getDefault();
        try {
            DisconnectDialog english = show();
            english.dialog.findViewById(R.id.dyn_btn_yes).performClick();
            // Only the second dialog is built under the fa locale; the first dialog keeps the
            // locale that was in effect when it was built.
            Locale.setDefault(new Locale("fa"));
            DisconnectDialog persian = show();
            persian.dialog.findViewById(R.id.dyn_btn_yes).performClick();
            // Idling the main looper for eight simulated seconds runs every delayed typing step
            // posted on the handler, so both titles hold their final text even though the dialogs
            // are already closed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));

            assertEquals("Disconnectig...", english.title.getText().toString());
            assertEquals("درحال قطع اتصال...", persian.title.getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void noClosesWithoutDisconnecting() {
        DisconnectDialog dialog = show();
        dialog.dialog.findViewById(R.id.dyn_btn_no).performClick();
        assertFalse(dialog.dialog.isShowing());
        assertEquals(0, disconnects);
    }

    @Test
    public void confirmYesDisconnectsThenCloses() {
        // DialogHolder shows itself in its constructor, so no show() call is needed; shown is set
        // only so that disconnect() can check it.
        DialogHolder holder = new DialogHolder(activity, this::disconnect);
        shown = holder.dialog;
        holder.dialog.getButton(BUTTON_POSITIVE).performClick();
        assertEquals(1, disconnects);
        assertTrue(showingAtDisconnect);
        assertFalse(holder.dialog.isShowing());
    }
}
