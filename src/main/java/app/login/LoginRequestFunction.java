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
            c0.b.c.f.b userRequests = c0.b.c.b.i.a().b_3;
            return userRequests.a(username, password, userRequests.a_4.a_4.b());
        } catch (Throwable e) {
            String message = e.getMessage();
            return new c0.b.c.e.d_2.b.b_2(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
        }
    }
}
