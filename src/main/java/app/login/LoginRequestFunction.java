/*
 * Performs the username/password login for LoginPresenter's first flow. It unpacks a (username,
 * password) pair and calls logIn with the client session's UUID. Any Throwable from that call is
 * returned as an Auth.Failure with status 408, so a failed request reaches the login handler as a
 * result.
 */
package app.login;

import io.karn.instagram.exceptions.InstagramAPIException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class LoginRequestFunction extends Lambda implements Function1 {
    public static final LoginRequestFunction INSTANCE = new LoginRequestFunction();

    public LoginRequestFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        Pair pair = (Pair) value;
        String username = (String) pair.getFirst();
        String password = (String) pair.getSecond();
        try {
            app.client.requests.UserRequests userRequests = app.client.ApiClient.getInstance().userRequests;
            // The session UUID is read from the shared ApiClient's session for each call.
            return userRequests.logIn(username, password, userRequests.client.session.getUuid());
        } catch (Throwable e) {
            String message = e.getMessage();
            return new io.karn.instagram.core.SyntheticResponse.Auth.Failure(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
        }
    }
}
