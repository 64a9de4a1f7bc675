package app.client.requests;

import app.client.ApiClient;
import app.net.ApiResponse;

import io.karn.instagram.core.SyntheticResponse;

import org.json.JSONArray;

/**
 * Stand-in for the maker's Instagram client library: the search group (user search).
 */
public final class TimelineRequests {
    public final ApiClient client;

    public TimelineRequests(ApiClient client) {
        this.client = client;
    }

    public SyntheticResponse.ProfileSearch search(String query) {
        try {
            ApiResponse response = Requests.send(client, "users/search/", Requests.form("q", query), null);
            if (response.getStatusCode() != 200) return new SyntheticResponse.ProfileSearch.Failure(Requests.error(response));
            JSONArray users = Requests.json(response).optJSONArray("users");
            return new SyntheticResponse.ProfileSearch.Success(users == null ? new JSONArray() : users);
        } catch (Exception e) {
            return new SyntheticResponse.ProfileSearch.Failure(Requests.timeout(e));
        }
    }
}
