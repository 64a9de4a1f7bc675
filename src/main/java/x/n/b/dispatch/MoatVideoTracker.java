/*
 * Wraps a Moat ReactiveVideoTracker around a VideoView and forwards stop and volume changes to it.
 * Both methods do nothing until started is true, and from then on they need tracker to be
 * non-null. Stopping first dispatches a stopped event stamped with the current playback position,
 * then ends tracking, in that order.
 */
package x.n.b.dispatch;

import android.util.Log;
import android.util.Pair;
import android.widget.VideoView;

import com.moat.analytics.mobile.vng.MoatAdEvent;
import com.moat.analytics.mobile.vng.MoatAdEventType;
import com.moat.analytics.mobile.vng.ReactiveVideoTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

public class MoatVideoTracker implements Tracker {
    public VideoView videoView;
    public ReactiveVideoTracker tracker;
    public Map<String, String> attributes = new HashMap<>();
    public boolean muted;
    public boolean started;
    public Queue<Pair<Integer, MoatAdEventType>> pendingEvents;

    public MoatVideoTracker(VideoView videoView, boolean muted) {
        this.muted = muted;
        this.videoView = videoView;
    }

    public void stopViewabilityTracker() {
        if (started) {
            // Falls back to position 0 when no view is attached, so the stopped event still
            // carries a number.
            final int duration = videoView != null ? videoView.getCurrentPosition() : 0;
            Log.d("d", "stopViewabilityTracker: " + duration);
            tracker.dispatchEvent(new MoatAdEvent(MoatAdEventType.AD_EVT_STOPPED, duration));
            tracker.stopTracking();
            Log.d("d", "stopViewabilityTracker: Success !!");
        }
    }

    public void setPlayerVolume(boolean muted) {
        if (started) {
            Log.d("d", "setPlayerVolume muted: " + muted);
            // Maps the flag onto Moat's muted or unmuted volume constant; the muted field set in
            // the constructor is not changed here.
            tracker.setPlayerVolume(muted ? MoatAdEvent.VOLUME_MUTED : MoatAdEvent.VOLUME_UNMUTED);
        }
    }
}
