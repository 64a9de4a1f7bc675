// Realm's generated accessor interface (a *RealmProxyInterface) of app.model.UserDetails, table
// FollowingModel: the accessors the model implements, plus the accessors named after the table's
// columns that the app and the Realm stand-in call.
package app.model.proxy;

/**
 * The defaults map readable names onto short accessors; Realm's generated interface declares only
 * abstract accessors.
 */
public interface v0 extends app.model.StoryInfo {
  long e();
  void b(long value);
  String f();
  void a(String value);
  String h();
  void c(String value);
  long i();
  void c(long value);
  String g();
  void b(String value);
  boolean j();
  void a(boolean value);
  String t();
  void e(String value);
  String k();
  void d(String value);
  boolean p();
  void b(boolean value);
  boolean n();
  void c(boolean value);
  boolean c0();
  void e(boolean value);

  default long getPk() { return e(); }
  default void setPk(long value) { b(value); }
  default String getUsername() { return f(); }
  default void setUsername(String value) { a(value); }
  default String getFullName() { return h(); }
  default void setFullName(String value) { c(value); }
  default long getUpdatedAt() { return i(); }
  default void setUpdatedAt(long value) { c(value); }
  default String getProfilePicUrl() { return g(); }
  default void setProfilePicUrl(String value) { b(value); }
  default boolean isPendingRemove() { return j(); }
  default void setPendingRemove(boolean value) { a(value); }
  default String getIsPrivate() { return t(); }
  default void setIsPrivate(String value) { e(value); }
  default String getProfilePicId() { return k(); }
  default void setProfilePicId(String value) { d(value); }
  default boolean isVerified() { return p(); }
  default void setVerified(boolean value) { b(value); }
  default boolean getHasAnonymousProfilePicture() { return n(); }
  default void setHasAnonymousProfilePicture(boolean value) { c(value); }
  default boolean isFavorite() { return c0(); }
  default void setFavorite(boolean value) { e(value); }
  default boolean getIsPendingRemove() { return j(); }
  default void setIsPendingRemove(boolean value) { a(value); }
  default boolean getIsVerified() { return p(); }
  default void setIsVerified(boolean value) { b(value); }
  default void setIsFavorite(boolean value) { e(value); }
}
