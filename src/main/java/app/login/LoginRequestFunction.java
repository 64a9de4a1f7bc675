package app.login;

import io.karn.instagram.exceptions.InstagramAPIException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

/**
 * Sends the username and password. Any exception becomes a failure result with code 408 so the
 * stream keeps running.
 */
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
            c0.b.c.f.b userRequests = c0.b.c.b.i.a().b_3;
            return userRequests.a(username, password, userRequests.a_4.a_4.b());
        } catch (Throwable e) {
            String message = e.getMessage();
            return new c0.b.c.e.d_2.b.b_2(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
        }
    }
}
