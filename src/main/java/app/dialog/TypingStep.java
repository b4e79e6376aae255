package app.dialog;

import android.os.Handler;
import android.widget.TextView;

public final class TypingStep {

    // Posts one typing step on the handler and returns the handler, so that calls can be nested.
    public static Handler post(TextView view, int step, Handler handler, long delay) {
        handler.postDelayed(new TextAppendRunnable(view, step), delay);
        return handler;
    }
}
