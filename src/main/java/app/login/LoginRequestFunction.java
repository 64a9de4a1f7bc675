package app.login;

import io.karn.instagram.exceptions.InstagramAPIException;

/**
 * Sends the username and password. Any exception becomes a failure result with code 408 so the
 * stream keeps running.
 */
public final class LoginRequestFunction extends e0.m.c.k implements e0.m.b.l_2 {
    public static final LoginRequestFunction INSTANCE = new LoginRequestFunction();

    public LoginRequestFunction() {
        super(1);
    }

    @Override
    public Object a(Object value) {
        e0.d_2 pair = (e0.d_2) value;
        String username = (String) pair.f;
        String password = (String) pair.g;
        try {
            app.client.requests.UserRequests userRequests = app.client.ApiClient.getInstance().userRequests;
            return userRequests.logIn(username, password, userRequests.client.session.getUuid());
        } catch (Throwable e) {
            String message = e.getMessage();
            return new io.karn.instagram.core.SyntheticResponse.Auth.Failure(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
        }
    }
}
