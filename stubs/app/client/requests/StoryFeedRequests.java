package app.client.requests;

import app.client.ApiClient;
import app.client.endpoints.StoryRequests;
import app.net.ApiResponse;

import io.karn.instagram.core.SyntheticResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's Instagram client library: the stories group (a user's story reel).
 */
public final class StoryFeedRequests {
    public final ApiClient client;

    public StoryFeedRequests(ApiClient client) {
        this.client = client;
    }

    /** The reel's items, none if the user has no reel. */
    public SyntheticResponse.StoryReel getStories(String primaryKey) {
        try {
            ApiResponse response = StoryRequests.instance.getStory(client.session, primaryKey);
            if (response.getStatusCode() != 200) return new SyntheticResponse.StoryReel.Failure(Requests.error(response));
            JSONObject reel = Requests.json(response).optJSONObject("reel");
            JSONArray items = reel == null ? null : reel.optJSONArray("items");
            return new SyntheticResponse.StoryReel.Success(items == null ? new JSONArray() : items);
        } catch (Exception e) {
            return new SyntheticResponse.StoryReel.Failure(Requests.timeout(e));
        }
    }
}
