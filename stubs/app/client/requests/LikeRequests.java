package app.client.requests;

import app.client.ApiClient;
import app.client.endpoints.MediaRequests;
import app.net.ApiResponse;

import io.karn.instagram.core.SyntheticResponse;

import org.json.JSONArray;

/**
 * Stand-in for the maker's Instagram client library: the media group (likers, media info).
 */
public final class LikeRequests {
    public final ApiClient client;

    public LikeRequests(ApiClient client) {
        this.client = client;
    }

    public SyntheticResponse.MediaLikers getLikes(String mediaKey) {
        try {
            ApiResponse response = MediaRequests.instance.getLikers(client.session, mediaKey);
            if (response.getStatusCode() != 200) return new SyntheticResponse.MediaLikers.Failure(Requests.error(response));
            JSONArray users = Requests.json(response).optJSONArray("users");
            return new SyntheticResponse.MediaLikers.Success(users == null ? new JSONArray() : users);
        } catch (Exception e) {
            return new SyntheticResponse.MediaLikers.Failure(Requests.timeout(e));
        }
    }

    public SyntheticResponse.MediaDetails fetchMediaInfo(String mediaKey) {
        try {
            ApiResponse response = MediaRequests.instance.getMediaInfo(client.session, mediaKey);
            if (response.getStatusCode() != 200) return new SyntheticResponse.MediaDetails.Failure(Requests.error(response));
            return new SyntheticResponse.MediaDetails.Success(Requests.json(response));
        } catch (Exception e) {
            return new SyntheticResponse.MediaDetails.Failure(Requests.timeout(e));
        }
    }
}
