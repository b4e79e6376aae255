package callbacks;

/**
 * What upgrading does, handed in by the screen that shows the connection-time dialog.
 */
public interface ConnectionCallback extends Runnable {
}
