/*
 * Brings up Firebase and remote config, then has the ad singleton initialise and ask for a banner
 * into a hidden, empty frame. The main looper is idled after each call so any work they post runs.
 * The frame must come out still hidden and with no child view.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import app.feedback2.RemoteConfigController;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** No ad ever loads here, so a banner container stays hidden and empty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {

    @Test
    public void bannerContainerStaysHiddenWhenNoAdLoads() {
        // Firebase's default app must exist before remote config is initialised.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        RemoteConfigController.INSTANCE.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setVisibility(View.GONE);

        AdManager.instance.initialize(activity.getApplicationContext());
        shadowOf(Looper.getMainLooper()).idle();
        AdManager.instance.showBanner(container, AdSize.BANNER);
        shadowOf(Looper.getMainLooper()).idle();

        // Both checks are needed: a banner view added but left hidden would still fail the child
        // count.
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }
}
