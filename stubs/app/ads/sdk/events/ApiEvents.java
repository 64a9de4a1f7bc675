// Stand-in for the Vungle SDK's internal API events (x/n/b/dispatch/DispatchingHandler): an event
// of a type (0 JSON text, 1 URLs) with its JSON or its URLs.
package app.ads.sdk.events;

public final class ApiEvents {
    public final int type;
    public final String json;
    public final String[] urls;

    private ApiEvents(int type, String json, String[] urls) {
        this.type = type;
        this.json = json;
        this.urls = urls;
    }

    public static ApiEvents create(int type, String json, String[] urls) {
        return new ApiEvents(type, json, urls);
    }
}
