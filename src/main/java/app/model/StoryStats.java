/*
 * Holds a Realm-backed summary of six int counters and two doubles, each read and written through
 * an overridden accessor pair. The main constructor replaces masked arguments with zero and stores
 * all eight values through the setters after giving a Realm proxy its object context. The public
 * methods at the end read or write the same fields under other names.
 */
package app.model;

import app.model.proxy.h1;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class StoryStats extends RealmObject implements h1 {

  public double gamma;
  public double delta;
  public int yield;
  public int level;
  public int epoch;
  public int step;
  public int zone;
  public int bucket;

  // Each set bit of mask replaces the matching argument with its default value.
  public StoryStats(int yield, int epoch, int zone, int level, double delta, double gamma,
      int step, int bucket, int mask) {
    // Bits follow argument order: 1 yield, 2 epoch, 4 zone, 8 level, 0x10 delta, 0x20 gamma, 0x40
    // step and 0x80 bucket. For example, mask 0x30 (48) zeroes both doubles and keeps all six
    // ints.
    if ((mask & 1) != 0) {
      yield = 0;
    }
    if ((mask & 2) != 0) {
      epoch = 0;
    }
    if ((mask & 4) != 0) {
      zone = 0;
    }
    if ((mask & 8) != 0) {
      level = 0;
    }
    if ((mask & 0x10) != 0) {
      delta = 0.0;
    }
    if ((mask & 0x20) != 0) {
      gamma = 0.0;
    }
    if ((mask & 0x40) != 0) {
      step = 0;
    }
    if ((mask & 0x80) != 0) {
      bucket = 0;
    }
    // Realm proxies need their object context before the setters run.
    boolean isProxy = this instanceof RealmObjectProxy;
    if (isProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Overloads resolve by argument type: b(int) sets epoch but b(double) sets delta, and
    // c(double) sets gamma.
    i(yield);
    b(epoch);
    m(zone);
    k(level);
    b(delta);
    c(gamma);
    j(step);
    a(bucket);
    if (isProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public StoryStats() {
    // 255 sets all eight mask bits, so every field starts at zero.
    this(0, 0, 0, 0, 0.0, 0.0, 0, 0, 255);
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override public double B() {
    return delta;
  }

  @Override public void b(double d) {
    this.delta = d;
  }

  @Override public int Z() {
    return yield;
  }

  @Override public void i(int t) {
    this.yield = t;
  }

  @Override public double i0() {
    return gamma;
  }

  @Override public void c(double k) {
    this.gamma = k;
  }

  @Override public int S() {
    return level;
  }

  @Override public void k(int k) {
    this.level = k;
  }

  @Override public int e0() {
    return epoch;
  }

  @Override public void b(int b) {
    this.epoch = b;
  }

  @Override public int b0() {
    return step;
  }

  @Override public void j(int l) {
    this.step = l;
  }

  @Override public int E() {
    return zone;
  }

  @Override public void m(int rank) {
    this.zone = rank;
  }

  @Override public int Y() {
    return bucket;
  }

  @Override public void a(int b) {
    this.bucket = b;
  }

  /**
   * gamma, bucket and delta have getters here but no public setters beyond the overridden ones.
   */
  public final double getGamma() {
    return i0();
  }

  public final int getBucket() {
    return Y();
  }

  public final double getDelta() {
    return B();
  }

  // zone, epoch and level hold the mutual, fans and unrequited counts.
  public int getMutualCount() {
    return E();
  }

  /**
   * Writes zone, the same field that getZone reads.
   */
  public void setMutualCount(int count) {
    m(count);
  }

  public int getFansCount() {
    return e0();
  }

  public void setFansCount(int count) {
    b(count);
  }

  public int getUnrequitedCount() {
    return S();
  }

  public void setUnrequitedCount(int count) {
    k(count);
  }

  // The summary as CountsStateUpdate reads it onto the main screen.
  public int getZone() { return E(); }
  /**
   * getZone, getEpoch and getLevel return the same fields as the mutual, fans and unrequited
   * getters above.
   */
  public int getEpoch() { return e0(); }
  public int getLevel() { return S(); }
  public int getStep() { return b0(); }
  /**
   * copyRatio returns delta and copyScore returns gamma, while copyLevel reads yield through Z()
   * rather than level.
   */
  public double copyRatio() { return B(); }
  public double copyScore() { return i0(); }
  public int copyLevel() { return Z(); }
}
