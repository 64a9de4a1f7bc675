// Realm's generated accessor interface (a *RealmProxyInterface) of app.model.Profile, table
// AccountModel: the accessors the model implements, plus the accessors named after the table's
// columns that the app and the Realm stand-in call.
package app.model.proxy;

/**
 * Each default forwards a readable name to a short accessor, whereas Realm's generated interface
 * declares only abstract accessors.
 */
public interface r0 {
  Long e();
  void a(Long value);
  String f();
  void a(String value);
  String h();
  void c(String value);
  boolean t();
  void f(boolean value);
  String g();
  void b(String value);
  String k();
  void d(String value);
  boolean p();
  void b(boolean value);
  boolean n();
  void c(boolean value);
  d0_2 h0();
  void b(d0_2 value);
  int d0();
  void c(int value);
  int n0();
  void d(int value);
  long C();
  void d(long timestamp);
  long p0();
  void g(long value);
  String f0();
  void i(String value);
  int V();
  void e(int value);
  String H();
  void j(String value);

  default Long getPk() { return e(); }
  default void setPk(Long value) { a(value); }
  default String getUsername() { return f(); }
  default void setUsername(String value) { a(value); }
  default String getFullName() { return h(); }
  default void setFullName(String value) { c(value); }
  default boolean getIsPrivate() { return t(); }
  default void setIsPrivate(boolean value) { f(value); }
  default String getProfilePicUrl() { return g(); }
  default void setProfilePicUrl(String value) { b(value); }
  default String getProfilePicId() { return k(); }
  default void setProfilePicId(String value) { d(value); }
  default boolean getIsVerified() { return p(); }
  default void setIsVerified(boolean value) { b(value); }
  default boolean getHasAnonymousProfilePicture() { return n(); }
  default void setHasAnonymousProfilePicture(boolean value) { c(value); }
  default RealmList<app.model.ProfilePicVersion> getHdProfilePicVersions() { return h0(); }
  default void setHdProfilePicVersions(RealmList<app.model.ProfilePicVersion> value) { b((d0_2<app.model.ProfilePicVersion>) value); }
  default int getMediaCount() { return d0(); }
  default void setMediaCount(int value) { c(value); }
  default int getGeoMediaCount() { return n0(); }
  default void setGeoMediaCount(int value) { d(value); }
  default long getFollowerCount() { return C(); }
  default void setFollowerCount(long value) { d(value); }
  default long getFollowingCount() { return p0(); }
  default void setFollowingCount(long value) { g(value); }
  default String getBiography() { return f0(); }
  default void setBiography(String value) { i(value); }
  default int getUserTagsCount() { return V(); }
  default void setUserTagsCount(int value) { e(value); }
  default String getReelAutoArchive() { return H(); }
  default void setReelAutoArchive(String value) { j(value); }
}
