/*
 * Completion listener handed to MobileAds.initialize by AdManager.initialize; it does nothing with
 * the status it receives.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Ignores the initialization status.
public final class NoOpConsentListener implements OnInitializationCompleteListener {
    public static final NoOpConsentListener INSTANCE = new NoOpConsentListener();

    public final void onInitializationComplete(InitializationStatus status) {
    }
}
