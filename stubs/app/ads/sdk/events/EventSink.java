// Stand-in for the Vungle SDK's internal event sink (x/n/b/dispatch/DispatchingHandler posts to it).
package app.ads.sdk.events;

public interface EventSink {
}
