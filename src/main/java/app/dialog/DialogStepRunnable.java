package app.dialog;

/**
 * Steps 0–3 type the Persian label into the dialog's title, every other step the English one.
 */
public final class DialogStepRunnable implements Runnable {

    public final DisconnectDialog dialog;
    public final int step;

    public DialogStepRunnable(DisconnectDialog dialog, int step) {
        this.dialog = dialog;
        this.step = step;
    }

    @Override
    public final void run() {
        if (step < 4) {
            DisconnectDialog.startPersianTyping(dialog.title);
        } else {
            DisconnectDialog.startEnglishTyping(dialog.title);
        }
    }
}
