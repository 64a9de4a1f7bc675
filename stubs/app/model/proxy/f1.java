// Realm's generated accessor interface (a *RealmProxyInterface) of app.model.StoryItem, table
// RelationshipModel: the accessors the model implements, plus the accessors named after the table's
// columns that the app and the Realm stand-in call.
package app.model.proxy;

/**
 * Each default forwards a readable name to a short accessor, while Realm's generated interface has
 * only abstract accessors.
 */
public interface f1 extends RelationshipModelAccessors, app.model.StoryInfo {
  long e();
  void b(long pk);
  String f();
  void a(String s);
  String h();
  void c(String s);
  String g();
  void b(String link);
  long i();
  void c(long expiry);
  boolean j();
  void a(boolean b);
  String v();
  void f(String s);
  boolean g0();
  void h(boolean pm);

  default long getPk() { return e(); }
  default void setPk(long value) { b(value); }
  default String getUsername() { return f(); }
  default void setUsername(String value) { a(value); }
  default String getFullName() { return g(); }
  default void setFullName(String value) { b(value); }
  default String getProfilePicUrl() { return h(); }
  default void setProfilePicUrl(String value) { c(value); }
  default long getUpdatedAt() { return i(); }
  default void setUpdatedAt(long value) { c(value); }
  default boolean isPendingRemove() { return j(); }
  default void setPendingRemove(boolean value) { a(value); }
  default String getRelationship() { return v(); }
  default void setRelationship(String value) { f(value); }
  default boolean isGhost() { return g0(); }
  default void setGhost(boolean value) { h(value); }
}
