/*
 * Drives the dashboard's profile tools end to end in Robolectric against a local InstagramServer
 * seeded with four users, one follow, alice's 30 posts and her one story. Each test starts from
 * startService's logged-in session and a wiped Realm. Most tests reach a screen through search()
 * or openAlice(), which launch MainActivity and keep its controller in launched so later steps can
 * drive its lifecycle. The tests then tap views and wait with await() on list sizes, score text or
 * dialogs. Downloads are checked through the last request recorded by the shadow DownloadManager.
 */
package feature.main.navigation;

import static app.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.client.ApiClient;
import app.model.MediaCollection;
import app.model.StoryConfig;
import app.relations.UserRepository;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.rewarded.RewardedAd;
import de.hdodenhof.circleimageview.CircleImageView;
import feature.main.MainActivity;
import feature.media.MediaActivity;
import instagram.server.InstagramServer;
import io.karn.insights.R;
import io.karn.instagram.core.SyntheticResponse;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

/** Profile tools from the dashboard's tile: search, a searched profile, its media and downloads. */
@RunWith(RobolectricTestRunner.class)
public class ProfileToolsTest {
    /**
     * Granted through the application shadow before a profile is opened; search() alone leaves it
     * ungranted, so the first test can see it being requested.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started in startService on any free port and stopped in stopService, so each test gets
     * freshly seeded data.
     */
    private InstagramServer server;
    /**
     * Kept from search() so a test can pause, stop and restart the same activity instance.
     */
    private ActivityController<MainActivity> launched;

    @Before
    public void startService() throws Exception {
        // "me" (1) follows alice (2); alice has a story and 30 posts, anna (3, private) and bob (4) have neither.
        JSONArray users = new JSONArray();
        // Each user's pk is its index plus one, so me=1, alice=2, anna=3, bob=4; only anna, at
        // index 2, is private.
        String[] names = {"me", "alice", "anna", "bob"};
        for (int i = 0; i < names.length; i++) {
            users.put(new JSONObject().put("pk", i + 1).put("username", names[i]).put("password", "pw").put("full_name", names[i].toUpperCase())
                    .put("is_private", i == 2));
        }
        JSONArray posts = new JSONArray();
        // Post ids run from 4096 (taken_at 1) up to 4125 (taken_at 30), all owned by alice.
        for (int i = 1; i <= 30; i++) posts.put(new JSONObject().put("id", String.valueOf(4096 + i - 1)).put("owner", 2).put("taken_at", i));
        // The single follow pair [1, 2] is me following alice, which gives alice one follower.
        JSONObject data = new JSONObject().put("users", users).put("follows", new JSONArray().put(new JSONArray().put(1).put(2)))
                .put("posts", posts).put("stories", new JSONArray().put(new JSONObject().put("id", "900_2").put("owner", 2).put("taken_at", 50)));
        server = new InstagramServer(data);
        // Port 0 lets the server pick a free port; the base URL it returns goes into a system
        // property that stopService clears again.
        System.setProperty("instagram.api.url", server.start(0));
        // Clears whatever earlier tests stored, so cached profiles or media do not carry over.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.deleteAll());
        ApiClient client = ApiClient.getInstance();
        // Logs in for real against the seeded server, so the session matches the server's "me"
        // account.
        SyntheticResponse.Auth result = client.userRequests.logIn("me", "pw", client.session.uuid);
        // The cast assumes the login succeeded; any other result type fails here with a
        // ClassCastException, before any test runs.
        String sdkData = ((SyntheticResponse.Auth.Success) result).data.optString("sdk_data");
        // Stores a StoryConfig keyed "1", the pk given to "me", filled from the login's sdk_data
        // and with its cutoff set to now.
        UserRepository.write((realm, none) -> {
            StoryConfig session = realm.createObject(StoryConfig.class, "1");
            session.applyCaption(sdkData);
            session.setCutoff(System.currentTimeMillis());
            return session;
        });
    }

    @After
    public void stopService() {
        server.stop();
        System.clearProperty("instagram.api.url");
    }


