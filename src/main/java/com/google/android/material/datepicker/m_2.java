package com.google.android.material.datepicker;

import android.view.View;

import app.dialog.ConnectionTimeDialog;
import app.dialog.DisconnectDialog;

/**
 * The close buttons of two dialogs: 6 expects a ConnectionTimeDialog, any other id (9) a
 * DisconnectDialog.
 */
public final class m_2 implements View.OnClickListener {

    public final int id;
    public final Object target;

    public m_2(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View currentView) {
        switch (id) {
            case 6:
                ((ConnectionTimeDialog) target).dialog.dismiss();
                break;

            default:
                ((DisconnectDialog) target).dismissDialog();
        }
    }
}
