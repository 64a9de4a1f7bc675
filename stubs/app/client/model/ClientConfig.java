package app.client.model;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the maker's Instagram client library: the client's configuration (device values
 * and the two listeners the app sets). The service's address is the system property
 * instagram.api.url, read by app.http.HttpRequests.
 */
public final class ClientConfig {
    public String deviceDpi;
    public String deviceResolution;
    /** Receives every app.net.ApiResponse, after any session update. */
    public Function1 responseListener;
    /** Receives every new Session. */
    public Function1 sessionListener;

    /** Bits 4 and 8 of the mask leave the listeners null. */
    public ClientConfig(String deviceDpi, String deviceResolution, Function1 responseListener, Function1 sessionListener, int defaultsMask) {
        this.deviceDpi = deviceDpi;
        this.deviceResolution = deviceResolution;
        this.responseListener = (defaultsMask & 4) != 0 ? null : responseListener;
        this.sessionListener = (defaultsMask & 8) != 0 ? null : sessionListener;
    }
}
