// Realm's generated accessor interface (a *RealmProxyInterface) of app.model.StoryStats, table
// RelationshipSummaryModel: the accessors the model implements, plus the accessors named after the table's
// columns that the app and the Realm stand-in call.
package app.model.proxy;

public interface h1 {
  double B();
  void b(double d);
  int Z();
  void i(int t);
  double i0();
  void c(double k);
  int S();
  void k(int k);
  int e0();
  void b(int b);
  int b0();
  void j(int l);
  int E();
  void m(int rank);
  int Y();
  void a(int b);
}
