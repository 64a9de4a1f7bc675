package app.main;

import app.action.Action;
import app.model.Profile;
import app.ui.common.StateView;
import c0.d.f0.b;
import e0.d_2;
import e0.g_2;
import e0.i;
import e0.m.b.l_2;
import o.a.u1.f_2;

/**
 * View bound to MainState. observeSearchQuery and observeMessages return a different stream type
 * from the other observe methods.
 */
public interface MainView extends StateView<MainState> {
  void showErrorMessage(int errorCode, String message);

  void showActionMessage(Action action, String message);

  void setRefreshing(boolean refreshing);

  f_2<String> observeSearchQuery();

  b<String> observeTitle();

  b<Boolean> observeSyncing();

  b<ProfileSection> observeListType();

  b<i> observeFilterDate();

  b<g_2<Long, Boolean, l_2<Boolean, i>>> observeDateRange();

  b<d_2<String, String>> observeRangeLimits();

  b<Boolean> observeLoggingOut();

  b<String> observeSubtitle();

  f_2<i> observeMessages();

  b<i> observeSelectedProfile();

  b<Profile> observeQueriedProfile();

  b<Boolean> observeDarkMode();

  b<String> observeNextMaxId();

  b<Boolean> observeNotifications();
}
