/*
 * Sends a follow or unfollow request for one user id and returns the resulting relationship flags.
 * toggleFriendship picks the create or destroy endpoint template from the boolean in its argument
 * pair, waits half a second, then unpacks the response. A Success yields a pair of following and
 * followed_by, and a Failure's error is rethrown unchanged.
 */
package app.api;

import androidx.annotation.NonNull;

import kotlin.Pair;

import kotlin.NoWhenBranchMatchedException;

import app.client.ApiClient;
import io.karn.instagram.core.SyntheticResponse;
import org.json.JSONException;
import timber.log.Timber;

public final class FriendshipToggler implements Converter<Pair<? extends Long, ? extends Boolean>, Pair<? extends Boolean, ? extends Boolean>> {
    public static final FriendshipToggler INSTANCE = new FriendshipToggler();

    @NonNull
    public Pair<Boolean, Boolean> toggleFriendship(@NonNull Pair<Long, Boolean> params) throws JSONException {
        // For example, (12345, true) sends the create template with "12345" as its argument, and
        // (12345, false) sends the destroy template.
        long targetUser = params.getFirst();
        boolean follow = params.getSecond();

        SyntheticResponse.RelationshipModification response;
        if (follow) {
            // follow
            response = ApiClient.getInstance().profileRequests.request("https://i.instagram.com/api/v1/friendships/create/%s/", String.valueOf(targetUser));
        } else {
            // unfollow
            response = ApiClient.getInstance().profileRequests.request("https://i.instagram.com/api/v1/friendships/destroy/%s/", String.valueOf(targetUser));
        }

        // Short pause after the request
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // Rethrows the checked InterruptedException itself, unwrapped, even though the method
            // doesn't declare it.
            throw FriendshipToggler.<RuntimeException>sneakyThrow(e);
        }

        // Check the result of friendship connection
        if (response instanceof SyntheticResponse.RelationshipModification.Success) {
            Timber.e("Response: " + targetUser + ", " + response, new Object[0]);
            // getBoolean throws JSONException if either key is missing or not a boolean, which is
            // why the method declares it.
            return new Pair<>(((SyntheticResponse.RelationshipModification.Success) response).data.getBoolean("following"), ((SyntheticResponse.RelationshipModification.Success) response).data.getBoolean("followed_by"));
        } else if (response instanceof SyntheticResponse.RelationshipModification.Failure) {
            throw FriendshipToggler.<RuntimeException>sneakyThrow(((SyntheticResponse.RelationshipModification.Failure) response).error);
        } else {
            // Reached when the response is null or any other subtype, because instanceof is false
            // for null.
            throw new NoWhenBranchMatchedException();
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
