/*
 * Converts a Throwable into a TwoFactorAuth.Failure with status 408 and its message, falling back
 * to the unknown-error text when the message is null. LoginPresenter's confirmation handler then
 * logs it with Timber rather than CrashLogger.
 */
package app.login;

import io.karn.instagram.exceptions.InstagramAPIException;
import io.reactivex.functions.Function;

public final class LoginErrorMapper<T, R> implements Function {
    public static final LoginErrorMapper INSTANCE = new LoginErrorMapper();

    @Override public Object apply(Object value) {
        Throwable th = (Throwable) value;
        String message = th.getMessage();
        return new io.karn.instagram.core.SyntheticResponse.TwoFactorAuth.Failure(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
    }
}
