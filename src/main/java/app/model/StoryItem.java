/*
 * Holds a Realm-backed story entry that implements StoryInfo. It stores a key, a label, a
 * thumbnail URL, a link, an expiry, a seen flag, a relationship string and two more flags. The
 * StoryInfo getters forward to the short-named accessors, so both sets of names read the same
 * fields. Equality and hashing depend on the key alone.
 */
package app.model;

import app.model.proxy.f1;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class StoryItem extends RealmObject implements StoryInfo, f1 {

  public long key;
  public String label;
  public String thumbnailUrl;
  public String link;
  public long expiry;
  public boolean seen;
  public String relationship;
  public boolean ghosty;

  /**
   * Unlike the other fields, flagged has no overridden accessor here: the constructor assigns it
   * directly and isFlagged reads it.
   */
  public boolean flagged;

  // Each set bit of mask replaces the matching argument with its default value.
  public StoryItem(long key, String label, String thumbnailUrl, String link, long expiry,
      boolean seen, String relationship, boolean ghosty, boolean flagged, int mask) {
    // Example: mask 0x21 (33) zeroes key and clears seen, and every other argument is kept as
    // passed.
    if ((mask & 1) != 0) {
      key = 0L;
    }
    if ((mask & 2) != 0) {
      label = null;
    }
    if ((mask & 4) != 0) {
      thumbnailUrl = null;
    }
    if ((mask & 8) != 0) {
      link = null;
    }
    if ((mask & 0x10) != 0) {
      expiry = 0L;
    }
    if ((mask & 0x20) != 0) {
      seen = false;
    }
    if ((mask & 0x40) != 0) {
      relationship = null;
    }
    if ((mask & 0x80) != 0) {
      ghosty = false;
    }
    if ((mask & 0x100) != 0) {
      flagged = false;
    }
    // Realm proxies need their object context before the setters run.
    boolean isProxy = this instanceof RealmObjectProxy;
    if (isProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Overloads are chosen by argument type: b(long) sets key and b(String) sets link, a(String)
    // sets label and a(boolean) sets seen, and c(String) sets thumbnailUrl while c(long) sets
    // expiry.
    b(key);
    a(label);
    c(thumbnailUrl);
    b(link);
    c(expiry);
    a(seen);
    f(relationship);
    h(ghosty);
    this.flagged = flagged;
    if (isProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public StoryItem() {
    // 511 is 0x1FF, which sets all nine mask bits, so every field takes its default: zero for key
    // and expiry, null for the strings, and false for the flags.
    this(0L, null, null, null, 0L, false, null, false, false, 511);
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override public long e() {
    return key;
  }

  @Override public void b(long pk) {
    this.key = pk;
  }

  @Override public String f() {
    return label;
  }

  @Override public void a(String s) {
    this.label = s;
  }

  @Override public String h() {
    return thumbnailUrl;
  }

  @Override public void c(String s) {
    this.thumbnailUrl = s;
  }

  @Override public String g() {
    return link;
  }

  @Override public void b(String link) {
    this.link = link;
  }

  @Override public long i() {
    return expiry;
  }

  @Override public void c(long expiry) {
    this.expiry = expiry;
  }

  @Override public boolean j() {
    return seen;
  }

  @Override public void a(boolean b) {
    this.seen = b;
  }

  @Override public String v() {
    return relationship;
  }

  @Override public void f(String s) {
    this.relationship = s;
  }

  @Override public boolean g0() {
    return ghosty;
  }

  @Override public void h(boolean pm) {
    this.ghosty = pm;
  }

  public final boolean isFlagged() {
    return flagged;
  }

  @Override public long getKey() {
    return e();
  }

  @Override public String getLabel() {
    return f();
  }

  @Override public String getThumbnailUrl() {
    return h();
  }

  @Override public String getLink() {
    return g();
  }

  @Override public long getExpiry() {
    return i();
  }

  @Override public boolean isSeen() {
    return j();
  }

  @Override public boolean equals(Object obj) {
    // Any StoryInfo with the same key counts as equal, whatever its other fields hold.
    return obj instanceof StoryInfo && this.e() == ((StoryInfo) obj).getKey();
  }

  @Override public int hashCode() {
    // The cast keeps the low 32 bits of the key, so keys 5 and 4294967301 share a hash. Equal keys
    // still give equal hashes, which keeps this consistent with equals.
    return (int) this.e();
  }

  /**
   * Another name for key, read through e().
   */
  public long getUserId() {
    return e();
  }
}