    /** The launcher, the profile tools tile, a search for "a". */
    private Activity search() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume, so the dashboard is on screen before the tile is
        // tapped.
        launched = Robolectric.buildActivity(feature.main.MainActivity.class, launcher).setup();
        Activity activity = launched.get();
        activity.findViewById(R.id.profile_tools_container).performClick();
        // Runs the tile's queued navigation so that search_input exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.search_input)).setText("a");
        activity.findViewById(R.id.button_search).performClick();
        // The query "a" matches alice and anna but not "me" or bob, so exactly two rows are
        // expected.
        await(() -> rows(activity, R.id.search_results_recycler_view) == 2);
        return activity;
    }

    /**
     * Returns -1 when the list is missing or not visible, so a wait on a count cannot pass while
     * the list is hidden.
     */
    private static int rows(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        return view == null || view.getVisibility() != View.VISIBLE ? -1 : view.getAdapter().getItemCount();
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // Robolectric lays nothing out by itself; without this measure and layout no view holders
        // exist and the lookup returns null. The list is 1080 px wide and at most 4000 px tall, so
        // position must fall within the rows that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The search, then a tap on alice's row. */
    private Activity openAlice() throws Exception {
        return openAlice(8);
    }

    /** The search, then a tap on alice's row; her grid shows that many posts. */
    private Activity openAlice(int posts) throws Exception {
        // Granting before the tap lets the tap open the profile instead of asking for the
        // permission again.
        shadowOf(app).grantPermissions(STORAGE);
        Activity activity = search();
        row(activity, R.id.search_results_recycler_view, 0).findViewById(R.id.relationship_container).performClick();
        // Waits for both the grid, which holds 8 posts for unpaid users and 25 with pro or after
        // the rewarded video, and alice's one story.
        await(() -> rows(activity, R.id.photos_list) == posts && rows(activity, R.id.stories_list) == 1);
        return activity;
    }

    /**
     * Reads post identities from the view model rather than the views, so order and duplicates can
     * be checked across pages.
     */
    private static List<String> postIds(Activity activity) {
        List<String> ids = new ArrayList<>();
        for (MediaCollection post : ((MainActivity) activity).getViewModel().getState().media) ids.add(post.l0());
        return ids;
    }

    private static String score(Activity activity) {
        TextView score = activity.findViewById(R.id.auth_status);
        // Gives "" when the view is absent, so waits that call endsWith keep polling instead of
        // throwing.
        return score == null ? "" : score.getText().toString();
    }

    private DownloadManager.Request lastDownload() {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Takes the most recently enqueued request, so each test checks the download its own last
        // tap started.
        return downloads.getRequest(downloads.getRequestCount() - 1);
    }

    @Test
    public void searchListsProfilesAndMarksThoseWithStoriesAfterAskingForStorage() throws Exception {
        Activity activity = search();
        // The search itself asks for storage, since the permission was never granted in this test.
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        View alice = row(activity, R.id.search_results_recycler_view, 0);
        assertEquals("alice", ((TextView) alice.findViewById(R.id.item_title)).getText().toString());
        // Alice has a story, so her avatar gets the error-background border; anna has none and
        // keeps border colour 0.
        assertEquals(activity.getColor(R.color.colorErrorBackground), ((CircleImageView) alice.findViewById(R.id.item_icon)).getBorderColor());
        View anna = row(activity, R.id.search_results_recycler_view, 1);
        assertEquals(0, ((CircleImageView) anna.findViewById(R.id.item_icon)).getBorderColor());
        // Without the permission a tap asks again and stays on the search.
        alice.findViewById(R.id.relationship_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search input is still present, which shows the tap did not navigate to alice's
        // profile.
        assertTrue(activity.findViewById(R.id.search_input) != null);
    }

    @Test
    public void searchedProfileShowsHeaderScoreStoriesAndTheFirstEightPosts() throws Exception {
        Activity activity = openAlice();
        assertEquals("ALICE", ((TextView) activity.findViewById(R.id.display_name)).getText().toString());
        // Follower count 1 comes from the one seeded follow, me to alice.
        assertEquals("1", ((TextView) activity.findViewById(R.id.followers_total)).getText().toString());
        await(() -> ((TextView) activity.findViewById(R.id.auth_status)).getText().toString().endsWith("profile."));
        // Unpaid: no load-more, and the rewarded ad that cannot load leaves the gate shut.
        assertEquals(View.GONE, activity.findViewById(R.id.photos_list_load_more).getVisibility());
        activity.findViewById(R.id.rewarded_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Ads cannot fill here, so the unpaid limit of 8 stays after the rewarded-video tap.
        assertEquals(8, rows(activity, R.id.photos_list));
        assertEquals(View.GONE, activity.findViewById(R.id.photos_list_load_more).getVisibility());

        // Back from the background, the screen asks for the profile again instead of staying empty.
        launched.pause().stop().restart().start().resume();
        // The profile, grid and story must be fetched again after the restart for these waits to
        // pass.
        await(() -> rows(activity, R.id.photos_list) == 8 && rows(activity, R.id.stories_list) == 1);
        assertEquals("ALICE", ((TextView) activity.findViewById(R.id.display_name)).getText().toString());
    }

    @Test
    public void aPrivateUnverifiedProfileIsScoredFromItsOwnNumbers() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        Activity activity = search();
        // Row 1 is anna, the private account with no posts or stories.
        row(activity, R.id.search_results_recycler_view, 1).findViewById(R.id.relationship_container).performClick();
        await(() -> score(activity).endsWith("profile."));
        assertEquals("Possibly a spam profile.", score(activity));
    }

    @Test
    public void proLoadMoreAddsTheNextPageAndTheNextProfileStartsEmpty() throws Exception {
        // A fake insights_pro purchase makes the session count as paid until the finally block
        // clears it.
        BillingClient.setPurchasesForTest(Collections.singletonList(
                new Purchase("{\"productId\":\"insights_pro\",\"purchaseToken\":\"t\"}", "")));
        try {
            // Paid users see 25 posts on the first page instead of 8.
            Activity activity = openAlice(25);
            List<String> firstPage = postIds(activity);
            activity.findViewById(R.id.photos_list_load_more).performClick();
            await(() -> rows(activity, R.id.photos_list) == 30);
            List<String> both = postIds(activity);
            // The first page stays first and in the same order after loading more.
            assertEquals(firstPage, both.subList(0, 25));
            // All 30 ids are distinct, so the second page adds only the 5 remaining posts and
            // repeats none.
            assertEquals(30, new HashSet<>(both).size());

            // Back returns to the search results, whose row 1 is anna.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            row(activity, R.id.search_results_recycler_view, 1).findViewById(R.id.relationship_container).performClick();
            await(() -> score(activity).endsWith("profile."));
            // Alice's posts do not carry over into the next profile's state.
            assertTrue(postIds(activity).isEmpty());
        } finally {
            // Cleared even when an assertion fails, so later tests run unpaid.
            BillingClient.setPurchasesForTest(Collections.<Purchase>emptyList());
        }
    }

    @Test
    public void unpaidAWatchedRewardedVideoLiftsTheLimitAndOffersLoadMore() throws Exception {
        // Lets the rewarded ad load and report a reward; reset in the finally block.
        RewardedAd.setFillForTest(true);
        try {
            Activity activity = openAlice();
            activity.findViewById(R.id.rewarded_video).performClick();
            // The reward raises the grid from 8 to 25 and hides the video button.
            await(() -> rows(activity, R.id.photos_list) == 25);
            assertEquals(View.GONE, activity.findViewById(R.id.rewarded_video).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.photos_list_load_more).getVisibility());
            List<String> firstPage = postIds(activity);
            activity.findViewById(R.id.photos_list_load_more).performClick();
            await(() -> rows(activity, R.id.photos_list) == 30);
            assertEquals(firstPage, postIds(activity).subList(0, 25));
        } finally {
            RewardedAd.setFillForTest(false);
        }
    }

    @Test
    public void hdProfilePictureIsShownAndDownloaded() throws Exception {
        Activity activity = openAlice();
        activity.findViewById(R.id.profile_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap on the picture opens a confirmation dialog; its positive button starts the
        // download.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The URL ends in alice's pk, 2.
        assertTrue(shadowOf(lastDownload()).getUri().toString().endsWith("/pic/2.jpg"));
    }

    @Test
    public void aPostOpensItsSheetAndDownloads() throws Exception {
        Activity activity = openAlice();
        // The grid's first row is post 4125, the one with the latest taken_at.
        row(activity, R.id.photos_list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.photo_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(lastDownload()).getUri().toString().endsWith("/media/4125.jpg"));
    }

    @Test
    public void aSharedPostLinkOpensThatPostsSheet() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/BAA/").setClass(app, MediaActivity.class);
        share.migrateExtraStreamToClipData(app); // as Android's startActivity does
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class, share).setup().get();
        // The sheet is added after the link is resolved, so the test waits for its fragment tag
        // before idling the looper.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("media_download_bottom_sheet") != null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(lastDownload()).getUri().toString().endsWith("/media/4096.jpg"));
    }

    @Test
    public void aCompletedDownloadPostsANotification() throws Exception {
        // As on a device, the public Pictures folder lies in the shared storage's root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        Activity activity = openAlice();
        activity.findViewById(R.id.profile_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager.Request request = lastDownload();
        // The shadow never finishes a download by itself; the status and the broadcast below stand
        // in for a completed transfer.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        request.setTitle("alice_profile_picture.jpg"); // Android names an untitled download after its file
        // The receiver identifies the download by the id in this broadcast.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(request).getId()));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("alice's profile picture.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Only the folder is compared: the trailing file name segment is stripped before matching
        // the FileProvider path.
        assertEquals("content://io.karn.insights.fileprovider/downloads/Insights/", open.getData().toString().replaceAll("[^/]+$", ""));
    }
}
