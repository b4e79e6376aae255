/*
 * A plain Dialog bound to the given activity, adding nothing of its own.
 */
package base;

import android.app.Activity;
import android.app.Dialog;

public class BaseDialog extends Dialog {

    public BaseDialog(Activity activity) {
        super(activity);
    }
}
