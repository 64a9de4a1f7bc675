/*
 * Hosts the login navigation graph and serves as the view that LoginPresenter drives. The
 * constructor sets up a lazily created presenter and six RxJava subjects, and onCreate loads the
 * layout, attaches this activity to the presenter, styles the collapsing toolbar and refreshes the
 * API session. After that the presenter calls render, setStatus and showMessage, and it gets the
 * subjects through the observe methods. Every view lookup goes through findCachedView, so lookups
 * only find views once setContentView has run in onCreate.
 */
package feature.login;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import common.base.BaseActivity;

import app.feedback.ReportIssueSheet;
import app.login.LoginPresenter;
import app.login.LoginState;
import app.login.LoginStateStore;
import app.client.ApiClient;
import app.feedback2.RemoteConfigController;
import app.ads.UserAttribution;
import app.insights.InsightsHelper;

import io.karn.insights.R;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.NavHost;
import androidx.navigation.Navigation;

import timber.log.Timber;

public final class LoginActivity extends BaseActivity<LoginPresenter> implements NavHost, LoginStateStore {
    /**
     * Created on first use by findCachedView and maps a view id to the view found for it; a null
     * result is stored too, but get returns null for it as well, so that id is looked up again on
     * the next call.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Holds the presenter until the first getValue, which comes from getViewModel in onCreate,
     * when the activity already has the ViewModelStore that ViewModelProvider needs.
     */
    public final Lazy<LoginPresenter> viewModel$delegate;
    /**
     * A PublishSubject emits only to subscribers present at the moment of emission; nothing in
     * this class calls onNext, so these serve only as streams handed out by the observe methods.
     */
    public final PublishSubject<Pair<String, String>> loginRequests;
    public final PublishSubject<String> urlClicks;
    public final PublishSubject<Unit> signInClicks;
    public final PublishSubject<String> messageEvents;
    public final PublishSubject<String> titleEvents;
    public final PublishSubject<Unit> reportIssueClicks;

    public LoginActivity() {
        // Creates the view model on first access
        final class ViewModelInitializer extends Lambda<LoginPresenter> implements Function0<LoginPresenter> {
            @Override
            public LoginPresenter invoke() {
                return new ViewModelProvider(LoginActivity.this).get(LoginPresenter.class);
            }

            public ViewModelInitializer() {
                // Arity 0 matches the zero-argument invoke of Function0.
                super(0);
            }
        }
        viewModel$delegate = kotlin.LazyKt.lazy(new ViewModelInitializer());
        loginRequests = PublishSubject.create();
        urlClicks = PublishSubject.create();
        signInClicks = PublishSubject.create();
        messageEvents = PublishSubject.create();
        titleEvents = PublishSubject.create();
        reportIssueClicks = PublishSubject.create();
    }

    @Override
    public void render(LoginState state) {
        Timber.d("Login activity rendering. %s", state);

        // While a login is in progress, every render asks InsightsHelper for analytics metadata;
        // the returned value is not used here.
        if (state.loggingIn) {
            InsightsHelper.instance.getAnalyticsMetadata(this);
        }

        // Show disclaimer and report issue for specific fragment
        TextView loginDisclaimer = (TextView) findCachedView(R.id.login_disclaimer);
        // A null destination, or any destination other than loginFragment, hides the disclaimer;
        // the report-issue check below is the same test in negated form.
        NavDestination disclaimerDestination = getNavController().getCurrentDestination();
        loginDisclaimer.setVisibility(disclaimerDestination != null && disclaimerDestination.getId() == R.id.loginFragment ? View.VISIBLE : View.GONE);
        TextView loginReportIssue = (TextView) findCachedView(R.id.login_report_issue);
        NavDestination reportDestination = getNavController().getCurrentDestination();
        loginReportIssue.setVisibility(reportDestination == null || reportDestination.getId() != R.id.loginFragment ? View.GONE : View.VISIBLE);
        ProgressBar progressIndicator = (ProgressBar) findCachedView(R.id.progress_indicator);
        // Only switches the bar between indeterminate and determinate mode; the bar stays visible
        // when loggingIn is false.
        progressIndicator.setIndeterminate(state.loggingIn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every findCachedView call, otherwise findViewById finds nothing and the
        // casts below operate on null.
        setContentView(R.layout.activity_login);
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));

