/*
 * Turns a stream error into a ChallengeCodeRequest.Failure with status 408 and the Throwable's
 * message, using the unknown-error text when that message is null. The selection handler therefore
 * always receives a result.
 */
package app.login;

import io.karn.instagram.exceptions.InstagramAPIException;
import io.reactivex.functions.Function;

public final class SelectMethodErrorMapper<T, R> implements Function {
    public static final SelectMethodErrorMapper INSTANCE = new SelectMethodErrorMapper();

    @Override public Object apply(Object value) {
        Throwable th = (Throwable) value;
        String message = th.getMessage();
        return new io.karn.instagram.core.SyntheticResponse.ChallengeCodeRequest.Failure(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
    }
}
