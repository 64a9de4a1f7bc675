// Realm's generated accessor interface (a *RealmProxyInterface) of app.model.MediaComment, table
// RecentUnfollowModel: the accessors the model implements, plus the accessors named after the table's
// columns that the app and the Realm stand-in call.
package app.model.proxy;

/**
 * The defaults map each readable name onto a short accessor; Realm's generated interface declares
 * only abstract accessors.
 */
public interface d1 extends app.model.StoryInfo {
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
  String A();
  void k(String value);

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
  default String getPreviousRelationship() { return A(); }
  default void setPreviousRelationship(String value) { k(value); }
  default boolean getIsPendingRemove() { return j(); }
  default void setIsPendingRemove(boolean value) { a(value); }
}
