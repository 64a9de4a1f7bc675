// Realm's generated accessor interface (a *RealmProxyInterface) of app.model.StoryGroup, table
// TagToMediaModel: the accessors the model implements, plus the accessors named after the table's
// columns that the app and the Realm stand-in call.
package app.model.proxy;

public interface n1 {
  String F();
  void o(String title);
  io.realm.RealmList u();
  void a(io.realm.RealmList media);

  default String getTitle() { return F(); }
  default io.realm.RealmList<app.model.MediaCollection> getMedia() { return u(); }
}
