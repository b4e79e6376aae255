/*
 * Appends one Latin letter for the three English typing steps that DisconnectDialog posts directly
 * at 1000, 1100 and 1200 ms.
 */
package app.dialog;

import android.widget.TextView;

public final class TextAppendStepRunnable implements Runnable {

    public final int step;
    public final TextView view;

    public TextAppendStepRunnable(TextView view, int step) {
        this.step = step;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                view.append("e");
                break;

            case 1:
                view.append("c");
                break;

            // Any step other than 0 or 1, not only 2, appends "t".
            default:
                view.append("t");
        }
    }
}
