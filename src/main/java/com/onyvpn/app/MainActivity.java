package com.onyvpn.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import exit.DialogActivityHolder;
import prefs.AppPrefs;
import welcome.ConnectionDialogHolder;

/**
 * The launcher. The welcome dialog shows until its OK button saves is_first_open as "false".
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppPrefs.get("is_first_open", "true").equals("false")) {
            new ConnectionDialogHolder(this);
        }
    }

    @Override
    public void onBackPressed() {
        new DialogActivityHolder(this);
    }

    // Reloads the screen so that what a confirmed callback saved takes effect.
    public void onDialogConfirmed() {
        recreate();
    }
}
