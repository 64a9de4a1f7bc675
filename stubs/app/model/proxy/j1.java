// Realm's generated accessor interface (a *RealmProxyInterface) of app.model.Badge, table
// RelationshipTrackingModel: the accessors the model implements, plus the accessors named after the table's
// columns that the app and the Realm stand-in call.
package app.model.proxy;

/**
 * Defaults forward readable names to short accessors; Realm's generated interface has only
 * abstract ones.
 */
public interface j1 {
  long G();
  void f(long l);
  String P();
  void h(String s);
  int L();
  void f(int i);
  String v();
  void f(String txt);

  default long getTimestamp() { return G(); }
  default void setTimestamp(long value) { f(value); }
  default String getDateString() { return P(); }
  default void setDateString(String value) { h(value); }
  default int getCount() { return L(); }
  default void setCount(int value) { f(value); }
  default String getRelationship() { return v(); }
  default void setRelationship(String value) { f(value); }
  default long getId() { return G(); }
  default void setId(long value) { f(value); }
  default String getName() { return P(); }
  default void setName(String value) { h(value); }
  default String getLabelText() { return v(); }
  default void setLabel(String value) { f(value); }
}
