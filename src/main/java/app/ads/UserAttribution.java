/*
 * Routes analytics events and user properties from the app to Amplitude through two RxJava
 * PublishSubjects. The track methods push a pair of event name and JSON properties onto
 * eventSubject, and the set methods push an Identify onto attributeSubject. initialize configures
 * the Amplitude client once and subscribes each subject: a filter reading the static
 * attributionEnabled flag, then a step that sends to Amplitude, then a verbose log.
 * PublishSubjects do not replay, so anything emitted before initialize never reaches those
 * pipelines, though a subscriber registered at class load still copies count attributes into
 * static fields. All state is static and shared through the instance singleton.
 */
package app.ads;

import timber.log.Timber;

import android.app.Application;

import app.features.Feature;
import app.features.UserAttributionFeature;
import app.resources.StringIds;
import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Triple;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton helper class for tracking user events and attributes with Amplitude.
 */
public final class UserAttribution {

  /**
   * Single shared object; INSTANCE is an alias to it, and static helpers such as setProfileId
   * delegate to it.
   */
  public static final UserAttribution instance = new UserAttribution();
  public static final UserAttribution INSTANCE = instance;

  /**
   * Both filters read this for every emitted item, so a change through setAnalyticsEnabled applies
   * to the next event or attribute without resubscribing. It starts as the value
   * Feature.isEnabled$default returns for UserAttributionFeature.instance.
   */
  public static boolean attributionEnabled =
      Feature.isEnabled$default(UserAttributionFeature.instance, null, 1, null);

  /**
   * Carries pairs of event name and properties, where the properties may be null, as in
   * trackLogout.
   */
  public static final PublishSubject<Pair<String, JSONObject>> eventSubject =
      PublishSubject.create();

  /**
   * Besides the pipeline wired in initialize, the static block at the end subscribes to this at
   * class load, with no enabled filter.
   */
  public static final PublishSubject<Identify>
      attributeSubject = PublishSubject.create();

  /**
   * Set from initialize's blocked argument on the first call only; while true, setUserId2 returns
   * without touching the client.
   */
  public static boolean personalizationSkipped = false;

  /**
   * Guards initialize so the client is configured and the subjects subscribed once; a second
   * subscription would send and log each item twice.
   */
  public static boolean initialized = false;

  public static int followerCount = 0;

  public static int followingCount = 0;

  public static int fansCount = 0;

  public enum AppVisibility { Foreground, Background }

  /**
   * Sent by constant name inside single-quoted JSON text in trackOptionalFeedback, so renaming a
   * constant changes the recorded value.
   */
  public enum FeedbackDisposition { None, Cautioned, Submitted, Forced }

  /**
   * Sent by constant name through setAppRatingState, so renaming a constant changes the stored
   * attribute value.
   */
  public enum AppRatingState { Happy, Sad, SadWithFeedback, Skipped, None }

  public enum LoginState {
    Idle, Attempt, TfaMethodPending, TfaPending,
    TfaPendingCode, PendingAuthentication, PendingChallengeCode,
    Authenticated, LoggedOut, InvalidCredentials
  }

  /**
   * Consumer for the event pipeline whose action is picked by mode: 0 sends the pair to Amplitude
   * and 1 writes a verbose log line. The constructor is private and only these two instances
   * exist.
   */
  private static final class EventTracker<T> implements Consumer {

    public static final EventTracker<Pair<String, JSONObject>>
        TRACK_EVENTS = new EventTracker<>(0);

    public static final EventTracker<Pair<String, JSONObject>>
        LOG_EVENTS = new EventTracker<>(1);

    private final int mode;

    private EventTracker(int mode) {
      this.mode = mode;
    }

    @Override
    public final void accept(Object o) {
      int mode = this.mode;
      if (mode != 0) {
        if (mode == 1) {
          Pair<String, JSONObject> event = (Pair<String, JSONObject>) o;
          // Produces, for example, Tracking event: (event_view_screen, {"screen":"home"}); null
          // properties print as null.
          String msg = "Tracking event: (" + event.getFirst() + ", " + event.getSecond() + ")";
          Object[] args = new Object[0];
          Timber.v(msg, args);
          return;
        }
        throw null;
      }
      Pair<String, JSONObject> event = (Pair<String, JSONObject>) o;
      // Runs inside doOnNext, so the send happens before the logging subscriber receives the same
      // item.
      Amplitude.getInstance().logEvent(event.getFirst(), event.getSecond());
    }
  }

  /**
   * Same two-mode scheme as EventTracker for Identify items: 0 applies the property operations
   * through Amplitude identify, 1 logs them.
   */
  private static final class AttributeTracker<T> implements Consumer {

