package app.ads;

/**
 * Marker for the process-wide network state holder (app.sync.ConnectivityReceiver).
 */
public interface ConnectivityMonitor {
}
