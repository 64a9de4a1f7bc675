/*
 * Forwards each event to the wrapped EventDispatcher, but only when its canHandle accepts it, and
 * silently drops all others.
 */
package app.dispatch;

public class DelegatingHandler implements EventHandler {

    public final EventDispatcher delegate;

    public DelegatingHandler(EventDispatcher handler) {
        delegate = handler;
    }

    @Override
    public void handle(Event event) {
        if (delegate.canHandle(event))
            delegate.process(event);
    }
}
