/*
 * Starts the app from its launcher intent against a local server that has one user and no follows,
 * then drives Settings, log out, the Pro screen, the rating prompt and the feedback sheet. Setup
 * stores a signed-in session whose cutoff is the current time, so a launch shows the dashboard
 * without a sync. The helpers launch, open and tap each end with idle, which advances the main
 * looper and also gives worker threads real time. Tear-down stops the server and restores the
 * process-wide night mode and attribution switches that the tests change.
 */
package feature.main.navigation;

import static app.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import app.ads.UserAttribution;
import app.client.ApiClient;
import app.features.ProFeature;
import app.features.RatingPromptFeature;
import app.model.StoryConfig;
import app.relations.UserRepository;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import common.widget.ItemContainer;
import feature.main.MainActivity;
import instagram.server.InstagramServer;
import io.karn.insights.R;
import io.karn.instagram.core.SyntheticResponse;
import io.realm.Realm;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowDialog;
import rating.RatingPreferences;

/** From the app's start: settings, log out, Pro, the rating prompt and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsProFeedbackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InstagramServer server;

    @Before
    public void startService() throws Exception {
        JSONArray users = new JSONArray();
        users.put(new JSONObject().put("pk", 1).put("username", "me").put("password", "pw").put("full_name", "Morgan Example"));
        // An empty follows array leaves every relationship count at zero; the dashboard sentence
        // below relies on this.
        server = new InstagramServer(new JSONObject().put("users", users).put("follows", new JSONArray()));
        System.setProperty("instagram.api.url", server.start(0));
        Realm.getDefaultInstance().executeTransaction(realm -> realm.deleteAll());
        // A stored session, synced just now (so opening the app does not sync).
        ApiClient client = ApiClient.getInstance();
        // Signs in for real and keeps the returned data, so the stored session carries what the
        // server issued.
        SyntheticResponse.Auth result = client.userRequests.logIn("me", "pw", client.session.uuid);
        String sdkData = ((SyntheticResponse.Auth.Success) result).data.optString("sdk_data");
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
        // Process-wide switches the settings tests turn.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        UserAttribution.instance.setAnalyticsEnabled(true);
        UserAttribution.instance.setTrackingEnabled(true);
    }

    /**
     * Resolves the activity class from the launcher intent rather than naming it, so the test
     * starts whatever the manifest declares; the cast then requires that class to be MainActivity.
     */
    private MainActivity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(type, launcher).setup().get();
        idle();
        return activity;
    }

    /**
     * Ten rounds, each moving the main looper's clock 50 ms and sleeping 10 ms, give 500 ms of
     * looper time and about 100 ms of wall time, so callbacks posted from background threads get a
     * chance to run.
     */
    private void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }


    /** The overflow menu's item, as a tap on it reaches the activity. */
    private MainActivity open(int menuItem) throws Exception {
        // Every call makes a new launch, so each test starts on a fresh activity.
        MainActivity activity = launch();
        assertTrue(shadowOf(activity).clickMenuItem(menuItem));
        idle();
        return activity;
    }

    private void tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads the stored user again on each call, so a check made after a tap sees the value the tap
     * wrote.
     */
    private static StoryConfig stored() {
        return UserRepository.currentUser();
    }

    @Test
    public void settingsSwitchesAreStoredAndAct() throws Exception {
        MainActivity activity = open(R.id.action_more);
        // The expected text is the package name, then the version name, then the version code in
        // parentheses.
        assertEquals("com.example.insights - 1.23.0 (308)", ((TextView) activity.findViewById(R.id.settings_text_version)).getText().toString());

        // One tap turns data collection off: the stored flag flips and attribution is disabled for
        // the whole process, which is why tear-down turns it back on.
        tap(activity, R.id.settings_switch_data_collection);
        assertTrue(stored().isAnalyticsDisabled());
        assertFalse(UserAttribution.attributionEnabled);
        // On again: Firebase Analytics collects again, from the "analytics_enabled" event on.
        tap(activity, R.id.settings_switch_data_collection);
        assertTrue(UserAttribution.attributionEnabled);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("Event analytics_enabled")));

        // Remote config allows background sync, so the notifications switch shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_container_notifications).getVisibility());
        // On from the start; a tap turns them off.
        tap(activity, R.id.settings_switch_notifications);
        // Notifications start enabled, so a single tap stores false.
        assertFalse(stored().isNotificationsEnabled());

        // Relationship management needs Pro; the billing stand-in answers unpaid.
        assertFalse(ProFeature.isPremium());
        // No purchase is registered in this class, so the relationship management row stays
        // hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.settings_container_relationship_management).getVisibility());

        Spinner window = activity.findViewById(R.id.settings_spinner_recent_unfollows);
        // Position 2 is the stored default; after selection 0 the idle lets the listener write
        // "daily" before it is read back.
        assertEquals(2, window.getSelectedItemPosition());
        window.setSelection(0);
        idle();
        assertEquals("daily", stored().getRecentUnfollowsType());
        // The window reads "day" in the spinner and in the dashboard's sentence.
        assertEquals("day", window.getSelectedItem().toString());
        activity.onBackPressed();
        idle();
        // Going back redraws the dashboard; with no follows the count is 0 and the sentence uses
        // the chosen window.
        assertEquals("0 accounts unfollowed you in the last day.",
                ((ItemContainer) activity.findViewById(R.id.recent_unfollows_container)).getContent().toString());

        // Last: the night mode recreates the activity.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_more));
        idle();
        tap(activity, R.id.settings_switch_dark_theme);
        assertTrue(stored().isDarkModeEnabled());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() throws Exception {
        MainActivity activity = open(R.id.action_more);
        // Logging out succeeds against the running server: the login screen is started and every
        // StoryConfig row is deleted.
        tap(activity, R.id.settings_button_logout);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("feature.login.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Realm.getDefaultInstance().where(StoryConfig.class).findAll().isEmpty());
    }

    @Test
    public void failedLogOutShowsItsMessage() throws Exception {
        MainActivity activity = open(R.id.action_more);
        // Stopping the server before the tap makes the sign-out request fail, so a toast shows and
        // the stored session is kept.
        server.stop();
        tap(activity, R.id.settings_button_logout);
        String message = activity.getString(R.string.warning_message_signout_failed);
        await(() -> message.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(stored() == null);
    }

    @Test
    public void proScreenListsFeaturesAndThePurchaseLeavesProLocked() throws Exception {
        MainActivity activity = open(R.id.action_pro);
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(R.id.epoxy_container), texts);
        // The first screenful of the list must already show this feature's text.
        assertTrue(texts.toString(), texts.contains("No ads"));
        // The subscribe button starts the purchase flow; unpaid, Pro stays locked.
        View subscribe = find(activity.findViewById(R.id.epoxy_container), "Upgrade for");
        assertTrue(subscribe.performClick());
        idle();
        assertFalse(ProFeature.isPremium());
        assertTrue(((TextView) subscribe).getText().toString().startsWith("Upgrade for"));
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.epoxy_container);
        // The RecyclerView binds only the rows in view, so the test scrolls to the last item and
        // collects again; texts keeps adding, so duplicates are harmless to contains.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        collect(list, texts);
        assertTrue(texts.toString(), texts.contains("More trends"));
        // Rewarded Pro runs "on_demand" (the code's only mode), so no timed-reward row shows.
        assertFalse(texts.toString().contains("Watch a video"));
        // The subscribe button starts the purchase flow; unpaid, Pro stays locked.
    }

    /**
     * Depth-first search that returns the first match or null; a view that is not a ViewGroup ends
     * its branch after its own check.
     */
    private static View find(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) return found;
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with all of its children, so text inside a GONE
        // container is never collected.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private MainActivity launchWithPrompt() throws Exception {
        // The open count is stored before launch so the dashboard shows the rating prompt; the
        // assertion below fails the test if it does not.
        RatingPreferences.preferences(app).edit().putInt("rating_application_open_count", 24).commit();
        MainActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rating_container).getVisibility());
        return activity;
    }

    @Test
    public void happyRatingOpensThePlayStore() throws Exception {
        MainActivity activity = launchWithPrompt();
        // The first positive tap answers the prompt and the second starts the store page; the test
        // expects the started intent's data to contain id= followed by this package name.
        tap(activity, R.id.rating_positive);
        tap(activity, R.id.rating_positive);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started.getDataString(), started.getDataString().contains("id=" + activity.getPackageName()));
        assertEquals(View.GONE, activity.findViewById(R.id.rating_container).getVisibility());
    }

    @Test
    public void dismissHidesThePromptForGood() throws Exception {
        MainActivity activity = launchWithPrompt();
        tap(activity, R.id.hide_container);
        assertEquals(View.GONE, activity.findViewById(R.id.rating_container).getVisibility());
        // Dismissing writes a preference, so the prompt feature reads as disabled on later checks
        // and not only in this layout.
        assertFalse(RatingPromptFeature.instance.isEnabled(activity));
    }

    @Test
    public void sadFeedbackIsSavedOrAnsweredWithTheStalkersNotice() throws Exception {
        MainActivity activity = launchWithPrompt();
        // The first negative tap reveals the feedback input; resetting the dialog record makes
        // sure the latest dialog checked below comes from the second tap.
        tap(activity, R.id.rating_negative);
        ShadowDialog.reset();
        ((EditText) activity.findViewById(R.id.feedback_input)).setText("Who viewed my profile?");
        // Text asking who viewed the profile is answered with a dialog whose title is the stalkers
        // warning header, and the prompt stays up for another try.
        tap(activity, R.id.rating_negative);
        assertEquals(activity.getString(R.string.warning_stalkers_header),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());

        ((EditText) activity.findViewById(R.id.feedback_input)).setText("Please add dark charts");
        // Ordinary text is saved to the Firestore collection "feedback" under the field
        // "feedback", and the prompt is hidden.
        tap(activity, R.id.rating_negative);
        List<String> saved = new ArrayList<>();
        for (DocumentSnapshot doc : FirebaseFirestore.getInstance().collection("feedback").get().getResult().getDocuments()) {
            saved.add(String.valueOf(doc.get("feedback")));
        }
        assertTrue(saved.toString(), saved.contains("Please add dark charts"));
        assertEquals(View.GONE, activity.findViewById(R.id.rating_container).getVisibility());
    }

    @Test
    public void reportAnIssueOpensItsSheetFromSettings() throws Exception {
        MainActivity activity = open(R.id.action_more);
        tap(activity, R.id.settings_button_report_issue);
        // Settings sits two levels down: the activity's primary navigation fragment hosts it as
        // its own primary fragment, and the sheet is added to the settings fragment's child
        // manager under the tag "report_issue_bottom_sheet".
        Fragment settings = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(settings.getChildFragmentManager().findFragmentByTag("report_issue_bottom_sheet") != null);
    }
}
