// Stand-in for the ad SDK's internal event dispatcher interface (Vungle/Moat internals), the
// delegate of src/main/java/app/dispatch/DelegatingHandler.
package app.dispatch;

public interface EventDispatcher {
    boolean canHandle(Event event);

    void process(Event event);
}
