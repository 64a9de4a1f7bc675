/*
 * Runs an InstagramServer with one user and points the client at it through the instagram.api.url
 * system property. The test logs in through ApiClient, stores the returned session data and
 * launches MainActivity from the launcher intent. It then logs in again so the client's session
 * changes, moves the activity to the background, and checks that the stored caption now holds the
 * client's serialized session. Last, it blanks the client's token and checks that
 * SessionChecker.validate puts the stored token back.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import app.client.ApiClient;
import app.model.StoryConfig;
import app.relations.SessionChecker;
import app.relations.UserRepository;
import feature.main.MainActivity;
import instagram.server.InstagramServer;
import io.karn.instagram.core.SyntheticResponse;
import java.time.Duration;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The session is persisted when the app goes to the background and restored at launch. */
@RunWith(RobolectricTestRunner.class)
public class SessionPersistenceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InstagramServer server;

    @Before
    public void startService() throws Exception {
        JSONArray users = new JSONArray()
                .put(new JSONObject().put("pk", 1).put("username", "me").put("password", "pw").put("full_name", "Me"));
        server = new InstagramServer(new JSONObject().put("users", users).put("follows", new JSONArray()));
        // Port 0 lets the server choose its port. The address it returns is what the client reads
        // from this property, and stopService clears it again.
        System.setProperty("instagram.api.url", server.start(0));
    }

    @After
    public void stopService() {
        server.stop();
        System.clearProperty("instagram.api.url");
    }

    private String logIn() {
        ApiClient client = ApiClient.getInstance();
        SyntheticResponse.Auth result = client.userRequests.logIn("me", "pw", client.session.uuid);
        // The cast fails the test with a ClassCastException on any result other than Success. The
        // sdk_data string is what applyCaption stores below.
        return ((SyntheticResponse.Auth.Success) result).data.optString("sdk_data");
    }

    @Test
    public void goingToTheBackgroundPersistsTheSessionThatTheNextLaunchRestores() throws Exception {
        String first = logIn();
        UserRepository.write((realm, none) -> {
            StoryConfig session = realm.createObject(StoryConfig.class, "1");
            session.applyCaption(first);
            // The cutoff is set to now, the same value that MainScreenTest's launches use for data
            // recent enough to skip a sync.
            session.setCutoff(System.currentTimeMillis());
            return session;
        });
        // What Android does with the manifest's lifecycle-process provider before the activity starts
        // (Robolectric does not create it by itself).
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();

        // The service hands out a new token while the app is open; then the user leaves the app.
        logIn();
        String current = ApiClient.getInstance().session.serialize();
        assertNotEquals(first, current);
        controller.pause().stop();
        // Idling a second of looper time lets the work posted on stop run before the stored user
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(current, UserRepository.currentUser().getCaption());

        // At the next launch the stored session is put back into the client.
        ApiClient.getInstance().updateSessionFromJson("device", "{\"authorizationToken\":\"\"}");
        assertTrue(SessionChecker.validate(app));
        assertEquals(new JSONObject(current).getString("authorizationToken"),
                ApiClient.getInstance().session.authorizationToken);
    }
}
