/*
 * Runs the app's background sync end to end under Robolectric. setUp repeats the app-start steps
 * the sync needs: remote config, a per-test in-memory Realm and ApiClient. It also starts a local
 * InstagramServer seeded with six users, follow edges and two posts, stores the "me" login session
 * and registers the sync account. Each test drives SyncAdapter.onPerformSync through a newly
 * created and bound SyncAdapterService. It then reads the results from Realm, through
 * RelationshipRepository and UserRepository, and from Robolectric's shadow NotificationManager.
 * Between syncs, unfollow changes the server's follow graph by logging in as another user.
 */
package sync.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import app.client.ApiClient;
import app.feedback2.RemoteConfigController;
import app.main.ProfileSection;
import app.model.StoryConfig;
import app.model.StoryGroup;
import app.model.StoryInfo;
import app.relations.RelationshipRepository;
import app.relations.UserRepository;
import instagram.server.InstagramServer;
import io.karn.insights.R;
import io.karn.instagram.core.SyntheticResponse;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import service.syncadapter.SyncAdapterService;

/** Background sync through the sync adapter against the Instagram stand-in, as the system runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InstagramServer server;
    private ApiClient client;
    /**
     * The sync account every onPerformSync call receives; the 403 test expects the sync to remove
     * it from AccountManager.
     */
    private Account account;

    @Before
    public void setUp() throws Exception {
        // What Insights.onCreate does for the sync: remote config, Realm and the Instagram client.
        com.google.firebase.FirebaseApp.initializeApp(app);
        RemoteConfigController.INSTANCE.init(app);
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        Realm.init(app);
        // Object.toString gives this test instance's class name and identity hash, so each test
        // gets its own in-memory Realm name.
        RealmConfiguration config = new RealmConfiguration.Builder().name(toString()).inMemory().build();
        // Clears anything left under that name before it becomes the default configuration.
        Realm.deleteRealm(config);
        Realm.setDefaultConfiguration(config);
        ApiClient.factory.initialize(app, c -> Unit.INSTANCE);
        client = ApiClient.getInstance();

        // "me" (1) follows alice (2) and dave (4); alice, bob (3) and carol (5) follow "me".
        JSONArray users = new JSONArray();
        String[] names = {"me", "alice", "bob", "dave", "carol", "erin"};
        // Parallel to names, so alice is pk 2, dave pk 4 and carol pk 5, as the follow edges and
        // likers below use them.
        long[] pks = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < names.length; i++) {
            users.put(new JSONObject().put("pk", pks[i]).put("username", names[i]).put("password", "pw"));
        }
        JSONArray follows = new JSONArray();
        // Each pair is {follower, followed}: me follows 2 and 4, and 2, 3, 5 and 6 follow me.
        for (long[] edge : new long[][] {{1, 2}, {1, 4}, {2, 1}, {3, 1}, {5, 1}, {6, 1}}) {
            follows.put(new JSONArray().put(edge[0]).put(edge[1]));
        }
        // p1 is liked by 2 and 5 (alice, carol) and p2 by 2 only; bob (3) and erin (6) like
        // nothing.
        JSONArray posts = new JSONArray()
                .put(new JSONObject().put("id", "p1").put("owner", 1).put("caption", "sunset #beach #sky").put("media_type", 1)
                        .put("taken_at", 1).put("comment_count", 4).put("likers", new JSONArray().put(2).put(5)))
                .put(new JSONObject().put("id", "p2").put("owner", 1).put("caption", "#beach again").put("media_type", 1)
                        .put("taken_at", 2).put("comment_count", 2).put("likers", new JSONArray().put(2)));
        server = new InstagramServer(new JSONObject().put("users", users).put("follows", follows).put("posts", posts));
        // Port 0 lets the server choose a port; the address it returns goes into the system
        // property, which tearDown clears so it does not carry into the next test.
        System.setProperty("instagram.api.url", server.start(0));

        // Logged in as "me" (what the login screen stores), with the sync account registered.
        String sdkData = logIn("me");
        // Stores the login's sdk_data on the StoryConfig with key "1", the record
        // UserRepository.currentUser is later expected to return as "me".
        UserRepository.write((realm, none) -> {
            StoryConfig session = realm.createObject(StoryConfig.class, "1");
            session.applyCaption(sdkData);
            return session;
        });
        account = new Account("Insights", app.getString(R.string.sync_account_type));
        AccountManager.get(app).addAccountExplicitly(account, null, null);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("instagram.api.url");
    }

    @Test
    public void syncStoresListsAndNotifiesOfUnfollowers() throws Exception {
        performSync();
        // Lists are sorted by list(), so only membership is checked: the four users with an edge
        // to pk 1.
        assertEquals(List.of("alice", "bob", "carol", "erin"), list("followers"));
        assertEquals(List.of("alice"), list("Mutual"));
        // Fans follow me without being followed back; dave is the reverse, followed but not
        // following.
        assertEquals(List.of("bob", "carol", "erin"), list("fans"));
        assertEquals(List.of("dave"), list("Unrequited"));
        // Only alice and carol liked the posts: bob and erin are ghosts.
        assertEquals(List.of("bob", "erin"), list("ghost"));
        StoryConfig user = UserRepository.currentUser();
        assertEquals("me", user.getPolicy().getUsername());
        // Four followers: alice, bob, carol and erin.
        assertEquals(4, user.getPolicy().getFollowerCount());
        assertEquals(2, user.getStats().zone + user.getStats().level);
        assertEquals(2, user.getStats().yield);
        // 1.5 matches the fixture's likes averaged per post: 2 on p1 and 1 on p2, over two posts.
        assertEquals(1.5, user.getStats().delta, 0.001);
        List<String> tags = new ArrayList<>();
        for (StoryGroup group : Realm.getDefaultInstance().where(StoryGroup.class).findAll()) tags.add(group.title);
        tags.sort(null);
        // "#beach" is in both captions but appears once, so tags are kept one per distinct name.
        assertEquals(List.of("#beach", "#sky"), tags);
        // The first sync has no earlier follower list to compare against and posts nothing.
        assertTrue(notifications().isEmpty());

        // carol, then bob and erin stop following "me": one name, then two.
        unfollow("carol");
        performSync();
        assertEquals(List.of("carol"), list("recent_unfollows"));
        // lastText also asserts that exactly one notification has been posted so far.
        assertEquals("carol has unfollowed you!", lastText());
        // Robolectric's shadow PendingIntent gives back the Intent it wraps, so the tap target can
        // be checked without sending it.
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        // The default of -1 makes a missing "type" extra fail, since no ordinal is negative.
        assertEquals(ProfileSection.RecentUnfollows.ordinal(), tap.getIntExtra("type", -1));
        assertEquals("feature.main.MainActivity", tap.getComponent().getClassName());
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        unfollow("bob");
        unfollow("erin");
        performSync();
        // The cancelAll above emptied the shadow's list, so this single notification names both
        // new unfollowers.
        assertEquals("bob and erin have unfollowed you!", lastText());
        // The earlier unfollower stays in the list within the period.
        assertEquals(List.of("bob", "carol", "erin"), list("recent_unfollows"));
        // Only alice still follows me after carol, bob and erin have left.
        assertEquals(List.of("alice"), list("followers"));
    }

    @Test
    public void syncWithinFiveMinutesOfTheLastIsSkipped() throws Exception {
        performSync();
        unfollow("carol");
        // Called directly, without performSync's backdating, so the cutoff is the one the sync
        // just before it left.
        bindAdapter().onPerformSync(account, new Bundle(), app.getString(R.string.sync_content_authority), null, new SyncResult());
        // carol still appears, so this sync wrote nothing.
        assertEquals(List.of("alice", "bob", "carol", "erin"), list("followers"));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void forbiddenAnswerRemovesTheAccountAndNotifies() throws Exception {
        // The stored session no longer holds: the service answers 403.
        client.authRequests.logOut();
        // The stored session is the one just logged out, so the sync's requests get the 403.
        performSync();
        // Removed through AccountManager, so later system syncs have no account to run for.
        assertEquals(0, AccountManager.get(app).getAccountsByType(account.type).length);
        assertEquals(app.getString(R.string.error_invalid_credentials), lastText());
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals("com.example.insights.INVALID_CREDENTAILS", tap.getAction());
    }

    private SyncAdapter bindAdapter() {
        // create() runs the service's onCreate before onBind, and the adapter is then read from
        // its static field.
        SyncAdapterService service = Robolectric.buildService(SyncAdapterService.class).create().get();
        // Binding with the SyncAdapter action must give the binder the system would receive.
        assertTrue(service.onBind(new Intent("android.content.SyncAdapter")) != null);
        return SyncAdapterService.syncAdapter;
    }

    /** Runs a sync as the system would, the last one taken to be more than five minutes ago. */
    private void performSync() {
        UserRepository.update(config -> {
            // Puts the last sync six minutes back, past the five-minute window the skip test
            // relies on, so every call here performs a sync.
            config.setCutoff(System.currentTimeMillis() - 6 * 60 * 1000L);
            return Unit.INSTANCE;
        });
        bindAdapter().onPerformSync(account, new Bundle(), app.getString(R.string.sync_content_authority), null, new SyncResult());
    }

    private String logIn(String username) {
        SyntheticResponse.Auth result = client.userRequests.logIn(username, "pw", client.session.uuid);
        // The cast fails the test with a ClassCastException if the login did not succeed.
        return ((SyntheticResponse.Auth.Success) result).data.optString("sdk_data");
    }

    /** username stops following "me", in its own session. */
    private void unfollow(String username) {
        logIn(username);
        // "1" is me's pk, formatted into the %s of the destroy address.
        client.profileRequests.request("https://i.instagram.com/api/v1/friendships/destroy/%s/", "1");
    }

    private List<String> list(String relationship) {
        List<String> labels = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        // blockingFirst waits for the RxJava stream's first emission, which is the list as stored
        // now.
        for (StoryInfo user : RelationshipRepository.INSTANCE.getUsersByRelationship(realm, relationship, null).blockingFirst()) {
            labels.add(user.getLabel());
        }
        // Sorted by natural order so the assertions don't depend on the order Realm returns rows
        // in.
        labels.sort(null);
        return labels;
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The text of the one notification posted since the last call. */
    private String lastText() {
        List<Notification> all = notifications();
        // Exactly one is required, so each caller must cancel earlier notifications before the
        // next check.
        assertEquals(1, all.size());
        return String.valueOf(all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
