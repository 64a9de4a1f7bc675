// Realm's generated accessor interface (a *RealmProxyInterface) of app.model.MediaThumbnail, table
// MediaModel: the accessors the model implements, plus the accessors named after the table's
// columns that the app and the Realm stand-in call.
package app.model.proxy;

/**
 * The defaults forward each readable name to a short accessor; Realm's generated interface has
 * abstract accessors only.
 */
public interface b1 extends MediaModelAccessors {
  long e();
  void b(long value);
  int U();
  void h(int value);
  String o0();
  void r(String value);
  String k0();
  void s(String value);
  double N();
  void a(double value);

  default long getPk() { return e(); }
  default void setPk(long value) { b(value); }
  default int getType() { return U(); }
  default void setType(int value) { h(value); }
  default String getThumbnail() { return o0(); }
  default void setThumbnail(String value) { r(value); }
  default String getMediaUrl() { return k0(); }
  default void setMediaUrl(String value) { s(value); }
  default double getHeightScale() { return N(); }
  default void setHeightScale(double value) { a(value); }
}
