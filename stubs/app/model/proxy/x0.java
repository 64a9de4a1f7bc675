// Realm's generated accessor interface (a *RealmProxyInterface) of app.model.ProfilePicVersion, table
// ImageMetaModel: the accessors the model implements, plus the accessors named after the table's
// columns that the app and the Realm stand-in call.
package app.model.proxy;

/**
 * Defaults forward to short accessors; Realm's interface has none.
 */
public interface x0 {
  String y();
  void m(String value);
  int Q();
  void g(int value);
  int J();
  void l(int value);

  default String getUrl() { return y(); }
  default void setUrl(String value) { m(value); }
  default int getWidth() { return Q(); }
  default void setWidth(int value) { g(value); }
  default int getHeight() { return J(); }
  default void setHeight(int value) { l(value); }
}
