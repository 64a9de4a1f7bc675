/*
 * Robolectric tests that boot the real application and launcher activity against a local
 * in-process server seeded with five users and five follow edges. They check the navigation, the
 * synced counts, the periodic sync registration and refresh throttling. Each test starts a fresh
 * server, points the app at it through a system property and empties the default Realm. signIn
 * stores the session that a real login returns, and await blocks until the given condition holds,
 * so asynchronous work has reached the views before anything is asserted.
 */
package app;

import static app.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.client.ApiClient;
import app.model.StoryConfig;
import app.relations.UserRepository;
import common.widget.NumberFocusContainer;
import instagram.server.InstagramServer;
import io.karn.insights.R;
import io.karn.instagram.core.SyntheticResponse;
import io.realm.Realm;
import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as Android runs it: the manifest's Application (common.Insights), then the
 * launcher activity, against the Instagram stand-in. printMainScreen prints what the main screen
 * shows (README: mvn -B -o test -Dtest=AppStartTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * The application Robolectric builds from the manifest; launch and the account assertions both
     * use it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private InstagramServer server;

    @Before
    public void startService() throws Exception {
        // "me" (1) follows alice (2) and dave (4); alice, bob (3) and carol (5) follow "me".
        JSONArray users = new JSONArray();
        String[] names = {"me", "alice", "bob", "dave", "carol"};
        for (int i = 0; i < names.length; i++) {
            // pk runs from 1 to 5 in array order, so index 0 becomes pk 1, the only user whose
            // full name differs from its username.
            users.put(new JSONObject().put("pk", i + 1).put("username", names[i]).put("password", "pw")
                    .put("full_name", i == 0 ? "Morgan Example" : names[i]));
        }
        JSONArray follows = new JSONArray();
        // Each pair reads follower then followee, so {1, 2} is pk 1 following pk 2.
        for (int[] edge : new int[][] {{1, 2}, {1, 4}, {2, 1}, {3, 1}, {5, 1}}) {
            follows.put(new JSONArray().put(edge[0]).put(edge[1]));
        }
        server = new InstagramServer(new JSONObject().put("users", users).put("follows", follows));
        // start(0) asks for any free port, and the returned base URL goes into the system property
        // that tells the app where to send requests.
        System.setProperty("instagram.api.url", server.start(0));
        // Clears every table, so a config left by an earlier test never counts as a login.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.deleteAll());
    }

    @After
    public void stopService() {
        server.stop();
        // Clearing the property keeps a later test from sending requests to a stopped server.
        System.clearProperty("instagram.api.url");
    }

    /** Launches the manifest's launcher activity as the home screen would. */
    private Activity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is resolved from the manifest's launch intent instead of being named, so the
        // test follows whatever activity the manifest declares as launcher.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launcher);
        // setup runs create, start, postCreate, resume and visible, so the activity is fully shown
        // when it is returned.
        return controller.setup().get();
    }

    /** What the login screen stores: the session of "me", with the last sync at the given time. */
    private void signIn(long lastSync) {
        ApiClient client = ApiClient.getInstance();
        // Logs in against the local server with the client's own session uuid; the cast on the
        // next line requires success, so a failed login ends the test with ClassCastException.
        SyntheticResponse.Auth result = client.userRequests.logIn("me", "pw", client.session.uuid);
        String sdkData = ((SyntheticResponse.Auth.Success) result).data.optString("sdk_data");
        UserRepository.write((realm, none) -> {
            // Primary key "1" creates the single config row that findConfig returns from then on.
            StoryConfig session = realm.createObject(StoryConfig.class, "1");
            session.applyCaption(sdkData);
            // A value of 0 makes the data look never synced, which forces a sync at launch.
            session.setCutoff(lastSync);
            return session;
        });
    }


    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // the number as the tile shows it, not only as the container holds it
        return view instanceof NumberFocusContainer ? String.valueOf(((TextView) view.findViewById(R.id.item_number)).getText())
                : String.valueOf(((TextView) view).getText());
    }

    @Test
    public void withoutSessionTheLauncherOpensLogin() throws Exception {
        // Setup emptied the Realm, so there is no config and the launcher forwards to login
        // instead of showing the main screen.
        Activity activity = launch();
        // getNextStartedActivity reports the intent the activity started, without launching it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("feature.login.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void staleDataIsSyncedAndTheDashboardShowsTheProfile() throws Exception {
        // Never synced: older than 15 minutes, so opening the app runs a sync first.
        signIn(0);
        Activity activity = launch();
        // Waits for the sync to fill in the profile before any count is read.
        await(() -> "Morgan Example".equals(text(activity, R.id.display_name)));
        assertEquals("me", text(activity, R.id.username));
        // The counts follow from the edges: pk 1 is followed by 2, 3 and 5 (3) and follows 2 and 4
        // (2); mutual is pk 2 alone (1); fans, who follow but are not followed back, are 3 and 5
        // (2); unrequited, followed but not following back, is pk 4 (1).
        assertEquals("3", text(activity, R.id.followers_total_container));
        assertEquals("2", text(activity, R.id.following_total_container));
        // The mutual tile is awaited separately from the profile name, since it may fill in after
        // it.
        await(() -> "1".equals(text(activity, R.id.mutual_container)));
        assertEquals("2", text(activity, R.id.fans_container));
        assertEquals("1", text(activity, R.id.unrequited_container));
        // A finished sync leaves a nonzero cutoff in place of the 0 that signIn stored.
        assertTrue(UserRepository.currentUser().getCutoff() > 0);
        // No remote config values are published here, so no alert banner.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.status_container).getVisibility());
        // The sync account and its hourly sync are registered at start.
        android.accounts.Account account = new android.accounts.Account("Insights", app.getString(R.string.sync_account_type));
        assertEquals(1, android.accounts.AccountManager.get(app).getAccountsByType(account.type).length);
        // getPeriodicSyncs reports the period in seconds; only the first registered entry is
        // checked.
        assertEquals(3600L, android.content.ContentResolver.getPeriodicSyncs(account,
                app.getString(R.string.sync_content_authority)).get(0).period);
    }

    @Test
    public void secondRefreshWithinThreeMinutesShowsTheDisclaimer() throws Exception {
        signIn(0);
        Activity activity = launch();
        await(() -> "Morgan Example".equals(text(activity, R.id.display_name)));
        // The toolbar's sync icon: the second tap within three minutes of a sync asks first.
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View sync = null;
        // The last ImageButton child wins; a toolbar with none leaves sync null, and the clicks
        // below then throw.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) sync = toolbar.getChildAt(i);
        }
        View icon = sync;
        // The launch synced once; a tap syncs again. Both are on record, the last one just now.
        await(() -> !((feature.main.MainActivity) activity).getViewModel().getState().syncing);
        // (more than five minutes after the last background sync, which the sync itself checks)
        UserRepository.update(config -> {
            // 6 * 60 * 1000 = 360000 ms, six minutes back, which is past the five-minute limit.
            config.setCutoff(System.currentTimeMillis() - 6 * 60 * 1000L);
            return Unit.INSTANCE;
        });
        icon.performClick();
        // A syncList of size 2 means the launch sync and this tap's sync are both on record.
        await(() -> ((feature.main.MainActivity) activity).getViewModel().getState().syncList.size() == 2
                && !((feature.main.MainActivity) activity).getViewModel().getState().syncing);
        // The first manual tap syncs without asking, so no dialog exists yet.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null);
        // This tap comes seconds after the last sync, inside the three-minute window, so it must
        // ask before syncing.
        icon.performClick();
        // Idling the main looper runs the posted click work, so the dialog exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // Checking the title shows the dialog is the disclaimer and not some other dialog.
        assertEquals(activity.getString(R.string.sync_disclaimer_title),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void printMainScreen() throws Exception {
        signIn(0);
        Activity activity = launch();
        // Waits for the last count to fill in, so the printout and picture show synced data.
        await(() -> "1".equals(text(activity, R.id.mutual_container)));
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("---- main screen ----");
        texts.forEach(System.out::println);
        System.out.println("---------------------");

        // A picture of the screen, where Robolectric's native graphics draws it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A fixed 1080 by 1920 layout gives the picture a known size, whatever display Robolectric
        // emulates.
        root.layout(0, 0, 1080, 1920);
        // ARGB_8888 uses 4 bytes per pixel: 1080 * 1920 * 4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file lands under the test run's working directory.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
        assertTrue(texts.contains("Morgan Example"));
    }

    /**
     * Depth-first walk in child order; a view that is not VISIBLE is skipped together with its
     * whole subtree, so hidden views add nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // A count tile adds its number, and its child text views are visited afterwards as well,
        // so the same number may appear twice.
        if (view instanceof NumberFocusContainer) texts.add(String.valueOf(((NumberFocusContainer) view).getNumber()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
