/*
 * Runs LoginActivity end to end against an InstagramServer seeded with four accounts. One logs in
 * with a password alone, one needs a two-factor code, one gets a challenge with a masked email and
 * phone, and one has its two-factor code from an authenticator app. startApp writes a remote
 * config file holding one alert, initializes Firebase, remote config, an in-memory Realm and the
 * ApiClient factory, then builds the activity. The helpers type into fields, tap and idle, and
 * wait for toasts or activity starts. assertSignedInAs checks the started MainActivity intent and
 * the session stored in Realm.
 */
package feature.login;

import static app.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.client.ApiClient;
import app.feedback2.RemoteConfigController;
import app.model.StoryConfig;
import app.relations.UserRepository;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import instagram.server.InstagramServer;
import io.karn.insights.R;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen as a user runs it, against the Instagram stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {
    private InstagramServer server;
    private LoginActivity activity;
    private File published;

    @Before
    public void startApp() throws Exception {
        // Each account carries the fields that choose its login path: two_factor_code,
        // challenge_code with masked contacts, or totp_two_factor_on on top of a two-factor code.
        JSONArray users = new JSONArray()
                .put(new JSONObject().put("pk", 1).put("username", "me").put("password", "secret"))
                .put(new JSONObject().put("pk", 2).put("username", "guarded").put("password", "pw").put("two_factor_code", "123456"))
                .put(new JSONObject().put("pk", 3).put("username", "checked").put("password", "pw").put("challenge_code", "777")
                        .put("email", "c***@example.com").put("phone_number", "+1 ***-**55"))
                .put(new JSONObject().put("pk", 4).put("username", "authapp").put("password", "pw").put("two_factor_code", "654321")
                        .put("totp_two_factor_on", true));
        server = new InstagramServer(new JSONObject().put("users", users));
        // The client reads the server's base address from this property, and stopService clears
        // it.
        System.setProperty("instagram.api.url", server.start(0));

        // What the app's start (common.Insights) does, the operator having published one alert for this version.
        published = File.createTempFile("remote-config", ".json");
        Files.write(published.toPath(), new JSONObject().put("current_alerts", new JSONArray()
                .put(new JSONObject().put("version", 308).put("message", "Logins are slow today."))).toString().getBytes());
        // The file's path goes into a system property before initializeApp and fetchAndActivate
        // run. stopService clears the property and deletes the file.
        System.setProperty("firebase.remoteconfig.file", published.getPath());
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        RemoteConfigController.INSTANCE.init(app);
        // Defaults come from the app's default_config XML, and fetchAndActivate then applies the
        // fetched values over them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        Realm.init(app);
        // The Realm is named after this test instance's toString and deleted first, so every test
        // starts with an empty store and no current user.
        RealmConfiguration config = new RealmConfiguration.Builder().name(toString()).inMemory().build();
        Realm.deleteRealm(config);
        Realm.setDefaultConfiguration(config);
        // The configure lambda changes nothing and just returns Unit.
        ApiClient.factory.initialize(app, configure -> Unit.INSTANCE);

        // setup() takes the activity through create, start and resume, so the form and the remote
        // alert banner are in place before each test.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stopService() {
        server.stop();
        System.clearProperty("instagram.api.url");
        System.clearProperty("firebase.remoteconfig.file");
        published.delete();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        // Idling runs only what the click posted to the main looper. Replies from the server
        // arrive later, which is why the tests still await them.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Waits for a toast that holds the text (a failed request shows the service's answer). */
    private void awaitToast(String text) throws InterruptedException {
        // The null check comes first because there may be no toast yet. contains, rather than
        // equals, allows extra text around the service's message.
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text));
    }

    private void logIn(String username, String password) {
        type(R.id.username, username);
        type(R.id.password, password);
        tap(R.id.login_button_sign_in);
    }

    private void assertSignedInAs(String pk) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The assignment inside the lambda keeps the intent that await found, because
        // getNextStartedActivity removes it from the queue.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("feature.main.MainActivity", started[0].getComponent().getClassName());
        // The default of true makes this pass only when the extra is present and false.
        assertFalse(started[0].getBooleanExtra("validate", true));
        StoryConfig session = UserRepository.currentUser();
        assertEquals(pk, session.getTag());
        // The user's pk as the tag and a non-empty caption copy show that the session data was
        // stored for that account.
        assertFalse(session.getCaptionCopy().isEmpty());
    }

    @Test
    public void passwordLoginSavesTheSessionAndOpensTheMainScreen() throws Exception {
        logIn("me", "secret");
        assertSignedInAs("1");
    }

    @Test
    public void wrongPasswordShowsTheServiceMessageAndStaysSignedOut() throws Exception {
        logIn("me", "nope");
        awaitToast("The password you entered is incorrect. Please try again.");
        // Null means no activity was started. A refused login also leaves no stored user.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(UserRepository.currentUser());
    }

    @Test
    public void emptyFieldsAndNoNetworkAreRejectedBeforeAnyRequest() {
        // A username of one space counts as invalid, and the toast is already there without
        // waiting, so no request was needed to reject it.
        logIn(" ", "secret");
        assertEquals(activity.getString(R.string.error_invalid_username), ShadowToast.getTextOfLatestToast());
        logIn("me", "");
        assertEquals(activity.getString(R.string.error_invalid_password), ShadowToast.getTextOfLatestToast());

        // A null active network is how the app is made to see no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        logIn("me", "secret");
        assertEquals(activity.getString(R.string.error_no_network), ShadowToast.getTextOfLatestToast());
        // Idling 200 ms gives any request that slipped through time to start an activity before
        // the test checks that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void twoFactorCodeIsCheckedThenLogsIn() throws Exception {
        logIn("guarded", "pw");
        // The code field appears only after the server replies, so the test waits for it. For this
        // account, which has no authenticator flag, the SMS switch stays hidden.
        await(() -> activity.findViewById(R.id.two_factor_input) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.login_button_switch_to_sms).getVisibility());

        // The code is typed with a space, as grouped digits. Because "123 456" later succeeds
        // against the server's 123456, the space does not count.
        type(R.id.two_factor_input, "000 000");
        tap(R.id.login_button_validate);
        awaitToast("Please check the security code and try again.");

        type(R.id.two_factor_input, "123 456");
        tap(R.id.login_button_validate);
        assertSignedInAs("2");
    }

    @Test
    public void authenticatorAccountCanSwitchToSmsWhichResendsTheCode() throws Exception {
        logIn("authapp", "pw");
        await(() -> activity.findViewById(R.id.login_button_switch_to_sms) != null
                && activity.findViewById(R.id.login_button_switch_to_sms).getVisibility() == View.VISIBLE);

        // The stand-in answers the resend with a new identifier, which the code is then checked against.
        tap(R.id.login_button_switch_to_sms);
        // The switch button hides once the resend has been answered.
        await(() -> activity.findViewById(R.id.login_button_switch_to_sms).getVisibility() == View.GONE);
        type(R.id.two_factor_input, "654 321");
        tap(R.id.login_button_validate);
        assertSignedInAs("4");
    }

    @Test
    public void challengeSendsTheCodeToTheChosenContactThenLogsIn() throws Exception {
        logIn("checked", "pw");
        // The phone option becoming visible shows that the challenge choices have arrived from the
        // server.
        await(() -> activity.findViewById(R.id.challenge_method_phone_submit) != null
                && activity.findViewById(R.id.challenge_method_phone_submit).getVisibility() == View.VISIBLE);
        assertEquals("Email: c***@example.com", ((TextView) activity.findViewById(R.id.challenge_method_email_submit)).getText().toString());

        tap(R.id.challenge_method_phone_submit);
        // Choosing the phone sends the code, and only then does the input for it appear.
        await(() -> activity.findViewById(R.id.challenge_auth_input) != null);
        type(R.id.challenge_auth_input, "777");
        tap(R.id.login_button_validate);
        assertSignedInAs("3");
    }

    @Test
    public void facebookNoticeOpensInstagramHelp() {
        tap(R.id.login_button_facebook_sign_in);
        // This sign-in button opens a notice dialog rather than starting a login.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.warning_facebook_login_header),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        // The negative button leaves the app for a help page through an intent whose data is the
        // page's address.
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://help.instagram.com/409847499070242", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void screenShowsThePolicyLinksAndTheRemoteAlert() {
        Spanned disclaimer = (Spanned) ((TextView) activity.findViewById(R.id.login_disclaimer)).getText();
        URLSpan[] links = disclaimer.getSpans(0, disclaimer.length(), URLSpan.class);
        // The disclaimer's spans come back in text order: the privacy link first, then the FAQ.
        assertEquals("https://app.example/insights/privacy", links[0].getURL());
        assertEquals("https://app.example/insights/faq", links[1].getURL());

        View banner = activity.findViewById(R.id.status_container);
        // The banner shows the message of the single alert in the published file.
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Logins are slow today.", ((TextView) banner.findViewById(R.id.view_content)).getText().toString());
    }
}
