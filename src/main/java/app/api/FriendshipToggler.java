package app.api;

import androidx.annotation.NonNull;

import kotlin.Pair;

import kotlin.NoWhenBranchMatchedException;

import app.client.ApiClient;
import app.model.Responses;
import timber.log.Timber;

public final class FriendshipToggler implements Converter<Pair<? extends Long, ? extends Boolean>, Pair<? extends Boolean, ? extends Boolean>> {
    public static final FriendshipToggler INSTANCE = new FriendshipToggler();

    @NonNull
    public Pair<Boolean, Boolean> toggleFriendship(@NonNull Pair<Long, Boolean> params) {
        long targetUser = params.getFirst();
        boolean follow = params.getSecond();

        Responses.FriendshipResult response;
        if (follow) {
            // follow
            response = ApiClient.getInstance().profileRequests.request("https://i.instagram.com/api/v1/friendships/create/%s/", String.valueOf(targetUser));
        } else {
            // unfollow
            response = ApiClient.getInstance().profileRequests.request("https://i.instagram.com/api/v1/friendships/destroy/%s/", String.valueOf(targetUser));
        }

        // Short pause after the request
        try {
            // Blocks the calling thread for 500 ms, even when the request failed, before the
            // result is checked.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // The interruption is rethrown as-is, without wrapping.
            throw FriendshipToggler.<RuntimeException>sneakyThrow(e);
        }

        // Check the result of friendship connection
        if (response instanceof Responses.FriendshipResult.Success) {
            Timber.e("Response: " + targetUser + ", " + response, new Object[0]);
            // getBoolean throws JSONException if either key is missing or is not a boolean.
            return new Pair<>(((Responses.FriendshipResult.Success) response).body.getBoolean("following"), ((Responses.FriendshipResult.Success) response).body.getBoolean("followed_by"));
        } else if (response instanceof Responses.FriendshipResult.Failure) {
            // The failure's error is rethrown unwrapped.
            throw FriendshipToggler.<RuntimeException>sneakyThrow(((Responses.FriendshipResult.Failure) response).error);
        } else {
            throw new NoWhenBranchMatchedException();
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
