/*
 * Holds a Realm-backed set of story settings: a tag, a caption, a period string, an int limit, a
 * long cutoff, five flags, and two embedded objects, a Profile and a StoryStats. Each field has an
 * overridden getter and setter. The public methods at the end read or write those fields under
 * other names, and several of them reach the same field. The no-argument constructor gives all
 * twelve fields a default through the setters.
 */
package app.model;

import app.model.proxy.l1;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class StoryConfig extends RealmObject implements l1 {

  public String tag;
  public String caption;
  public String period;
  public int limit;
  public long cutoff;
  public boolean enabled;
  public boolean muted;
  public boolean pinned;
  public boolean hidden;
  public boolean archived;
  public Profile policy;
  public StoryStats stats;

  public StoryConfig() {
    // The trailing numbers are default masks; 255 sets all eight StoryStats mask bits, so every
    // count and ratio in the new stats starts at zero.
    Profile profile = new Profile(null, null, null, false, null, null, false, false, null, 0, 0,
        0L, 0L, null, 0, null, 65535);
    StoryStats storyStats = new StoryStats(0, 0, 0, 0, 0.0, 0.0, 0, 0, 255);
    // Realm proxies need their object context before the setters run.
    boolean isProxy = this instanceof RealmObjectProxy;
    if (isProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Overloads resolve by argument type: g("") sets caption and g(true) sets pinned,
    // n("seven_days") sets period and n(0) sets limit. These defaults leave tag null, enabled,
    // muted and archived false, and pinned and hidden true.
    l(null);
    g("");
    n("seven_days");
    n(0);
    e(0L);
    a(profile);
    a(storyStats);
    d(false);
    j(false);
    g(true);
    i(true);
    k(false);
    if (isProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    if (isProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override public String X() {
    return caption;
  }

  @Override public void g(String caption) {
    this.caption = caption;
  }

  @Override public String K() {
    return tag;
  }

  @Override public void l(String tag) {
    this.tag = tag;
  }

  @Override public int r0() {
    return limit;
  }

  @Override public void n(int trg) {
    this.limit = trg;
  }

  @Override public String q0() {
    return period;
  }

  @Override public void n(String period) {
    this.period = period;
  }

  @Override public boolean D() {
    return enabled;
  }

  @Override public void d(boolean enabled) {
    this.enabled = enabled;
  }

  @Override public long M() {
    return cutoff;
  }

  @Override public void e(long cutoff) {
    this.cutoff = cutoff;
  }

  @Override public Profile T() {
    return policy;
  }

  @Override public void a(Profile policy) {
    this.policy = policy;
  }

  @Override public StoryStats W() {
    return stats;
  }

  @Override public void a(StoryStats stats) {
    this.stats = stats;
  }

  @Override public boolean R() {
    return hidden;
  }

  @Override public void i(boolean hidden) {
    this.hidden = hidden;
  }

  @Override public boolean I() {
    return this.pinned;
  }

  @Override public void g(boolean pinned) {
    this.pinned = pinned;
  }

  @Override public boolean z() {
    return muted;
  }

  @Override public void j(boolean muted) {
    this.muted = muted;
  }

  @Override public boolean j0() {
    return archived;
  }

  @Override public void k(boolean archived) {
    this.archived = archived;
  }

  public boolean isEnabled() {
    return D();
  }

  public void setCaption(String caption) {
    g(caption);
  }

  public String getCaption() {
    return X();
  }

  /** The account (AccountModel) stored with this session. */
  public Profile getProfile() {
    // Reads the policy field through T(); after the default constructor this is the fresh Profile
    // created there.
    return T();
  }

  /** Stores the client's serialised session (sdkData). */
  public void applyCaption(String caption) {
    // Makes the same write as setCaption: g(String) stores the argument in caption.
    g(caption);
  }

  /**
   * Reads caption through X(), exactly as getCaption does.
   */
  public String getCaptionCopy() {
    return X();
  }

  public boolean isEnabledCopy() {
    return D();
  }

  // The settings as MainState, Insights and the main screen read them, under the SessionModel
  // columns that SessionModelProxy maps these fields to.
  public boolean isNotificationsEnabled() { return R(); }
  /**
   * The aliases share fields: isNotificationsEnabled reads hidden, isAnalyticsDisabled reads
   * enabled just as isEnabled does, isRelationshipManagementEnabled reads muted, isBackgroundSync
   * reads pinned, and isDarkModeEnabled and isArchived both read archived.
   */
  public boolean isAnalyticsDisabled() { return D(); }
  public boolean isRelationshipManagementEnabled() { return z(); }
  public boolean isBackgroundSync() { return I(); }
  public boolean isDarkModeEnabled() { return j0(); }
  public boolean isArchived() { return j0(); }
  /**
   * Returns period, which the default constructor sets to seven_days.
   */
  public String getRecentUnfollowsType() { return q0(); }
}
