package app.main;

import app.action.Action;
import app.model.Profile;
import app.ui.common.StateView;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BroadcastChannel;

/**
 * View bound to MainState. observeSearchQuery and observeMessages return a different stream type
 * from the other observe methods.
 */
public interface MainView extends StateView<MainState> {
  void showErrorMessage(int errorCode, String message);

  void showActionMessage(Action action, String message);

  void setRefreshing(boolean refreshing);

  BroadcastChannel<String> observeSearchQuery();

  PublishSubject<String> observeTitle();

  PublishSubject<Boolean> observeSyncing();

  PublishSubject<ProfileSection> observeListType();

  PublishSubject<Unit> observeFilterDate();

  PublishSubject<Triple<Long, Boolean, Function1<Boolean, Unit>>> observeDateRange();

  PublishSubject<Pair<String, String>> observeRangeLimits();

  PublishSubject<Boolean> observeLoggingOut();

  PublishSubject<String> observeSubtitle();

  BroadcastChannel<Unit> observeMessages();

  PublishSubject<Unit> observeSelectedProfile();

  PublishSubject<Profile> observeQueriedProfile();

  PublishSubject<Boolean> observeDarkMode();

  PublishSubject<String> observeNextMaxId();

  PublishSubject<Boolean> observeNotifications();
}
