/*
 * Logs in as the only user of an InstagramServer that holds one post, then fetches that post and a
 * missing one through the singleton MediaInfoFetcher. A found post comes back as an object with an
 * items array. Each entry carries the owner's user object and the caption as an object with a text
 * field.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.client.ApiClient;
import instagram.server.InstagramServer;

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

/** A shared post's details; a post that is gone answers empty rather than failing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaInfoFetcherTest {
    private InstagramServer server;

    @Before
    public void logIn() throws Exception {
        JSONArray users = new JSONArray().put(new JSONObject().put("pk", 1).put("username", "me").put("password", "secret"));
        // The post's owner is pk 1, so the fetched item's user must come back as "me".
        JSONArray posts = new JSONArray().put(new JSONObject().put("id", "500_1").put("owner", 1).put("caption", "hello").put("taken_at", 1000));
        server = new InstagramServer(new JSONObject().put("users", users).put("posts", posts));
        System.setProperty("instagram.api.url", server.start(0));
        ApiClient.factory.initialize(RuntimeEnvironment.getApplication(), config -> Unit.INSTANCE);
        ApiClient client = ApiClient.getInstance();
        client.userRequests.logIn("me", "secret", client.session.uuid);
    }

    @After
    public void stopService() {
        server.stop();
        System.clearProperty("instagram.api.url");
    }

    @Test
    public void fetchesAPostAndAnswersEmptyForAMissingOne() throws Exception {
        JSONObject item = MediaInfoFetcher.INSTANCE.fetchInfo("500_1").getJSONArray("items").getJSONObject(0);
        assertEquals("me", item.getJSONObject("user").getString("username"));
        assertEquals("hello", item.getJSONObject("caption").getString("text"));
        // No post has id "404_1"; an answer with no keys at all is expected instead of an
        // exception.
        assertEquals(0, MediaInfoFetcher.INSTANCE.fetchInfo("404_1").length());
    }
}
