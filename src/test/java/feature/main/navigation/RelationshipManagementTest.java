/*
 * Runs the main screen as a paid user against a local server and checks that relationship
 * management can be switched on in Settings and then used from the fans list. Setup starts the
 * server, publishes its URL through a system property, wipes Realm, signs in, stores the session
 * row and registers the purchase. The test launches the activity after all of that, turns the
 * Settings switch on, goes back, opens the fans list and follows the one fan. Tear-down stops the
 * server, clears the property and empties the purchases, so later tests in the process start
 * unpaid.
 */
package feature.main.navigation;

import static app.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.client.ApiClient;
import app.client.FriendshipsKt;
import app.model.StoryConfig;
import app.relations.UserRepository;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import feature.main.MainActivity;
import instagram.server.InstagramServer;
import io.karn.insights.R;
import io.karn.instagram.core.SyntheticResponse;
import io.realm.Realm;
import java.util.Collections;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In-app relationship management for a Pro user (its availability is read once per process, so
 * the Pro purchase comes before anything reads it): Settings offers the switch, and once it is on a
 * list's follow button changes the stand-in's follow graph.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationshipManagementTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InstagramServer server;

    @Before
    public void startService() throws Exception {
        // bob (3) follows "me" (1); "me" follows nobody.
        JSONArray users = new JSONArray()
                .put(new JSONObject().put("pk", 1).put("username", "me").put("password", "pw").put("full_name", "Morgan Example"))
                .put(new JSONObject().put("pk", 3).put("username", "bob").put("password", "pw").put("full_name", "Bob"));
        // Each follow is a [follower, followee] pair, so [3, 1] makes pk 3 a follower of pk 1;
        // port 0 lets the server pick any free port, and start returns the URL the client is
        // pointed at next.
        server = new InstagramServer(new JSONObject().put("users", users).put("follows", new JSONArray().put(new JSONArray().put(3).put(1))));
        System.setProperty("instagram.api.url", server.start(0));
        // Clears every stored row so that no session or synced list from an earlier test reaches
        // this launch.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.deleteAll());
        ApiClient client = ApiClient.getInstance();
        // Signs in against the local server; if sign-in fails, the cast to Success below throws
        // and setup fails before any screen is built.
        SyntheticResponse.Auth result = client.userRequests.logIn("me", "pw", client.session.uuid);
        String sdkData = ((SyntheticResponse.Auth.Success) result).data.optString("sdk_data");
        // The session row's key "1" matches the signed-in user's pk, and no cutoff is set, so the
        // launch runs a sync.
        UserRepository.write((realm, none) -> {
            StoryConfig session = realm.createObject(StoryConfig.class, "1");
            session.applyCaption(sdkData);
            return session;
        });
        // Registers a purchase of the product "insights_pro" before the activity is built, so the
        // Settings row reads as available.
        BillingClient.setPurchasesForTest(Collections.singletonList(
                new Purchase("{\"productId\":\"insights_pro\",\"purchaseToken\":\"t\"}", "")));
    }

    @After
    public void stopService() {
        server.stop();
        System.clearProperty("instagram.api.url");
        BillingClient.setPurchasesForTest(Collections.<Purchase>emptyList());
    }

    @Test
    public void aProUserTurnsItOnAndFollowsBackFromTheList() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, so the first sync has
        // already been started when it returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Never synced: the launch syncs bob in as a fan.
        await(() -> "Morgan Example".equals(((TextView) activity.findViewById(R.id.display_name)).getText().toString())
                && !activity.getViewModel().getState().syncing);

        // The overflow item opens Settings; idling the main looper lets the navigation run before
        // the row's visibility is read.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_more));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_container_relationship_management).getVisibility());
        activity.findViewById(R.id.settings_switch_relationship_management).performClick();
        // The switch stores its value asynchronously, so the test waits on the stored user rather
        // than on the view.
        await(() -> UserRepository.currentUser().isRelationshipManagementEnabled());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // With the sync done, the fans list holds the one follower who is not followed back; the
        // row's button with id unfollow_button acts as follow in this list.
        activity.findViewById(R.id.fans_container).performClick();
        await(() -> activity.findViewById(R.id.relationship_list) != null
                && activity.findViewById(R.id.relationship_list).findViewById(R.id.unfollow_button) != null);
        View follow = activity.findViewById(R.id.relationship_list).findViewById(R.id.unfollow_button);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // Success is read from the server: following pk 3 takes the following list of pk 1 from
        // zero to one entry.
        await(() -> FriendshipsKt.getAllFollowing(ApiClient.getInstance().profileRequests, "1").length() == 1);
    }
}
