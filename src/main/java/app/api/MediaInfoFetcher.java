/*
 * Looks up details for a media key and returns them as a JSONObject. getMediaInfo rejects blank
 * keys, fetches through the shared client, and unpacks the result. It returns the Success data as
 * is, returns an empty object for status 400 or 408, and rethrows any other failure's error
 * unwrapped. fetchInfo is only another entry point to the same lookup.
 */
package app.api;

import androidx.annotation.NonNull;

import app.client.ApiClient;
import io.karn.instagram.core.SyntheticResponse;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public final class MediaInfoFetcher implements Converter<String, JSONObject> {
    public static final MediaInfoFetcher INSTANCE = new MediaInfoFetcher();

    /**
     * Fetches information for a media with the passed url_key
     * @param params the mediaKey
     * @return JSONObject of media info
     */
    @NonNull
    public JSONObject getMediaInfo(@NonNull String params) {
        // Blank covers both empty and whitespace-only keys, so "" and "  " both throw before any
        // request is made.
        if (StringsKt.isBlank((CharSequence) params)) {
            throw new IllegalArgumentException("Invalid media key provided: '" + params + "'");
        }

        @NonNull JSONObject response;
        SyntheticResponse.MediaDetails result = ApiClient.getInstance().mediaRequests.fetchMediaInfo(params);
        
        if (result instanceof SyntheticResponse.MediaDetails.Success) {
            response = ((SyntheticResponse.MediaDetails.Success) result).data;
        } else if (result instanceof SyntheticResponse.MediaDetails.Failure) {
            SyntheticResponse.MediaDetails.Failure failure = (SyntheticResponse.MediaDetails.Failure) result;
            // Only a bad request or a timeout is turned into an empty JSONObject, so callers must
            // treat an object with no keys as "no info". Every other status code propagates as an
            // exception.
            switch (failure.error.getStatusCode()) {
                case 400: // Bad request
                case 408: // Request timeout
                    response = new JSONObject();
                    break;
                default: // Other errors
                    // The cast in sneakyThrow lets the error leave unwrapped without being
                    // declared on getMediaInfo.
                    throw MediaInfoFetcher.<RuntimeException>sneakyThrow(failure.error);
            }
        } else {
            // Null results and unknown subtypes end up here, because instanceof is false for null.
            throw new NoWhenBranchMatchedException();
        }

        return response;
    }

    /** The name MediaItemParser calls getMediaInfo by. */
    @NonNull
    public JSONObject fetchInfo(@NonNull String params) {
        return getMediaInfo(params);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
