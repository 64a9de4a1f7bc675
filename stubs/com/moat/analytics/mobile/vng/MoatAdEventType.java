// Stand-in for com.moat.analytics.mobile.vng.MoatAdEventType (Moat's viewability SDK bundled with
// Vungle; not served): the event type x/n/b/dispatch/MoatVideoTracker sends.
package com.moat.analytics.mobile.vng;

public enum MoatAdEventType {
    /**
     * Moat's enum has more event types.
     */
    AD_EVT_STOPPED
}
