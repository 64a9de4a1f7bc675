/*
 * Adapts the handler calls into events posted on the sink, which is cast to EventBus, so a sink of
 * any other type throws ClassCastException: JSON goes out as type 0 with its string form, string
 * arrays as type 1.
 */
package x.n.b.dispatch;

import com.google.gson.JsonObject;
import app.ads.sdk.EventBus;
import app.ads.sdk.events.ApiEvents;
import app.ads.sdk.events.EventSink;

public class DispatchingHandler implements EventHandler {

    public final EventSink sink;

    public DispatchingHandler(EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void handleEvent(JsonObject json) {
        ((EventBus) sink).post(ApiEvents.create(0, json.toString(), null));
    }

    @Override
    public String[] handleStrings(String[] forwardUrls) {
        ((EventBus) sink).post(ApiEvents.create(1, null, forwardUrls));
        // Callers always get an empty array back, whatever was posted.
        return new String[0];
    }
}