    public static final AttributeTracker<Identify>
        SET_ATTRIBUTE = new AttributeTracker<>(0);

    public static final AttributeTracker<Identify>
        LOG_ATTRIBUTE = new AttributeTracker<>(1);

    private final int mode;

    private AttributeTracker(int mode) {
      this.mode = mode;
    }

    @Override
    public final void accept(Object o) {
      int mode = this.mode;
      if (mode != 0) {
        if (mode == 1) {
          Identify tmp = (Identify) o;
          String msg = "Setting attribute " + tmp;
          Object[] args = new Object[0];
          Timber.v(msg, args);
          return;
        }
        throw null;
      }
      Identify attr = (Identify) o;
      Amplitude.getInstance().identify(attr);
    }
  }

  /**
   * Ignores the item itself and lets it through only while attributionEnabled is true;
   * AttributeFilter does the same for attributes.
   */
  private static final class EventFilter<T> implements Predicate {

    public static final EventFilter<Pair<String, JSONObject>>
        INSTANCE = new EventFilter<>();

    @Override
    public boolean test(Object o) {
      return isAttributionEnabled(instance);
    }
  }

  private static final class AttributeFilter<T> implements Predicate {

    public static final AttributeFilter<Identify>
        INSTANCE = new AttributeFilter<>();

    @Override
    public boolean test(Object o) {
      return isAttributionEnabled(instance);
    }
  }

  /** The application that initialize was given (the analytics switch needs it). */
  private static Application application;

  /**
   * Must run before events are expected to reach Amplitude, since the subjects buffer nothing for
   * later subscribers.
   */
  public final void initialize(Application app, boolean blocked) {
    // Stored before the guard, so a repeat call still replaces the Application that
    // setAnalyticsEnabled uses, while blocked is ignored on repeats.
    application = app;
    if (initialized) {
      Object[] args = new Object[0];
      Timber.i("User attribution is already initialized -- skipping.",
          args);
      return;
    }

    initialized = true;
    personalizationSkipped = blocked;

    AmplitudeClient client = Amplitude.getInstance();
    // The API key comes from a string resource, so the Application must have its resources
    // available.
    String apiKey =
        app.getResources().getString(StringIds.amplitude_id);
    // Foreground tracking is tied to the Application's lifecycle, and trackSessionEvents then has
    // Amplitude log session start and end events.
    client.initialize(app.getApplicationContext(), apiKey, null).enableForegroundTracking(app);
    Amplitude.getInstance().trackSessionEvents(true);

    // Turns off the SDK's own logging; the pipelines below log through Timber instead.
    Amplitude.getInstance().enableLogging(false);

    // Per item the order is filter, send in doOnNext, then log in subscribe, so a log line means
    // the item was already handed to Amplitude.
    attributeSubject
        .filter((Predicate) AttributeFilter.INSTANCE)
        .doOnNext((Consumer) AttributeTracker.SET_ATTRIBUTE)
        .subscribe((Consumer) AttributeTracker.LOG_ATTRIBUTE);
    eventSubject
        .filter((Predicate) EventFilter.INSTANCE)
        .doOnNext((Consumer) EventTracker.TRACK_EVENTS)
        .subscribe((Consumer) EventTracker.LOG_EVENTS);

    Object[] args = new Object[0];
    Timber.i("Initialized UserAttribution", args);
  }

  /**
   * The argument is negated before reaching the client: setOptOut2(true) calls setOptOut(false),
   * enabling tracking.
   */
  public final void setOptOut2(boolean optOut) {
    AmplitudeClient client = Amplitude.getInstance();
    boolean optOut2 = !optOut;
    client.setOptOut(optOut2);
  }

  /**
   * Goes straight to the client rather than through eventSubject, so attributionEnabled does not
   * gate it; only personalizationSkipped can stop it.
   */
  public final void setUserId2(String primaryKey) {
    if (personalizationSkipped) {
      Object[] args = new Object[0];
      Timber.v("Skipping userID personalization.", args);
      return;
    }

    AmplitudeClient client = Amplitude.getInstance();
    client.setUserId(primaryKey);
  }

  /**
   * Clears the user ID first and then issues a new device ID, so later events are tied to neither
   * the previous user nor the previous device.
   */
  public final void resetUserIdentity() {
    AmplitudeClient client = Amplitude.getInstance();
    client.setUserId(null);

    AmplitudeClient client2 = Amplitude.getInstance();
    client2.regenerateDeviceId();
  }

  /**
   * Emits an event with no properties; the returned false carries no delivery status.
   */
  public final boolean trackViewFacebookInfo() {
    eventSubject.onNext(new Pair<>("event_view_facebook_info", null));
    return false;
  }