        // Attaching here lets the presenter subscribe to the observe streams and start calling
        // render; on first launch this call also creates the presenter through the lazy delegate.
        getViewModel().attachView(this);

        // The same font goes to both the expanded and the collapsed title, so the title keeps its
        // face while the toolbar collapses.
        Typeface kendrick = ResourcesCompat.getFont((Context) this, R.font.hans_kendrick);
        ((CollapsingToolbarLayout) findCachedView(R.id.collapsing_toolbar)).setExpandedTitleTypeface(kendrick);
        ((CollapsingToolbarLayout) findCachedView(R.id.collapsing_toolbar)).setCollapsedTitleTypeface(kendrick);
        ((CollapsingToolbarLayout) findCachedView(R.id.collapsing_toolbar)).setTitle(getString(R.string.app_name));
        ((TextView) findCachedView(R.id.subtitle)).setText(getString(R.string.app_subtitle).toUpperCase());

        ((TextView) findCachedView(R.id.login_disclaimer)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findCachedView(R.id.login_disclaimer)).setText(Html.fromHtml(
                "1.23.0 | " +
                        "<a href='https://app.example/insights/privacy'>Privacy Policy</a> | " +
                        "<a href='https://app.example/insights/faq'>FAQ</a>"));

        // Each tap builds a new sheet with an empty argument bundle and shows it under a fixed
        // fragment tag.
        findCachedView(R.id.login_report_issue).setOnClickListener(view -> {
            ReportIssueSheet reportIssueSheet = new ReportIssueSheet();
            reportIssueSheet.setArguments(new Bundle());
            FragmentManager fragmentManager = getSupportFragmentManager();
            reportIssueSheet.show(fragmentManager, "report_issue_bottom_sheet");
        });

        // Runs on every creation, including recreation after a configuration change, so the
        // attribution state returns to Idle each time.
        UserAttribution.INSTANCE.setLoginState(UserAttribution.LoginState.Idle);

        String deviceId = RemoteConfigController.instance.getDeviceId(this);
        // The device id from the remote config controller goes to the session update with an empty
        // string as its second argument.
        ApiClient.instance.updateSessionFromJson(deviceId, "");
    }

    // Navigates to the given destination with a fade-in transition
    @Override
    public void setStatus(int status) {
        // The status value is used directly as a navigation destination or action id; fade_in is
        // set for normal entry and for re-entry on pop, while exit animations keep their defaults.
        getNavController().navigate(status, null, new NavOptions.Builder()
                .setEnterAnim(android.R.anim.fade_in)
                .setPopEnterAnim(android.R.anim.fade_in)
                .build());
    }

    @Override
    public void showMessage(final String message) {
        // Toasts are shown from the main thread; off it, the method reposts itself with
        // runOnUiThread and the second pass takes the else branch.
        if (!InsightsHelper.instance.isOnMainThread()) {
            runOnUiThread(() -> showMessage(message));
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    public NavController getNavController() {
        // Resolved again on each call from the navigation_host view, so it needs the layout that
        // onCreate sets.
        return Navigation.findNavController(this, R.id.navigation_host);
    }

    public LoginPresenter getViewModel() {
        return viewModel$delegate.getValue();
    }

    /**
     * Empty body; loading feedback comes only from the progress bar that render updates.
     */
    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    // Caches looked-up views by id
    public View findCachedView(int id) {
        // Example: the first call for R.id.toolbar runs findViewById and stores the result, and
        // later calls return that stored view without searching the hierarchy.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public PublishSubject<Unit> observeLoggingIn() {
        // The presenter gets the instance held in the field, so whatever it subscribes to is the
        // same object this activity holds.
        return reportIssueClicks;
    }

    @Override
    public PublishSubject<Unit> observeTwoFactor() {
        return signInClicks;
    }

    @Override
    public PublishSubject<String> observeUserId() {
        return urlClicks;
    }

    @Override
    public PublishSubject<String> observeDeviceId() {
        return titleEvents;
    }

    @Override
    public PublishSubject<String> observeChallenge() {
        return messageEvents;
    }

    @Override
    public PublishSubject<Pair<String, String>> observeCredentials() {
        return loginRequests;
    }
}
