/*
 * Exercises the ApiClient login and session round trip against an InstagramServer seeded with 31
 * users. A first client logs in while its session listener records each session. The login data's
 * sdk_data then goes to a second client, built by initialising the factory again. That client must
 * reach the account and both paged lists with no login of its own.
 */
package app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.client.model.Session;
import instagram.server.InstagramServer;
import io.karn.instagram.core.SyntheticResponse;

import java.util.ArrayList;
import java.util.List;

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

/** The client logs in, keeps the session the service hands back, and restores it from sdk_data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    private InstagramServer server;

    @Before
    public void startService() throws Exception {
        // "me" (pk 1) follows 2..11; 2..31 follow "me": two pages of followers.
        JSONArray users = new JSONArray().put(new JSONObject().put("pk", 1).put("username", "me").put("password", "secret"));
        JSONArray follows = new JSONArray();
        // Each pair reads follower then followed. Every pk from 2 to 31 follows 1, giving 30
        // followers, and 1 follows only pk 2 to 11, giving 10 followings.
        for (long pk = 2; pk <= 31; pk++) {
            users.put(new JSONObject().put("pk", pk).put("username", "user" + pk).put("password", "x"));
            follows.put(new JSONArray().put(pk).put(1));
            if (pk <= 11) follows.put(new JSONArray().put(1).put(pk));
        }
        server = new InstagramServer(new JSONObject().put("users", users).put("follows", follows));
        System.setProperty("instagram.api.url", server.start(0));
    }

    @After
    public void stopService() {
        server.stop();
        System.clearProperty("instagram.api.url");
    }

    /**
     * Each call initialises the factory again with a listener that appends every session the
     * client reports to the given list, then returns the instance the factory now holds.
     */
    private static ApiClient newClient(List<Session> sessions) {
        ApiClient.factory.initialize(RuntimeEnvironment.getApplication(), config -> {
            config.sessionListener = session -> { sessions.add((Session) session); return Unit.INSTANCE; };
            return Unit.INSTANCE;
        });
        return ApiClient.getInstance();
    }

    @Test
    public void logInThenRestoredSessionFetchesAccountAndLists() throws Exception {
        List<Session> sessions = new ArrayList<>();
        ApiClient client = newClient(sessions);
        // A wrong password must be refused with InvalidCredentials before the right one is tried
        // on the same client.
        assertTrue(client.userRequests.logIn("me", "wrong", client.session.uuid) instanceof SyntheticResponse.Auth.InvalidCredentials);
        SyntheticResponse.Auth result = client.userRequests.logIn("me", "secret", client.session.uuid);
        JSONObject data = ((SyntheticResponse.Auth.Success) result).data;
        assertEquals(1, data.getJSONObject("logged_in_user").getLong("pk"));
        // The last recorded session is the one from the successful login.
        assertTrue(sessions.get(sessions.size() - 1).authorizationToken.startsWith("Bearer IGT:2:"));

        // A new client (as after a restart) is logged in only through the stored sdk_data.
        ApiClient restarted = newClient(new ArrayList<>());
        // An Error here shows that initialising again gave a client without the first client's
        // session.
        assertTrue(restarted.profileRequests.getByPrimary("1") instanceof SyntheticResponse.AccountDetails.Error);
        restarted.updateSessionFromJson("device-1", data.getString("sdk_data"));
        JSONObject account = ((SyntheticResponse.AccountDetails.Success) restarted.profileRequests.getByPrimary("1")).account;
        assertEquals(30, account.getInt("follower_count"));
        // All 30 followers are read across both pages, and the 10 followings match pk 2 to 11.
        assertEquals(30, FriendshipsKt.getAllFollowers(restarted.profileRequests, "1").length());
        assertEquals(10, FriendshipsKt.getAllFollowing(restarted.profileRequests, "1").length());
    }
}
