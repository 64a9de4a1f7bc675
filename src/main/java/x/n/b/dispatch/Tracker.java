/*
 * Declares no members; MoatVideoTracker implements it as a type.
 */
package x.n.b.dispatch;

public interface Tracker {

}
