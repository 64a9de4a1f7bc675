/*
 * Contract between the main screen and its presenter. The presenter pushes MainState through
 * render or renderState and reports errors, sync-stage messages and refresh status. The view
 * exposes its user events as RxJava PublishSubjects and two coroutine BroadcastChannels. The
 * default methods only forward calls, so a presenter-side name returns whatever its paired observe
 * method returns.
 */
package app.main;

import app.sync.SyncWorker.SyncStage;
import android.content.Context;
import app.model.Profile;
import app.ui.common.StateView;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BroadcastChannel;

public interface MainView extends StateView<MainState> {
  void showErrorMessage(int errorCode, String message);

  void showActionMessage(SyncStage action, String message);

  void setRefreshing(boolean refreshing);

  BroadcastChannel<String> getObserveSearchQuery();

  PublishSubject<String> observeTitle();

  PublishSubject<Boolean> observeSyncing();

  PublishSubject<ProfileSection> observeListType();

  PublishSubject<Unit> observeFilterDate();

  /**
   * Each event carries a Long, a Boolean and a Boolean-taking callback, which the subscriber may
   * invoke to pass a result back through the event itself.
   */
  PublishSubject<Triple<Long, Boolean, Function1<Boolean, Unit>>> observeDateRange();

  PublishSubject<Pair<String, String>> observeRangeLimits();

  PublishSubject<Unit> observeLoggingOut();

  PublishSubject<String> observeSubtitle();

  PublishSubject<String> observeMessages();

  PublishSubject<Unit> observeSelectedProfile();

  PublishSubject<Profile> observeQueriedProfile();

  PublishSubject<Boolean> observeDarkMode();

  PublishSubject<String> observeNextMaxId();

  PublishSubject<Boolean> observeNotifications();

  BroadcastChannel<Unit> observeReload();

  PublishSubject<Unit> observeRelationships();

  PublishSubject<Boolean> observeDataCollection();

  // The presenter's names for the same streams (paired by type and use).
  default BroadcastChannel<String> getRefreshChannel() { return getObserveSearchQuery(); }

  default BroadcastChannel<Unit> getLoadAccountChannel() { return observeReload(); }

  /**
   * Pairs are not matched by name. syncStatus is observeRelationships,
   * getToggleInAppRelationshipsIntent is observeSyncing, getSearchClickIntent is observeSubtitle,
   * getFetchProfileIntent is observeNextMaxId, and getFetchStoriesIntent is observeTitle. A value
   * pushed into one reaches subscribers of the other whenever both return the same instance.
   */
  default PublishSubject<Unit> syncStatus() { return observeRelationships(); }

  default PublishSubject<ProfileSection> getFetchRelationshipRequests() { return observeListType(); }

  default PublishSubject<Unit> getLogoutClickIntent() { return observeLoggingOut(); }

  default PublishSubject<Boolean> getToggleDarkModeIntent() { return observeDarkMode(); }

  default PublishSubject<Boolean> getToggleAnalyticsIntent() { return observeDataCollection(); }

  default PublishSubject<Boolean> getToggleNotificationsIntent() { return observeNotifications(); }

  default PublishSubject<Boolean> getToggleInAppRelationshipsIntent() { return observeSyncing(); }

  default PublishSubject<String> getSearchClickIntent() { return observeSubtitle(); }

  default PublishSubject<String> getFetchProfileIntent() { return observeNextMaxId(); }

  default PublishSubject<String> getFetchStoriesIntent() { return observeTitle(); }

  default PublishSubject<Pair<String, String>> getFetchFeedIntent() { return observeRangeLimits(); }

  default PublishSubject<Triple<Long, Boolean, Function1<Boolean, Unit>>> getToggleRelationship() { return observeDateRange(); }

  default PublishSubject<Profile> getMakePrediction() { return observeQueriedProfile(); }

  /**
   * getViewContext and getContext both resolve to getHostContext, which this interface inherits
   * from StateView, so both return the same host context.
   */
  default Context getViewContext() { return getHostContext(); }

  default void showSyncing(boolean syncing) { setRefreshing(syncing); }

  default void onSyncEvent(SyncStage event, String error) { showActionMessage(event, error); }

  // MainActivity's names for render and the context.
  void renderState(MainState state);

  /**
   * Implementations supply renderState, and render adds nothing on top of it.
   */
  default void render(MainState state) { renderState(state); }

  default Context getContext() { return getHostContext(); }
}
