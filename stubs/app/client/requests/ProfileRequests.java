package app.client.requests;

import app.client.ApiClient;
import app.client.endpoints.Endpoints;
import app.http.HttpRequests;
import app.net.ApiResponse;

import io.karn.instagram.core.SyntheticResponse;
import io.karn.instagram.exceptions.InstagramAPIException;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's Instagram client library: the account group (profiles, feed,
 * followers and following, follow and unfollow).
 */
public final class ProfileRequests {
    public final ApiClient client;

    public ProfileRequests(ApiClient client) {
        this.client = client;
    }

    /** The profile screen's fetch: it hands in the searched user's pk. */
    public SyntheticResponse.AccountDetails getAccount(String primaryKey) {
        return account("users/" + primaryKey + "/info/");
    }

    public SyntheticResponse.AccountDetails getByPrimary(String primaryKey) {
        return account("users/" + primaryKey + "/info/");
    }

    private SyntheticResponse.AccountDetails account(String path) {
        try {
            ApiResponse response = Requests.send(client, path, null, null);
            JSONObject user = Requests.json(response).optJSONObject("user");
            if (response.getStatusCode() != 200 || user == null) return new SyntheticResponse.AccountDetails.Error(Requests.error(response));
            return new SyntheticResponse.AccountDetails.Success(user);
        } catch (Exception e) {
            return new SyntheticResponse.AccountDetails.Error(Requests.timeout(e));
        }
    }

    /** maxId "" asks for the first page; the result's nextMaxId is "" after the last. */
    public SyntheticResponse.ProfileFeed getFeed(String primaryKey, String maxId, String minTimestamp) {
        try {
            Map<String, String> params = Requests.form("max_id", maxId, "min_timestamp", minTimestamp);
            ApiResponse response = Requests.send(client, "feed/user/" + primaryKey + "/", params, null);
            if (response.getStatusCode() != 200) return new SyntheticResponse.ProfileFeed.Failure(Requests.error(response));
            JSONObject body = Requests.json(response);
            JSONArray items = body.optJSONArray("items");
            return new SyntheticResponse.ProfileFeed.Success(items == null ? new JSONArray() : items,
                    body.optBoolean("more_available") ? body.optString("next_max_id") : "");
        } catch (Exception e) {
            return new SyntheticResponse.ProfileFeed.Failure(Requests.timeout(e));
        }
    }

    /** POSTs to a friendships address (format with one %s for the user's pk). */
    public SyntheticResponse.RelationshipModification request(String urlFormat, String primaryKey) {
        try {
            ApiResponse response = HttpRequests.send(String.format(urlFormat, primaryKey), Endpoints.INSTANCE.getHeaders(client.session), null,
                    Requests.form("user_id", primaryKey, "device_id", client.session.uuid), client.session.cookies);
            JSONObject status = Requests.json(response).optJSONObject("friendship_status");
            if (response.getStatusCode() != 200 || status == null) return new SyntheticResponse.RelationshipModification.Failure(Requests.error(response));
            return new SyntheticResponse.RelationshipModification.Success(status);
        } catch (Exception e) {
            return new SyntheticResponse.RelationshipModification.Failure(Requests.timeout(e));
        }
    }

    /** Every page of "followers" or "following" merged; a failure is thrown. */
    public JSONArray getAllUsers(String list, String primaryKey) throws InstagramAPIException {
        JSONArray users = new JSONArray();
        String maxId = "";
        do {
            ApiResponse response;
            try {
                response = Requests.send(client, "friendships/" + primaryKey + "/" + list + "/", Requests.form("max_id", maxId), null);
            } catch (Exception e) {
                throw Requests.timeout(e);
            }
            if (response.getStatusCode() != 200) throw Requests.error(response);
            JSONObject body = Requests.json(response);
            JSONArray page = body.optJSONArray("users");
            for (int i = 0; page != null && i < page.length(); i++) users.put(page.opt(i));
            maxId = body.optString("next_max_id", "");
        } while (!maxId.isEmpty());
        return users;
    }
}
