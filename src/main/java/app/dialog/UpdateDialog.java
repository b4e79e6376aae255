/*
 * Decides from a server JSON object whether to offer an app update and, if so, shows a
 * non-cancelable dialog describing it. The constructor extracts version_details and stores the
 * update URL in a static field. It then asks shouldShowUpdate, which compares the installed base
 * version with latest_version. Every JSON or parse failure along the way is swallowed, so a
 * malformed response means no dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mastervppn.trxvpn.R;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.AppPrefs;

public final class UpdateDialog {

    public final Activity activity;
    public JSONObject versionDetails;
    /**
     * Because this field is static, each new UpdateDialog overwrites the URL for the whole class.
     */
    public static String updateUrl;
    /**
     * Stays null until showUpdateDialog builds the dialog.
     */
    public AlertDialog dialog;

    public UpdateDialog(FragmentActivity _activity, JSONObject jsonObject) {
        this.activity = _activity;
        try {
            this.versionDetails = jsonObject.getJSONObject("version_details");
            // The URL is read before the show decision, so a missing URL key stops the constructor
            // even when an update is due.
            updateUrl = this.versionDetails.getString("update_button_event_url");

            if (shouldShowUpdate()) {
                showUpdateDialog();
            }
        } catch (Exception ignored) {
        }
    }

    public static String getBaseVersion() {
        // Keeps the part before "-" or "@", but both checks split the full stored version, so "@"
        // wins when both appear. For example, "2.5.1-beta@7" gives "2.5.1-beta", while
        // "2.5.1-beta" gives "2.5.1".
        String baseVersion = AppPrefs.version;
        if (AppPrefs.version.contains("-")) {
            baseVersion = AppPrefs.version.split("-")[0];
        }
        if (AppPrefs.version.contains("@")) {
            baseVersion = AppPrefs.version.split("@")[0];
        }
        return baseVersion;
    }

    /**
     * Compares dotted versions part by part as whole numbers, a missing part counting as 0; any part
     * that is no number throws NumberFormatException.
     */
    private static int compareVersions(String a, String b) {
        String[] aParts = a.split("\\.");
        String[] bParts = b.split("\\.");
        int diff = 0;
        // The loop does not break, so every part is parsed even after a difference is found, and
        // only the first nonzero partDiff is kept. For example, "1.10" against "1.9.x" gives 1
        // from the second part, yet "x" still throws.
        for (int i = 0; i < Math.max(aParts.length, bParts.length); i++) {
            int partDiff = Integer.compare(i < aParts.length ? Integer.parseInt(aParts[i]) : 0,
                    i < bParts.length ? Integer.parseInt(bParts[i]) : 0);
            if (diff == 0) {
                diff = partDiff;
            }
        }
        return diff;
    }

    public final void showUpdateDialog() throws JSONException {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialog);
        final View widget = activity.getLayoutInflater()
                .inflate(R.layout.dialog_update, null);
        builder.setView(widget);

        TextView updateTitle = widget.findViewById(R.id.du_update_title);
        TextView updateDesc = widget.findViewById(R.id.du_update_description);
        TextView updateVersion = widget.findViewById(R.id.du_update_version);
        TextView updateSize = widget.findViewById(R.id.du_update_size);

        updateTitle.setText(this.versionDetails.getString("update_title"));
        updateDesc.setText(this.versionDetails.getString("update_details"));
        updateVersion.setText("New version : " + this.versionDetails.getString("latest_version"));
        updateSize.setText("Update Size : " + this.versionDetails.getString("update_size") + " MB");
        // Force update hides only the later button. Since the dialog is also non-cancelable,
        // update now remains the only visible way out.
        if (this.versionDetails.getString("force_update_enabled").equals("true")) {
            widget.findViewById(R.id.du_update_later).setVisibility(View.GONE);
        }

        // Codes 0 and 1 distinguish the two buttons. The later listener is attached even when that
        // button is hidden.
        widget.findViewById(R.id.du_update_later).setOnClickListener(new UpdateClickListener(this, 0));
        widget.findViewById(R.id.du_update_now).setOnClickListener(new UpdateClickListener(this, 1));

        // Back presses and outside touches cannot close the dialog; only the buttons can.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

    public final boolean shouldShowUpdate() {
        // Stays false for any update_show_status other than enable or random, and for any missing
        // key, because the outer catch returns it unchanged.
        boolean showUpdate = false;
        try {
            if (this.versionDetails.getString("update_show_status").equals("enable")) {
                String latestVersion = this.versionDetails.getString("latest_version");
                final String currentVersion = getBaseVersion();
                try {
                    // Versions compare part by part, so "1.10" ranks above "1.9". If either value
                    // fails to parse, any textual difference shows the dialog, even when latest is
                    // older.
                    if (compareVersions(currentVersion, latestVersion) < 0) {
                        showUpdate = true;
                    }
                } catch (Exception ignored) {
                    if (!latestVersion.equals(currentVersion)) {
                        showUpdate = true;
                    }
                }
            } else if (this.versionDetails.getString("update_show_status").equals("random")) {
                Random rand = new Random();
                // nextInt(10) gives 0 to 9, and five of those are even, so in random mode the
                // version check runs on about half of the calls.
                int r = rand.nextInt(10);
                if (r % 2 == 0) {
                    String latestVersion = this.versionDetails.getString("latest_version");
                    final String currentVersion = getBaseVersion();
                    try {
                        if (compareVersions(currentVersion, latestVersion) < 0) {
                            showUpdate = true;
                        }
                    } catch (Exception ignored) {
                        // Same fallback as the enable branch: unparseable versions show the dialog
                        // whenever the two strings differ.
                        if (!latestVersion.equals(currentVersion)) {
                            showUpdate = true;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return showUpdate;
    }
}
