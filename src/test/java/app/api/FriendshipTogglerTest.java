/*
 * Runs the toggler against an InstagramServer holding a two-user follow graph, logged in as "me"
 * before each test. Me's following list is read back through the profile requests to see what each
 * toggle changed. The server's address is set as the instagram.api.url system property before the
 * client factory is initialised. After each test the property is cleared and the server stopped.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.client.ApiClient;
import app.client.FriendshipsKt;
import instagram.server.InstagramServer;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Following and unfollowing from a list changes the service's follow graph. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FriendshipTogglerTest {
    private InstagramServer server;
    private ApiClient client;

    @Before
    public void logIn() throws Exception {
        // "fan" (pk 3) follows "me" (pk 1); "me" follows nobody.
        JSONArray users = new JSONArray()
                .put(new JSONObject().put("pk", 1).put("username", "me").put("password", "secret"))
                .put(new JSONObject().put("pk", 3).put("username", "fan").put("password", "x"));
        server = new InstagramServer(new JSONObject().put("users", users).put("follows", new JSONArray().put(new JSONArray().put(3).put(1))));
        System.setProperty("instagram.api.url", server.start(0));
        // The configuration lambda changes nothing; a Kotlin Unit-returning lambda written in Java
        // must return Unit.INSTANCE.
        ApiClient.factory.initialize(RuntimeEnvironment.getApplication(), config -> Unit.INSTANCE);
        client = ApiClient.getInstance();
        // The toggler takes no client, so logging in the singleton client here is what
        // authenticates its calls.
        client.userRequests.logIn("me", "secret", client.session.uuid);
    }

    @After
    public void stopService() {
        server.stop();
        System.clearProperty("instagram.api.url");
    }

    @Test
    public void followThenUnfollowChangesTheGraph() throws Exception {
        // Following pk 3 must give true in both halves of the pair, and pk 3 becomes the only
        // entry in user 1's following list.
        Pair<Boolean, Boolean> followed = FriendshipToggler.INSTANCE.toggleFriendship(new Pair<>(3L, true));
        assertEquals(new Pair<>(true, true), followed);
        assertEquals(3, FriendshipsKt.getAllFollowing(client.profileRequests, "1").getJSONObject(0).getLong("pk"));

        // Unfollowing must give false first and true second, and the list empties again.
        Pair<Boolean, Boolean> unfollowed = FriendshipToggler.INSTANCE.toggleFriendship(new Pair<>(3L, false));
        assertFalse(unfollowed.getFirst());
        assertTrue(unfollowed.getSecond());
        assertEquals(0, FriendshipsKt.getAllFollowing(client.profileRequests, "1").length());
    }

    @Test
    public void aRefusedChangeIsThrownSoTheToggleIsPutBack() throws Exception {
        try {
            // pk 99 is not among the server's users, so the call must throw; the catch then checks
            // that the graph is unchanged.
            FriendshipToggler.INSTANCE.toggleFriendship(new Pair<>(99L, true));
            fail("an unknown user cannot be followed");
        } catch (Exception expected) {
            assertEquals(0, FriendshipsKt.getAllFollowing(client.profileRequests, "1").length());
        }
    }
}
