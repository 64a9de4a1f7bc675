// Realm's generated accessor interface (a *RealmProxyInterface) of app.model.StoryConfig, table
// SessionModel: the accessors the model implements, plus the accessors named after the table's
// columns that the app and the Realm stand-in call.
package app.model.proxy;

import app.model.Profile;
import app.model.StoryStats;

/**
 * The defaults forward each readable name to a short accessor; Realm's generated interface
 * declares only abstract accessors, with no defaults.
 */
public interface l1 {
  String X();
  void g(String caption);
  String K();
  void l(String tag);
  int r0();
  void n(int trg);
  String q0();
  void n(String period);
  boolean D();
  void d(boolean enabled);
  long M();
  void e(long cutoff);
  Profile T();
  void a(Profile policy);
  StoryStats W();
  void a(StoryStats stats);
  boolean R();
  void i(boolean hidden);
  boolean I();
  void g(boolean pinned);
  boolean z();
  void j(boolean muted);
  boolean j0();
  void k(boolean archived);

  default String getUserPk() { return K(); }
  default void setUserPk(String value) { l(value); }
  default String getTag() { return K(); }
  default void setTag(String value) { l(value); }
  default void setCaption(String value) { g(value); }
  default String getPeriod() { return q0(); }
  default void setPeriod(String value) { n(value); }
  default int getLimit() { return r0(); }
  default void setLimit(int value) { n(value); }
  default long getCutoff() { return M(); }
  default void setCutoff(long value) { e(value); }
  default Profile getPolicy() { return T(); }
  default void setPolicy(Profile value) { a(value); }
  default StoryStats getStats() { return W(); }
  default void setStats(StoryStats value) { a(value); }
  default void setEnabled(boolean value) { d(value); }
  default boolean isMuted() { return z(); }
  default void setMuted(boolean value) { j(value); }
  default boolean isPinned() { return I(); }
  default void setPinned(boolean value) { g(value); }
  default boolean isHidden() { return R(); }
  default void setHidden(boolean value) { i(value); }
  default boolean isArchived() { return j0(); }
  default void setArchived(boolean value) { k(value); }
  boolean isEnabled();
  String getCaption();
}
