/*
 * Runs one step of the typed title: the step number selects a single character. Steps 0 to 17
 * belong to the Persian text and 18 to 29 to the English text. Steps 0 and 18 call setText, which
 * replaces whatever was shown and starts a fresh label. Every other step appends one character.
 */
package app.dialog;

import android.widget.TextView;

public final class TextAppendRunnable implements Runnable {

    public final int step;
    public final TextView view;

    public TextAppendRunnable(TextView view, int step) {
        this.step = step;
        this.view = view;
    }

    @Override
    public final void run() {
        // Steps that share a character share a case: 13 and 17 add a space, and 21 to 23 add a
        // period.
        switch (step) {
            case 0:
                view.setText("د");
                break;

            case 1:
                view.append("ا");
                break;

            case 2:
                view.append("ت");
                break;

            case 3:
                view.append("ص");
                break;

            case 4:
                view.append("ا");
                break;

            case 5:
                view.append("ل");
                break;

            case 6:
                view.append(".");
                break;

            case 7:
                view.append(".");
                break;

            case 8:
                view.append(".");
                break;

            case 9:
                view.append("ر");
                break;

            case 10:
                view.append("ح");
                break;

            case 11:
                view.append("ا");
                break;

            case 12:
                view.append("ل");
                break;

            case 13:
            case 17:
                view.append(" ");
                break;

            case 14:
                view.append("ق");
                break;

            case 15:
                view.append("ط");
                break;

            case 16:
                view.append("ع");
                break;

            case 18:
                view.setText("D");
                break;

            case 19:
            case 24:
                view.append("i");
                break;

            case 20:
                view.append("g");
                break;

            case 25:
                view.append("s");
                break;

            case 21:
            case 22:
            case 23:
                view.append(".");
                break;

            case 26:
                view.append("c");
                break;

            case 27:
                view.append("o");
                break;

            // This catches 28, 29 and any out-of-range step alike; each appends "n".
            default:
                view.append("n");
                break;
        }
    }
}
