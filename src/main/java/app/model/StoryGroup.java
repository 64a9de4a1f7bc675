/*
 * Holds a Realm-backed group made of a title and a RealmList of MediaCollection entries, each read
 * and written through overridden accessors. Both constructors store their values through the
 * setters after giving a Realm proxy its object context.
 */
package app.model;

import app.model.proxy.n1;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import kotlin.jvm.internal.Intrinsics;

public class StoryGroup extends RealmObject implements n1 {
  public String title;
  public RealmList<MediaCollection> media;

  public StoryGroup() {
    // Starts with an empty title and a new empty list rather than nulls.
    this("", new RealmList<MediaCollection>());
    boolean isProxy = this instanceof RealmObjectProxy;
    if (isProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    if (isProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override public String F() {
    return title;
  }

  @Override public void o(String title) {
    this.title = title;
  }

  @Override public RealmList u() {
    return media;
  }

  @Override public void a(RealmList media) {
    this.media = media;
  }

  public StoryGroup(String title, RealmList<MediaCollection> media) {
    // A null media list makes the Kotlin check throw before anything is stored, while a null title
    // is accepted.
    if (media == null) {
      Intrinsics.checkParameterIsNotNull(media, "media");
      throw null;
    }
    // Realm proxies need their object context before the setters run.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    o(title);
    a(media);
  }
}
