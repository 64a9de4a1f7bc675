// Stand-in for the ad SDK's internal event handler interface (Vungle/Moat internals), which
// src/main/java/app/dispatch/DelegatingHandler implements.
package app.dispatch;

public interface EventHandler {
    void handle(Event event);
}
