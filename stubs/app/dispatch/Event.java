// Stand-in for the ad SDK's internal event (Vungle/Moat internals; handed on by
// src/main/java/app/dispatch/DelegatingHandler): a named event with its payload.
package app.dispatch;

public class Event {
    public final String name;
    public final Object payload;

    public Event(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }
}
