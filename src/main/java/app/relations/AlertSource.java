/*
 * Single-method lookup keyed by an integer version; callers must be ready for a null result.
 */
package app.relations;

/** Gives the alert message shown for an app version, or null when there is none. */
public interface AlertSource {
    String getAlertMessage(int version);
}
