/*
 * Robolectric tests for ConnectionTimeDialog. Each test starts MainActivity with the welcome flag
 * already cleared, then builds dialogs and reads their views by id to check the texts, the
 * language choice, the font and both buttons. The upgrades field counts how often the upgrade
 * callback ran.
 */
package app.dialog;

import android.widget.TextView;

import com.mastervppn.trxvpn.R;
import com.onyvpn.app.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import core.Strings;
import fonts.FontLoader;
import prefs.AppPrefs;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTimeDialogTest {

    private MainActivity activity;
    private int upgrades;

    @Before
    public void startApp() {
        // Saving is_first_open as "false" first keeps MainActivity from showing the welcome
        // AlertDialog during setup.
        AppPrefs.put("is_first_open", "false");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(ConnectionTimeDialog dialog, int id) {
        return ((TextView) dialog.dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void upgradeRunsCallbackAndCloses() {
        AppPrefs.put("IS_CONNECTION_ON_SUPER", "true");
        ConnectionTimeDialog dialog = new ConnectionTimeDialog(activity, () -> upgrades++);
        assertTrue(dialog.dialog.isShowing());
        // Building the dialog sets IS_CONNECTION_ON_SUPER back to "false", even though the test
        // saved "true" just before.
        assertEquals("false", AppPrefs.get("IS_CONNECTION_ON_SUPER", ""));
        assertEquals(Strings.connectionTimeDescriptionEn, text(dialog, R.id.dct_description));
        assertEquals(Strings.connectionTimeButtonEn, text(dialog, R.id.dct_btn_click));

        // A click on the upgrade button must run the callback exactly once and also dismiss the
        // dialog.
        dialog.dialog.findViewById(R.id.dct_btn_click).performClick();
        assertEquals(1, upgrades);
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void onlyFaSwitchesToPersianTextsAndFont() {
        // Any language other than "fa", here "de", gets the English title and cancel label.
        AppPrefs.put("app_language", "de");
        ConnectionTimeDialog other = new ConnectionTimeDialog(activity, () -> upgrades++);
        assertEquals("Your connection time is limited", text(other, R.id.dct_title));
        assertEquals("Cancel", text(other, R.id.dct_tv_cancel));

        AppPrefs.put("app_language", "fa");
        ConnectionTimeDialog persian = new ConnectionTimeDialog(activity, () -> upgrades++);
        assertEquals("زمان اتصال شما محدود شده است", text(persian, R.id.dct_title));
        assertEquals("لغو", text(persian, R.id.dct_tv_cancel));
        assertEquals(Strings.connectionTimeDescriptionFa, text(persian, R.id.dct_description));
        assertEquals(Strings.connectionTimeButtonFa, text(persian, R.id.dct_btn_click));
        TextView button = persian.dialog.findViewById(R.id.dct_btn_click);
        assertNotNull(button.getTypeface());
        // assertSame requires the button to hold the very Typeface object that FontLoader returns
        // for the same font id, not merely an equal one.
        assertSame(FontLoader.load(activity, R.font.iranian_sans), button.getTypeface());
    }

    @Test
    public void cancelClosesWithoutUpgrade() {
        ConnectionTimeDialog dialog = new ConnectionTimeDialog(activity, () -> upgrades++);
        // The clickable cancel view is dct_cancel, which is separate from dct_tv_cancel, the view
        // that holds its label.
        dialog.dialog.findViewById(R.id.dct_cancel).performClick();
        assertFalse(dialog.dialog.isShowing());
        assertEquals(0, upgrades);
    }
}
