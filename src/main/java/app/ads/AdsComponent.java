package app.ads;

/**
 * Marks the app's ad and analytics components.
 */
public interface AdsComponent {
}
