package app.events;

/**
 * Stand-in for the maker's Instagram client library: holds the one response listener registry.
 */
public final class EventHub {
    public static final ListenerRegistry registry = new ListenerRegistry();

    private EventHub() {
    }
}
