package app.net;

/**
 * Stand-in for the maker's Instagram client library: a response of the Instagram API.
 */
public interface ApiResponse {
    int getStatusCode();

    /** The body as text. */
    String getText();
}
