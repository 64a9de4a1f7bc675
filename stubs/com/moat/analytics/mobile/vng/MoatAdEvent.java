// Stand-in for com.moat.analytics.mobile.vng.MoatAdEvent (Moat's viewability SDK; not served): an
// event type at a playback position, and the two volume levels.
package com.moat.analytics.mobile.vng;

public class MoatAdEvent {
    public static final Double VOLUME_MUTED = 0.0;
    public static final Double VOLUME_UNMUTED = 1.0;

    public final MoatAdEventType type;
    public final Integer adPlayhead;

    public MoatAdEvent(MoatAdEventType type, Integer adPlayhead) {
        this.type = type;
        this.adPlayhead = adPlayhead;
    }
}
