package app.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the maker's Instagram client library: the listeners that app.http.HttpRequests
 * hands every response to.
 */
public final class ListenerRegistry {
    private final List<Function1> listeners = new CopyOnWriteArrayList<>();

    public List<Function1> getListeners() {
        return listeners;
    }
}
