// Stand-in for com.moat.analytics.mobile.vng.ReactiveVideoTracker (Moat's viewability SDK; not
// served): the calls x/n/b/dispatch/MoatVideoTracker makes. Nothing creates one here.
package com.moat.analytics.mobile.vng;

public interface ReactiveVideoTracker {
    void dispatchEvent(MoatAdEvent event);

    void stopTracking();

    void setPlayerVolume(Double volume);
}
