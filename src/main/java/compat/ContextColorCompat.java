/*
 * Thin static wrappers over ContextCompat: one returns the permission check result,
 * PERMISSION_GRANTED or PERMISSION_DENIED, and the other returns a color resolved from a resource
 * id.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextColorCompat {

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
