/*
 * Stand-in for the ad placement that is shown before disconnecting. Ads are not rebuilt here: it
 * shows no ad and runs the callback at once, as the real placement does once its ad is closed.
 */
package ads;

import android.app.Activity;

import handlers.ClickCallback;

public final class AdPlacement {

    public AdPlacement(Activity activity, Activity host, String placement, boolean show, ClickCallback onClosed) {
        onClosed.run();
    }
}
