/*
 * Checks the Settings "rate the app" listener: clicking it publishes a rating-launch event with
 * source "settings" and starts a view intent for the app's Play Store web page. Firebase and
 * remote config are initialised first, and the event stream is subscribed to before the click so
 * the event is captured.
 */
package feature.main.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.UserAttribution;
import app.feedback2.RemoteConfigController;

import com.google.firebase.FirebaseApp;

import io.reactivex.observers.TestObserver;

import kotlin.Pair;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Settings' "rate the app": the launch is tracked and the app's Play Store page opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateTheAppTest {

    @Test
    public void opensThePlayStorePage() throws Exception {
        // As Insights.onCreate does.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        RemoteConfigController.INSTANCE.init(RuntimeEnvironment.getApplication());
        // A plain AppCompatActivity is enough to host the view the listener receives and to record
        // the activity it starts.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Subscribing before the click captures the event.
        TestObserver<Pair<String, JSONObject>> events = UserAttribution.eventSubject.test();

        // The listener is a shared companion instance, invoked directly with a bare view created
        // from the activity.
        FeedbackClickListener.Companion.getFEEDBACK_LISTENER().onClick(new View(activity));

        Pair<String, JSONObject> event = events.values().get(0);
        assertEquals("event_launch_for_rating", event.getFirst());
        assertEquals("settings", event.getSecond().getString("source"));
        // No store app is installed here, so the web page opens.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                started.getDataString());
    }
}
