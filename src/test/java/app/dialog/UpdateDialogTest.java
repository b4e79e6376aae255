/*
 * Robolectric tests for UpdateDialog, which reads a version_details object and shows only when
 * updates are enabled and the latest version is newer than AppPrefs.version. When it decides not
 * to show, its dialog field stays null, and the tests check for that instead of looking at the
 * screen.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mastervppn.trxvpn.R;
import com.onyvpn.app.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPrefs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        AppPrefs.put("is_first_open", "false");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Builds JSON in the shape UpdateDialog reads; only the show status, the latest version and
     * the force flag vary between cases.
     */
    private static JSONObject update(String status, String latest, String force) throws JSONException {
        return new JSONObject().put("version_details", new JSONObject()
                .put("update_show_status", status)
                .put("latest_version", latest)
                .put("update_button_event_url", "https://example.com/app.apk")
                .put("update_title", "New update")
                .put("update_details", "Faster servers")
                .put("update_size", "12")
                .put("force_update_enabled", force));
    }

    /**
     * Reports whether the constructor created a dialog at all, with the force flag off.
     */
    private boolean shows(String status, String latest) throws JSONException {
        return new UpdateDialog(activity, update(status, latest, "false")).dialog != null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionOffersUpdate() throws JSONException {
        UpdateDialog update = new UpdateDialog(activity, update("enable", "1.1", "false"));
        // getRootView returns the dialog's whole view tree, so every other id can be looked up
        // from one view.
        View view = update.dialog.findViewById(R.id.du_update_title).getRootView();
        assertTrue(update.dialog.isShowing());
        assertEquals("New update", text(view, R.id.du_update_title));
        assertEquals("Faster servers", text(view, R.id.du_update_description));
        // The version gets the prefix "New version : " and the size gets the suffix " MB", for
        // example "12" becomes "Update Size : 12 MB".
        assertEquals("New version : 1.1", text(view, R.id.du_update_version));
        assertEquals("Update Size : 12 MB", text(view, R.id.du_update_size));

        // Update now opens an ACTION_VIEW intent for the static updateUrl, which holds the
        // update_button_event_url value; the dialog stays open until Later is clicked below.
        view.findViewById(R.id.du_update_now).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/app.apk", opened.getDataString());

        view.findViewById(R.id.du_update_later).performClick();
        assertFalse(update.dialog.isShowing());
    }

    @Test
    public void showRules() throws JSONException {
        // With the installed version "1.0", an equal or older latest version stays hidden,
        // "disable" hides even "2.0", and "1.0.1" counts as newer.
        assertEquals("1.0", AppPrefs.version);
        assertFalse(shows("enable", "1.0"));
        assertFalse(shows("enable", "0.9"));
        assertFalse(shows("disable", "2.0"));
        assertTrue(shows("enable", "1.0.1"));
        // A version that is no number shows the dialog whenever it differs.
        assertTrue(shows("enable", "0.9b"));
        // An object without version_details yields a null dialog instead of throwing.
        assertNull(new UpdateDialog(activity, new JSONObject()).dialog);

        UpdateDialog forced = new UpdateDialog(activity, update("enable", "2.0", "true"));
        // With force_update_enabled set to "true", the Later button is gone, so the dialog offers
        // no way to put the update off.
        assertEquals(View.GONE, forced.dialog.findViewById(R.id.du_update_later).getVisibility());

        // Versions compare by number, not as text: 10 is greater than 9, so "1.10" is newer than
        // "1.9" even though "1.10" sorts before "1.9" as a string.
        AppPrefs.version = "1.9";
        assertTrue(shows("enable", "1.10"));
        AppPrefs.version = "1.10";
        assertFalse(shows("enable", "1.9"));
    }

    @Test
    public void baseVersionCutsSuffix() {
        // The three cases pin the rule: a lone "-" or "@" suffix is cut off, and when both appear,
        // the cut falls at "@" and "-b" stays.
        AppPrefs.version = "2.5-beta";
        assertEquals("2.5", UpdateDialog.getBaseVersion());
        AppPrefs.version = "2.5@store";
        assertEquals("2.5", UpdateDialog.getBaseVersion());
        AppPrefs.version = "2.5-b@c";
        assertEquals("2.5-b", UpdateDialog.getBaseVersion());
    }
}
