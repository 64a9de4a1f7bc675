/*
 * Launches MainActivity from the launcher intent against an InstagramServer whose users, follow
 * edges and one liked post are built in startService. Before each launch, launch logs in as user
 * 1, stores the session, runs one SyncWorker pass, has carol unfollow over raw HTTP and sets the
 * last-sync time. Tests read the screen through helpers: text for a TextView, rows for the
 * usernames shown in the relationship list, openList to tap a tile and wait for an exact row list,
 * and ad for the size of an AdView in a container. State that outlives a test, namely system
 * properties, the connectivity flag, ad fill and test purchases, is reset in stopService or in
 * finally blocks.
 */
package feature.main;

import static app.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import app.client.ApiClient;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.features.ProFeature;
import app.model.StoryConfig;
import app.relations.UserRepository;
import app.sync.ConnectivityReceiver;
import app.sync.SyncWorker;
import common.widget.ItemContainerRounded;
import instagram.server.InstagramServer;
import io.karn.insights.R;
import io.karn.instagram.core.SyntheticResponse;
import io.realm.Realm;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Triple;
import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen and its relationship lists, from the launcher against the Instagram
 * stand-in. "me" (1) follows alice (2) and dave (4, "Eli Wren"); alice, bob (3) and carol (5) follow "me";
 * alice liked the one post. A first sync stores that; then carol unfollows, so the launch's sync
 * finds her among the recent unfollows and leaves bob as the only ghost.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InstagramServer server;
    private MainActivity activity;

    /**
     * The alerts the operator publishes, set before the app's start fetches them (and before the
     * alert config reads them, once per process): one for this version.
     */
    @BeforeClass
    public static void publishAlert() throws Exception {
        // The file is set once for the whole class and its property is never cleared, so
        // deleteOnExit keeps the file until the JVM exits.
        File published = File.createTempFile("remote-config", ".json");
        published.deleteOnExit();
        Files.write(published.toPath(), new JSONObject().put("current_alerts", new JSONArray()
                .put(new JSONObject().put("version", 308).put("message", "Sync is slow today."))).toString().getBytes());
        System.setProperty("firebase.remoteconfig.file", published.getPath());
    }

    @Before
    public void startService() throws Exception {
        JSONArray users = new JSONArray();
        // Index i gives pk i + 1, so me=1, alice=2, bob=3, dave=4 and carol=5. Only the first and
        // fourth users get a full name different from their username.
        String[] names = {"me", "alice", "bob", "dave", "carol"};
        for (int i = 0; i < names.length; i++) {
            users.put(new JSONObject().put("pk", i + 1).put("username", names[i]).put("password", "pw")
                    .put("full_name", i == 0 ? "Morgan Example" : i == 3 ? "Eli Wren" : names[i]));
        }
        JSONArray follows = new JSONArray();
        // Each pair reads follower, then followed: 1 follows 2 and 4, and 2, 3 and 5 follow 1.
        for (int[] edge : new int[][] {{1, 2}, {1, 4}, {2, 1}, {3, 1}, {5, 1}}) {
            follows.put(new JSONArray().put(edge[0]).put(edge[1]));
        }
        // taken_at is in seconds, hence the division of the millisecond clock by 1000.
        JSONArray posts = new JSONArray().put(new JSONObject().put("id", "10").put("owner", 1).put("caption", "#sun")
                .put("media_type", 1).put("taken_at", System.currentTimeMillis() / 1000).put("comment_count", 0)
                .put("likers", new JSONArray().put(2)));
        server = new InstagramServer(new JSONObject().put("users", users).put("follows", follows).put("posts", posts));
        System.setProperty("instagram.api.url", server.start(0));
        // Emptying the default Realm means each launch starts with no stored session or synced
        // data from an earlier test.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.deleteAll());
    }

    @After
    public void stopService() {
        server.stop();
        System.clearProperty("instagram.api.url");
        ConnectivityReceiver.state.setValue(true);
        AdView.setFillForTest(false);
    }

    /** The stored session of "me", a first sync, carol's unfollow, then the launcher. */
    private void launch(long lastSync) throws Exception {
        ApiClient client = ApiClient.getInstance();
        // This login runs on the test thread before any activity exists. The cast fails the test
        // if the server refuses.
        SyntheticResponse.Auth result = client.userRequests.logIn("me", "pw", client.session.uuid);
        String sdkData = ((SyntheticResponse.Auth.Success) result).data.optString("sdk_data");
        UserRepository.write((realm, none) -> {
            StoryConfig session = realm.createObject(StoryConfig.class, "1");
            session.applyCaption(sdkData);
            return session;
        });
        // The first sync runs inline and stores carol as a follower, so her unfollow afterwards
        // can be detected.
        assertTrue(SyncWorker.INSTANCE.doWork(app) instanceof SyncWorker.SyncResult.Success);
        unfollowAs("carol", 1);
        // The cutoff is set after the sync has run, so the launch reads this chosen time.
        setLastSync(lastSync);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Waits until the display name is bound and no sync is running, so each test starts from a
        // settled screen.
        await(() -> "Morgan Example".equals(text(R.id.display_name)) && !activity.getViewModel().getState().syncing);
    }

    private static void setLastSync(long time) {
        UserRepository.update(config -> {
            config.setCutoff(time);
            return Unit.INSTANCE;
        });
    }

    /** Another account's unfollow, straight to the stand-in. */
    private void unfollowAs(String username, long pk) throws Exception {
        String base = System.getProperty("instagram.api.url");
        // Logging in as that user returns its token in the ig-set-authorization header, and that
        // token authorizes the unfollow of the given pk.
        HttpURLConnection login = post(base + "/api/v1/accounts/login/", null, "username=" + username + "&password=pw");
        String token = login.getHeaderField("ig-set-authorization");
        assertEquals(200, post(base + "/api/v1/friendships/destroy/" + pk + "/", token, "").getResponseCode());
    }

    private static HttpURLConnection post(String url, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // With a null token no Authorization header is sent, as for the login call.
        if (token != null) connection.setRequestProperty("Authorization", token);
        connection.getOutputStream().write(body.getBytes());
        // getResponseCode sends the request and waits for the reply, so the call has completed
        // when post returns.
        connection.getResponseCode();
        return connection;
    }


    private String text(int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** The usernames that the shown list's rows read. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        collectRows(activity.findViewById(R.id.relationship_list), rows);
        return rows;
    }

    private static void collectRows(View view, List<String> rows) {
        // The walk is depth-first over the view tree. Each ItemContainerRounded adds its content
        // text, so rows come out in layout order.
        if (view instanceof ItemContainerRounded) rows.add(String.valueOf(((ItemContainerRounded) view).getContent()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectRows(((ViewGroup) view).getChildAt(i), rows);
        }
    }

    private void openList(int tile, String... expected) throws InterruptedException {
        activity.findViewById(tile).performClick();
        // The list fills asynchronously, so the wait is for an exact, ordered match.
        await(() -> rows().equals(Arrays.asList(expected)));
    }

    private void back() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The size of the ad that a container shows, or null when it shows none. */
    private static AdSize ad(ViewGroup container) {
        // A container counts as showing an ad only when it is visible with exactly one child, and
        // that child is cast to AdView.
        return container.getVisibility() == View.VISIBLE && container.getChildCount() == 1
                ? ((AdView) container.getChildAt(0)).getAdSize() : null;
    }

    private ViewGroup listAdContainer() {
        // The lookup goes through ad_content_container because the main screen's banner uses the
        // same ad_view_container id.
        return activity.findViewById(R.id.ad_content_container).findViewById(R.id.ad_view_container);
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: a list shows its rectangle only with room for it
    public void freshDataIsShownFromTheStoreUnpaidWithAds() throws Exception {
        // Ads fill in this test, and stopService turns fill off again.
        AdView.setFillForTest(true);
        long synced = System.currentTimeMillis() - 60_000;
        launch(synced);
        // Synced a minute ago: the stored account is shown and no sync runs.
        assertEquals("me", text(R.id.username));
        // The cutoff still holds the value set before launch, which shows that no sync rewrote it.
        assertEquals(synced, UserRepository.currentUser().getCutoff());
        assertTrue(activity.getViewModel().getState().syncList.isEmpty());
        // Pro at start: unpaid, so the Pro item is offered; search and copy belong to other screens.
        assertFalse(ProFeature.isPremium());
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_pro).isVisible());
        assertFalse(menu.findItem(R.id.action_search).isVisible() || menu.findItem(R.id.action_copy).isVisible());
        // The main screen's banner and a list's medium rectangle are requested and shown.
        assertEquals(AdSize.BANNER, ad(activity.findViewById(R.id.ad_view_container)));
        openList(R.id.mutual_container, "alice");
        // The rectangle is requested after the list opens, so it is awaited on its own.
        await(() -> AdSize.MEDIUM_RECTANGLE.equals(ad(listAdContainer())));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void aProUserIsShownNoAds() throws Exception {
        AdView.setFillForTest(true);
        // The test purchase carries the product id insights_pro and an empty signature.
        BillingClient.setPurchasesForTest(List.of(new Purchase("{\"productId\":\"insights_pro\",\"purchaseToken\":\"t\"}", "")));
        try {
            launch(System.currentTimeMillis());
            await(ProFeature::isPremium);
            // Opened again once the purchase is known.
            activity = Robolectric.buildActivity(MainActivity.class, activity.getIntent()).setup().get();
            await(() -> "Morgan Example".equals(text(R.id.display_name)));
            assertNull(ad(activity.findViewById(R.id.ad_view_container)));
            openList(R.id.mutual_container, "alice");
            assertNull(ad(listAdContainer()));
        } finally {
            // Clearing the test purchases and querying again drops the premium flag, so later
            // tests see an unpaid user.
            BillingClient.setPurchasesForTest(List.of());
            activity.queryPurchases();
            await(() -> !ProFeature.isPremium());
        }
    }

    @Test
    public void tappingTheNameOpensTheOwnProfile() throws Exception {
        launch(System.currentTimeMillis());
        activity.findViewById(R.id.display_name).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://instagram.com/me", next.getDataString());
    }

    /** The toolbar's sync icon. */
    private View syncIcon() {
        // The loop keeps overwriting icon, so it returns the last ImageButton child of the
        // toolbar, or null if there is none.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View icon = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) icon = toolbar.getChildAt(i);
        }
        return icon;
    }

    @Test
    public void refreshWithinFiveMinutesOfASyncEndsTheSpinner() throws Exception {
        // A sync one minute ago is inside the five-minute window, so the tap's sync ends at once,
        // adding one entry to syncList and showing the completion toast.
        launch(System.currentTimeMillis() - 60_000);
        syncIcon().performClick();
        await(() -> activity.getViewModel().getState().syncList.size() == 1);
        await(() -> !activity.getViewModel().getState().syncing);
        assertEquals("Sync complete!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSlowRefreshRunsOffTheMainThreadAndShowsItsProgress() throws Exception {
        // Fresh data, so the launch does not sync; the tap's sync is past its five-minute skip.
        launch(System.currentTimeMillis() - 60_000);
        // A second unfollow on the server gives this sync a change to find: followers drop from
        // two to one.
        unfollowAs("bob", 1);
        // Six minutes back puts the last sync past the five-minute skip, so the tap runs a real
        // sync.
        setLastSync(System.currentTimeMillis() - 6 * 60_000L);
        // setLatency(250) slows the server's replies, so the sync is still running while the
        // checks below are made.
        server.setLatency(250);
        syncIcon().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The main thread is free at once: the sync still waits on the stand-in elsewhere.
        assertTrue(activity.getViewModel().getState().syncList.isEmpty());
        assertTrue(activity.getViewModel().getState().syncing);
        android.widget.ProgressBar progress = activity.findViewById(R.id.progress_indicator);
        // Progress above zero shows that the sync reported headway while it was still running.
        await(() -> progress.getProgress() > 0);
        assertTrue(activity.getViewModel().getState().syncing);
        await(() -> !activity.getViewModel().getState().syncing);
        assertEquals("Sync complete!", ShadowToast.getTextOfLatestToast());
        await(() -> "1".equals(((TextView) activity.findViewById(R.id.followers_total_container)
                .findViewById(R.id.item_number)).getText().toString()));
    }

    @Test
    public void eachTileOpensItsListFromTheSyncedData() throws Exception {
        // A last sync at 0 makes the data stale, so the launch's own sync runs and sees carol's
        // unfollow.
        launch(0);
        // Each list is awaited in turn, and back returns to the tiles before the next tile is
        // tapped.
        openList(R.id.followers_total_container, "alice", "bob");
        back();
        openList(R.id.following_total_container, "alice", "dave");
        back();
        openList(R.id.mutual_container, "alice");
        back();
        openList(R.id.fans_container, "bob");
        back();
        openList(R.id.unrequited_container, "dave");
        back();
        activity.findViewById(R.id.recent_unfollows_container).performClick();
        // The row content is the username, a newline and an unfollow note whose time part is not
        // compared.
        await(() -> rows().size() == 1 && rows().get(0).startsWith("carol\nunfollowed you "));
        // The row's title is her name (the picture is loaded from her picture's address).
        assertEquals("carol", String.valueOf(((ItemContainerRounded) activity.findViewById(R.id.relationship_list)
                .findViewById(R.id.relationship_container)).getTitle()));
        back();
        // alice liked the post and bob did not, so bob is the only ghost follower.
        openList(R.id.ghost_followers_container, "bob");
    }

    @Test
    public void theToolbarSearchFiltersTheListAndARowOpensItsProfile() throws Exception {
        launch(0);
        openList(R.id.following_total_container, "alice", "dave");
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        search.setIconified(false);
        search.setQuery("al", true);
        await(() -> rows().equals(Arrays.asList("alice")));
        // The full name matches too.
        search.setQuery("Wren", true);
        await(() -> rows().equals(Arrays.asList("dave")));
        // Back first closes the search and restores the full list, instead of leaving the list
        // screen.
        activity.onBackPressed();
        await(() -> rows().equals(Arrays.asList("alice", "dave")));

        // findViewById returns the first row, which is alice's.
        View row = activity.findViewById(R.id.relationship_list).findViewById(R.id.relationship_container);
        row.performClick();
        assertEquals("https://instagram.com/alice", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void followingFromAListNeedsProAndChangesTheGraph() throws Exception {
        launch(0);
        openList(R.id.fans_container, "bob");
        // Relationship management needs Pro, which stays unpaid: no follow button.
        View button = activity.findViewById(R.id.relationship_list).findViewById(R.id.unfollow_button);
        // The user is unpaid, so the row's follow button stays hidden.
        assertEquals(View.GONE, button.getVisibility());

        // The request the button sends: follow bob back.
        AtomicReference<Boolean> result = new AtomicReference<>();
        // The triple holds bob's pk 3, true to follow, and a callback that receives whether the
        // request succeeded. Calling the updater directly stands in for the hidden button.
        activity.followUpdater().update(new Triple<>(3L, true, success -> {
            result.set(success);
            return Unit.INSTANCE;
        }));
        await(() -> result.get() != null);
        assertTrue(result.get());
        back();
        // Once bob is followed back, he is mutual along with alice.
        openList(R.id.mutual_container, "alice", "bob");
    }

    @Test
    public void bannersTellOfAnOutageAndOfAnAlert() throws Exception {
        launch(System.currentTimeMillis());
        // The published alert appears in the status banner.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.status_container).getVisibility());
        assertEquals("Sync is slow today.", ((TextView) activity.findViewById(R.id.status_container)
                .findViewById(R.id.view_content)).getText().toString());

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(app.CONNECTIVITY_SERVICE);
        // A disconnected Wi-Fi network info followed by the connectivity broadcast reaches
        // ConnectivityReceiver. stopService sets its state back to true.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The bottom bar is created on the disconnection, so it is null-checked first.
        await(() -> activity.getBottomBar() != null && activity.getBottomBar().isShownOrQueued());
        assertEquals(app.getString(R.string.error_disconnected),
                ((TextView) activity.getBottomBar().getView().findViewById(R.id.rating_title)).getText().toString());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Reconnecting hides the bar again.
        await(() -> !activity.getBottomBar().isShownOrQueued());
    }
}
