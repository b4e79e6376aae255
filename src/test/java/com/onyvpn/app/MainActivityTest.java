/*
 * Robolectric tests of MainActivity's dialogs. Each test reads back the latest AlertDialog that
 * ShadowAlertDialog recorded to cover the first-open welcome and its OK button, the generic
 * confirmation that reloads the screen, and the exit dialog that the back key opens.
 */
package com.onyvpn.app;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import confirm.DialogHolder2;
import prefs.AppPrefs;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String latestTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void welcomeShowsOnFirstOpenOnly() {
        start();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Welcome", latestTitle());

        // reset clears the recorded latest dialog, so a null result afterwards proves that the
        // second start showed none.
        ShadowAlertDialog.reset();
        AppPrefs.put("is_first_open", "false");
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void welcomeOkSavesFlagAsksNotificationsAndCloses() {
        MainActivity activity = start();
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        welcome.getButton(BUTTON_POSITIVE).performClick();

        // OK must save the flag before closing, then request POST_NOTIFICATIONS with request code
        // 101, because the permission has not been granted here.
        assertEquals("false", AppPrefs.get("is_first_open", "true"));
        assertFalse(welcome.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{POST_NOTIFICATIONS}, request.requestedPermissions);
    }

    @Test
    public void welcomeOkAsksNoGrantedPermission() {
        // Granting the permission beforehand means OK skips the request, so no request is
        // recorded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(POST_NOTIFICATIONS);
        MainActivity activity = start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void confirmRunsCallbackThenReloadsScreenAndCloses() {
        AppPrefs.put("is_first_open", "false");
        // The callback saves is_first_open as "true" again, so the reloaded screen should show the
        // welcome dialog.
        DialogHolder2 confirm = new DialogHolder2(start(), () -> AppPrefs.put("is_first_open", "true"));
        confirm.dialog.getButton(BUTTON_POSITIVE).performClick();

        assertFalse(confirm.dialog.isShowing());
        // recreate completes on the main looper, so idling it lets the new activity's onCreate run
        // and show the welcome dialog again.
        shadowOf(Looper.getMainLooper()).idle();
        // The reloaded screen reads what the callback saved.
        assertEquals("Welcome", latestTitle());
    }

    @Test
    public void backKeyShowsExitDialogWhoseExitFinishes() {
        AppPrefs.put("is_first_open", "false");
        MainActivity activity = start();
        // Both key down and key up are dispatched, because the activity reacts to back on key up,
        // which calls onBackPressed and shows the exit dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", latestTitle());

        exit.getButton(BUTTON_POSITIVE).performClick();
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }
}
