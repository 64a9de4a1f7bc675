/*
 * Marker interface: an AdsComponent that adds no members of its own.
 */
package app.ads;

public interface AnalyticsTracker extends AdsComponent {
}
