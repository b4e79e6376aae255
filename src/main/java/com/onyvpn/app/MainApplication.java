/*
 * Sets up AppPrefs when the process starts, before any activity reads settings.
 */
package com.onyvpn.app;

import android.app.Application;

import prefs.AppPrefs;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppPrefs.init(this);
    }
}
