package callbacks;

/**
 * What disconnecting does, handed in by the screen that shows a disconnect dialog.
 */
public interface DisconnectCallback extends Runnable {
}
