// Realm's generated accessor interface (a *RealmProxyInterface) of app.model.MediaCollection, table
// MediaFeedModel: the accessors the model implements, plus the accessors named after the table's
// columns that the app and the Realm stand-in call.
package app.model.proxy;

public interface z0 extends MediaFeedModelAccess {
  String l0();
  void q(String value);
  long e();
  void b(long value);
  String f();
  void a(String value);
  d0_2 u();
  void a(d0_2 value);
  long a0();
  void i(long value);
  long m0();
  void h(long value);
  String O();
  void p(String value);

  default String getId() { return l0(); }
  default void setId(String value) { q(value); }
  default long getPk() { return e(); }
  default void setPk(long value) { b(value); }
  default String getUsername() { return f(); }
  default void setUsername(String value) { a(value); }
  default d0_2<app.model.MediaThumbnail> getMedia() { return u(); }
  default void setMedia(d0_2<app.model.MediaThumbnail> value) { a(value); }
  default long getLikeCount() { return a0(); }
  default void setLikeCount(long value) { i(value); }
  default long getCommentCount() { return m0(); }
  default void setCommentCount(long value) { h(value); }
  default String getText() { return O(); }
  default void setText(String value) { p(value); }
}
