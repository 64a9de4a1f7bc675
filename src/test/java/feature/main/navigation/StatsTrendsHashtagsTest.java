/*
 * Builds a small follow graph and three posts on a local server, launches the app with a session
 * that has never synced, and waits until the sync has stored the counts. Each test then opens one
 * dashboard tile and reads the shown text through screen(), which walks the whole window. That
 * walk also records the numbers in NumberFocusContainer views and the size of each tag's post
 * list, so assertions are simple list lookups. Native graphics mode is used because the tests
 * encode and decode a real bitmap and send touches to a drawn chart.
 */
package feature.main.navigation;

import static app.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.client.ApiClient;
import app.feed.TagMediaAdapter;
import app.model.StoryConfig;
import app.relations.RelationshipRepository;
import app.relations.UserRepository;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import common.widget.NumberFocusContainer;
import instagram.server.InstagramServer;
import io.karn.insights.R;
import io.karn.instagram.core.SyntheticResponse;
import io.realm.Realm;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * From the app's start (as AppStartTest): the dashboard's statistics, trends, hashtag
 * recommendations and tag performance tiles, after a sync of "me"'s posts, likers and captions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatsTrendsHashtagsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InstagramServer server;
    private Activity activity;

    @Before
    public void startAndSync() throws Exception {
        // "me" (1) follows alice (2) and dave (4); alice, bob (3) and carol (5) follow "me".
        JSONArray users = new JSONArray();
        // Users get pks 1 to 5 in array order: me, alice, bob, dave, carol.
        String[] names = {"me", "alice", "bob", "dave", "carol"};
        for (int i = 0; i < names.length; i++) {
            users.put(new JSONObject().put("pk", i + 1).put("username", names[i]).put("password", "pw").put("full_name", names[i]));
        }
        JSONArray follows = new JSONArray();
        // Edges are [follower, followee]: pk 1 follows 2 and 4, and 2, 3 and 5 follow 1, so there
        // are 3 followers, 2 followings and 1 mutual (pk 2).
        for (int[] edge : new int[][] {{1, 2}, {1, 4}, {2, 1}, {3, 1}, {5, 1}}) {
            follows.put(new JSONArray().put(edge[0]).put(edge[1]));
        }
        // Likes 2, 1 and 2, comments 3, 0 and 0; carol likes nothing, so she is the one ghost.
        JSONArray posts = new JSONArray()
                .put(post("11_1", "Beach day #sunset #beach", 3, 2, 3))
                .put(post("12_1", "#sunset again", 0, 2))
                .put(post("13_1", "#beach walk #solo", 0, 2, 3));
        // The three posts are added to the same server document as the users and follows, so the
        // launch sync fetches them.
        server = new InstagramServer(new JSONObject().put("users", users).put("follows", follows).put("posts", posts));
        System.setProperty("instagram.api.url", server.start(0));
        Realm.getDefaultInstance().executeTransaction(realm -> realm.deleteAll());

        ApiClient client = ApiClient.getInstance();
        SyntheticResponse.Auth result = client.userRequests.logIn("me", "pw", client.session.uuid);
        String sdkData = ((SyntheticResponse.Auth.Success) result).data.optString("sdk_data");
        UserRepository.write((realm, none) -> {
            StoryConfig session = realm.createObject(StoryConfig.class, "1");
            session.applyCaption(sdkData);
            // A cutoff of 0 makes the launch start a sync; without one the dashboard would have
            // nothing to show.
            session.setCutoff(0);
            return session;
        });
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        // Waits for the sync to finish and for the ghost count to reach 1: pk 5 follows but likes
        // no post, while pks 2 and 3 each like at least one.
        await(() -> !((feature.main.MainActivity) activity).getViewModel().getState().syncing
                && ((feature.main.MainActivity) activity).getViewModel().getState().statsGhostFollowerCount == 1);
    }

    @After
    public void stopService() {
        server.stop();
        System.clearProperty("instagram.api.url");
    }

    /**
     * Builds a post owned by pk 1 with a fixed taken_at and one liker entry per pk given, so its
     * like count is the number of likers.
     */
    private static JSONObject post(String id, String caption, int comments, int... likers) throws Exception {
        JSONArray pks = new JSONArray();
        for (int pk : likers) pks.put(pk);
        return new JSONObject().put("id", id).put("owner", 1).put("caption", caption).put("taken_at", 1_600_000_000)
                .put("comment_count", comments).put("likers", pks);
    }


    /** Taps a dashboard tile and waits until the screen shows the text. */
    private List<String> open(int tile, String shown) throws InterruptedException {
        // The new screen fills in asynchronously, so the method waits for a known text and then
        // returns a fresh walk of the whole window.
        activity.findViewById(tile).performClick();
        await(() -> screen().contains(shown));
        return screen();
    }

    private List<String> screen() {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        // Number containers add their value as a string, so numeric tiles can be checked like
        // text.
        if (view instanceof NumberFocusContainer) texts.add(String.valueOf(((NumberFocusContainer) view).getNumber()));
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof TagMediaAdapter) {
            // Each hashtag's post list shows up as "posts: n", so the tag test can count lists
            // without reading their rows.
            texts.add("posts: " + ((RecyclerView) view).getAdapter().getItemCount());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void statisticsShowTheSyncedAveragesAndEngagement() throws Exception {
        // Likes 2, 1 and 2 average 5 / 3 = 1.667; comments 3, 0 and 0 average 3 / 3 = 1.000; the
        // disclaimer is the plural string for a count of 3.
        List<String> shown = open(R.id.stats_container, "1.667");
        assertTrue(shown.toString(), shown.contains("1.000"));
        assertTrue(shown.toString(), shown.contains("66.667"));
        assertTrue(shown.toString(), shown.contains(app.getResources().getQuantityString(R.plurals.stats_disclaimer, 3, 3)));
    }

    @Test
    public void trendsChartTheStoredDailyCountsWithAveragesAndTooltips() throws Exception {
        // Yesterday's stored counts beside today's from the sync.
        long yesterday = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS;
        Realm.getDefaultInstance().executeTransaction(realm -> {
            // Yesterday's stored points sit beside today's synced counts, so each average covers
            // two days where both exist.
            RelationshipRepository.INSTANCE.saveTrend(realm, "followers", 1, yesterday);
            RelationshipRepository.INSTANCE.saveTrend(realm, "fans", 4, yesterday);
        });
        List<String> shown = open(R.id.trends_container, "2.0");
        View chart = activity.findViewById(R.id.relationship_chart);
        // Followers (1 + 3) / 2 = 2.0; following has only today's 2 = 2.0; fans (4 + 2) / 2 = 3.0,
        // where today's 2 are pks 3 and 5, who are not followed back; mutual has only today's 1 =
        // 1.0.
        assertEquals("2.0", ((TextView) activity.findViewById(R.id.followers_average).findViewById(R.id.item_number)).getText().toString());
        assertEquals("2.0", ((TextView) activity.findViewById(R.id.following_average).findViewById(R.id.item_number)).getText().toString());
        assertEquals("3.0", ((TextView) activity.findViewById(R.id.fans_average).findViewById(R.id.item_number)).getText().toString());
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.mutual_average).findViewById(R.id.item_number)).getText().toString());

        // A touch at the right edge (today) shows that day's values.
        long now = SystemClock.uptimeMillis();
        // A down event one pixel inside the right edge lands on today's point, so the tooltip
        // shows 3 followers and 2 followings.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth() - 1, 10, 0));
        String tooltip = ((TextView) activity.findViewById(R.id.relationship_tooltip)).getText().toString();
        assertTrue(tooltip, tooltip.contains("Followers: 3.0") && tooltip.contains("Following: 2.0"));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.trends_tooltip)));
    }

    @Test
    public void aPickedPhotoGivesHashtagChipsAndTheChosenOnesAreCopied() throws Exception {
        activity.findViewById(R.id.hashtag_recommendations_container).performClick();
        await(() -> activity.findViewById(R.id.image_labelling_bitmap_container) != null);
        activity.findViewById(R.id.image_labelling_bitmap_container).performClick();
        // The picker is a chooser whose EXTRA_INTENT carries the actual GET_CONTENT request for
        // images.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent request = picker.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());

        // The user picks an all-blue photo.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = new File(app.getCacheDir(), "blue.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        System.gc();
        await(() -> ((ChipGroup) activity.findViewById(R.id.suggested_tags)).getChildCount() > 0);
        ChipGroup chips = activity.findViewById(R.id.suggested_tags);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) tags.add(((Chip) chips.getChildAt(i)).getText().toString());
        // The chips appear in the labeller's order, and the test expects exactly these five.
        assertEquals(List.of("blue", "sky", "ocean", "sea", "bluesky"), tags);

        // Two chosen chips go to the clipboard from the toolbar's copy item.
        ((Chip) chips.getChildAt(1)).performClick();
        ((Chip) chips.getChildAt(3)).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#sky #sea", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aCancelledOrFailedPickLeavesNoTagsAndCopyAsksForOne() throws Exception {
        activity.findViewById(R.id.hashtag_recommendations_container).performClick();
        await(() -> activity.findViewById(R.id.image_labelling_bitmap_container) != null);
        activity.findViewById(R.id.image_labelling_bitmap_container).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Cancelling ends the loading state, so the copy item answers again.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.suggested_tags).getVisibility());
        // So does a picked file that is no picture.
        File notAPicture = new File(app.getCacheDir(), "notes.txt");
        java.nio.file.Files.writeString(notAPicture.toPath(), "not a picture");
        activity.findViewById(R.id.image_labelling_bitmap_container).performClick();
        // A text file that cannot be decoded as a picture also yields no chips, and the test waits
        // for the loading state to end before using copy.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(notAPicture)));
        await(() -> !((feature.main.MainActivity) activity).getViewModel().getState().syncing);
        shadowOf(activity).clickMenuItem(R.id.action_copy);
        // With no chip chosen, copy shows a toast and leaves the clipboard empty.
        assertEquals("Please select at least one tag to copy.", ShadowToast.getTextOfLatestToast());
        assertTrue(!((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void tagPerformanceShowsLikesPerHashtagOfTwoOrMorePosts() throws Exception {
        // Only tags used on two or more posts are listed: #sunset has likes 2 and 1, shown as
        // average 1 with max 2 and min 1; #beach has 2 and 2; #solo, on one post, is left out.
        List<String> shown = open(R.id.tag_performace_container, "Average likes: 1");
        assertTrue(shown.toString(), shown.contains("Max: 2, Min: 1"));
        assertTrue(shown.toString(), shown.contains("#sunset") && shown.contains("#beach"));
        assertTrue(shown.toString(), shown.contains("Average likes: 2") && shown.contains("Max: 2, Min: 2"));
        assertTrue(shown.toString(), !shown.contains("#solo"));
        // Each listed tag's post list holds its two posts, so exactly two "posts: 2" entries
        // appear.
        assertEquals(shown.toString(), 2, shown.stream().filter("posts: 2"::equals).count());
    }
}