  public final void trackScreen(String screen) {
    try {
      // Properties are {"screen": screen}; a checked JSONException from put is rethrown unchecked
      // through sneakyThrow.
      eventSubject.onNext(new Pair<>("event_view_screen", new JSONObject().put("screen", screen)));
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  public final void checkEventValue(String checked) {
    // No-op.
  }

  public final void trackLaunchForRating(String source) {
    try {
      eventSubject.onNext(new Pair<>("event_launch_for_rating",
          new JSONObject().put("source", source)));
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  public final void trackMediaDownload(String kind) {
    try {
      eventSubject.onNext(new Pair<>("event_media_download",
          new JSONObject().put("type", kind)));
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  public final void trackMediaRepost(String kind) {
    try {
      eventSubject.onNext(new Pair<>("event_media_repost",
          new JSONObject().put("type", kind)));
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  public final void trackStoryDownload(String kind) {
    try {
      eventSubject.onNext(new Pair<>("event_story_download",
          new JSONObject().put("type", kind)));
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  public final void checkAttributeValue(String value) {
    // No-op.
  }

  public final void setAppRatingState(AppRatingState value) {
    Identify identify = new Identify();
    // Stores the constant's name, e.g. SadWithFeedback gives attr_app_rating_state =
    // "SadWithFeedback".
    identify.set("attr_app_rating_state", value.name());
    attributeSubject.onNext(identify);
  }

  public final void trackToggleAnalytics(boolean enable) {
    try {
      // The properties are parsed from text; org.json accepts the single-quoted key, so enable =
      // true yields {"enabled":true}.
      eventSubject.onNext(new Pair<>("event_toggle_analytics",
          new JSONObject("{ 'enabled': " + enable + " }")));
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  public final void requireAppVisibility(AppVisibility value) {
    // No-op.
  }

  public final void trackAppFeedback(String feedback) {
    try {
      eventSubject.onNext(new Pair<>("event_app_feedback",
          new JSONObject().put("feedback", feedback)));
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  public final void setAverageLikes(double count) {
    Identify identify = new Identify();
    // The double is stored as given, e.g. 12.5 becomes attr_average_likes = 12.5.
    identify.set("attr_average_likes", count);
    attributeSubject.onNext(identify);
  }

  public final void setIsProUser(boolean isProUser) {
    Identify identify = new Identify();
    identify.set("attr_is_pro_user", isProUser);
    attributeSubject.onNext(identify);
  }

  public final void trackLogin(int count) {
    try {
      // The count is spliced into JSON text, so count = 3 parses to {"login_count":3}.
      eventSubject.onNext(new Pair<>("event_login",
          new JSONObject("{ 'login_count': " + count + " }")));
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns an empty string whether or not the event passes the filter.
   */
  public final String trackLogout() {
    eventSubject.onNext(new Pair<>("event_logout", null));
    return "";
  }

  public final void checkSyncState(Triple<Boolean, Boolean, Long> value) {
    // No-op.
  }

  public final void setAverageComments(double count) {
    Identify identify = new Identify();
    identify.set("attr_average_comments", count);
    attributeSubject.onNext(identify);
  }

  public final void setLoginState(LoginState state) {
    Identify identify = new Identify();
    identify.set("attr_login_state", state.name());
    attributeSubject.onNext(identify);
  }

  /**
   * Unlike the other text-built events, a parse failure here propagates as the declared
   * JSONException rather than through sneakyThrow.
   */
  public final void trackFetchFeed(boolean privated) throws JSONException {
    eventSubject.onNext(new Pair<>("event_fetch_feed",
        new JSONObject("{ 'is_private': " + privated + " }")));
  }

  public final void trackOptionalFeedback(FeedbackDisposition disposition) {
    try {
      eventSubject.onNext(new Pair<>("event_optional_feedback",
          new JSONObject("{ 'disposition': '" + disposition.name() +
              "' }")));
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  public final String trackShareToInsights() {
    eventSubject.onNext(new Pair<>("event_share_to_insights", null));

    return "";
  }

  /**
   * Returns true whether or not attribution is enabled; trackInvalidCredentialsPromptLaunch
   * behaves the same way.
   */
  public final boolean trackInvalidCredentialsNotify() {
    eventSubject.onNext(new Pair<>("event_notify_invalid_credentials", null));

    return true;
  }

  public final boolean trackInvalidCredentialsPromptLaunch() {
    eventSubject.onNext(
        new Pair<>("event_launch_after_invalid_credentials_prompt",
            null));

    return true;
  }

  public final int getFollowerCount() {
    return followerCount;
  }

  /**
   * Emits attr_follower_count on attributeSubject; it reaches Amplitude only while
   * attributionEnabled is true.
   */
  public final void setFollowerCount(int followerCount) {
    Identify identify = new Identify();
    identify.set("attr_follower_count", followerCount);
    attributeSubject.onNext(identify);
  }

  public final int getFollowingCount() {
    return followingCount;
  }

  public final void setFollowingCount(int followingCount) {
    Identify identify = new Identify();
    identify.set("attr_following_count", followingCount);
    attributeSubject.onNext(identify);
  }

  public final int getFansCount() {
    return fansCount;
  }

  public final void setFansCount(int fansCount) {
    Identify identify = new Identify();
    identify.set("attr_fans_count", fansCount);
    attributeSubject.onNext(identify);
  }

  /**
   * The ghost, unrequited and mutual counts are sent only as attributes and have no static field
   * or getter.
   */
  public final void setGhostCount(int ghostCount) {
    Identify identify = new Identify();
    identify.set("attr_ghost_count", ghostCount);
    attributeSubject.onNext(identify);
  }

  public final void setUnrequitedCount(int count) {
    Identify identify = new Identify();
    identify.set("attr_unrequited_count", count);
    attributeSubject.onNext(identify);
  }

  public final void setMutualCount(int count) {
    Identify identify = new Identify();
    identify.set("attr_mutual_count", count);
    attributeSubject.onNext(identify);
  }

  /**
   * The parameter is not read; the result is the static flag, so every caller sees the same value.
   */
  public static final boolean isAttributionEnabled(UserAttribution
      self) {
    return attributionEnabled;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at each call site and the cast is erased, so the original
    // checked exception is thrown unchanged. The RuntimeException return type lets callers write
    // throw sneakyThrow(e), so the compiler sees the catch block end.
    throw (T) thrown;
  }

  /* The names the main screen and its presenter call (core.Events, AnalyticsTracker). */
  /** The app opens and refreshes sent as attributes in this process (the tracker reads them back). */
  public static int launchCount = 0;

  /**
   * Updated by the static subscriber from attr_refresh_count and returned by refreshCount.
   */
  public static int refreshes = 0;

  /**
   * This and identifyEvents are aliases of attributeSubject, so any subscriber through them
   * receives the same Identify items.
   */
  public static final PublishSubject<Identify> attributes = attributeSubject;

  public static final PublishSubject<Identify> identifyEvents = attributeSubject;

  /**
   * Updated from attr_rating_shown_count by the static subscriber and starts at 0.
   */
  public static final java.util.concurrent.atomic.AtomicInteger ratingShownCount =
      new java.util.concurrent.atomic.AtomicInteger();

  public final PublishSubject<Identify> getUserAttributes() {
    return attributeSubject;
  }

  public final int refreshCount() {
    return refreshes;
  }

  public final void setTrackingEnabled(boolean enabled) {
    // Passes enabled through setOptOut2's negation, so true clears Amplitude opt-out and false
    // sets it.
    setOptOut2(enabled);
  }

  /** Switches attribution and Firebase Analytics' collection on or off together. */
  public final void setAnalyticsEnabled(boolean enabled) {
    // Takes effect at the next item each filter tests. The Firebase tracker is fetched with the
    // Application saved by initialize.
    attributionEnabled = enabled;
    FirebaseAnalyticsTracker.INSTANCE.tracker(application).setEnabled(enabled);
  }

  public static void setProfileId(String id) {
    // The ID is dropped when personalizationSkipped is set.
    instance.setUserId2(id);
  }

  public static void resetProfileId() {
    instance.resetUserIdentity();
  }

  public static void reportViewAction(String source) {
    try {
      // Same pattern as trackScreen, but callable without the instance: emits event_view_action
      // with {"source": source}.
      eventSubject.onNext(new Pair<>("event_view_action", new JSONObject().put("source", source)));
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  static {
    // The counts sent as attributes are kept, so that the next open or refresh adds one to them.
    attributeSubject.subscribe(identify -> {
      // Runs for every Identify, even while attributionEnabled is false, because this subscriber
      // has no filter; only the $set operations are read.
      JSONObject set = identify.getUserPropertiesOperations().optJSONObject("$set");
      if (set != null) {
        // optInt falls back to the current value, so a missing key leaves a count unchanged; an
        // Identify setting only attr_refresh_count to 4 sets refreshes to 4 and keeps launchCount.
        launchCount = set.optInt("attr_app_open_count", launchCount);
        refreshes = set.optInt("attr_refresh_count", refreshes);
        ratingShownCount.set(set.optInt("attr_rating_shown_count", ratingShownCount.get()));
      }
    });
  }
}
