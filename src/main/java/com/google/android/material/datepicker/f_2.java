package com.google.android.material.datepicker;

import android.os.Handler;
import android.widget.TextView;

import app.dialog.TextAppendRunnable;

public final class f_2 {

    // Posts one typing step on the handler and returns the handler, so that calls can be nested.
    public static Handler c(TextView view, int step, Handler handler, long delay) {
        handler.postDelayed(new TextAppendRunnable(view, step), delay);
        return handler;
    }
}
