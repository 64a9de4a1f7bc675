// Stand-in for the Vungle SDK's internal event bus (x/n/b/dispatch/DispatchingHandler): no ad SDK
// runs here to consume the events, so what is posted is kept in order until taken.
package app.ads.sdk;

import app.ads.sdk.events.EventSink;

import java.util.ArrayList;
import java.util.List;

public class EventBus implements EventSink {
    private final List<Object> posted = new ArrayList<>();

    public synchronized void post(Object event) {
        posted.add(event);
    }

    public synchronized List<Object> take() {
        List<Object> events = new ArrayList<>(posted);
        posted.clear();
        return events;
    }
}
