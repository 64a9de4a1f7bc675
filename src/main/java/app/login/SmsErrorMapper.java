/*
 * Maps a Throwable to a TwoFactorSms.Failure with status 408 and its message, or the unknown-error
 * text when null. The SMS handler then shows the message and applies ClearTwoFactor.
 */
package app.login;

import io.karn.instagram.exceptions.InstagramAPIException;
import io.reactivex.functions.Function;

public final class SmsErrorMapper<T, R> implements Function {
    public static final SmsErrorMapper INSTANCE = new SmsErrorMapper();

    @Override public Object apply(Object value) {
        Throwable th = (Throwable) value;
        String message = th.getMessage();
        return new io.karn.instagram.core.SyntheticResponse.TwoFactorSms.Failure(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
    }
}
