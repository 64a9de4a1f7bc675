/*
 * Maps a Throwable to a ChallengeCodeSubmit.Failure with status 408 and its message, or the
 * unknown-error text when null. It is used both in SubmitCodeRequest's catch and in onErrorReturn.
 */
package app.login;

import io.karn.instagram.exceptions.InstagramAPIException;
import io.reactivex.functions.Function;

public final class SubmitCodeErrorMapper<T, R> implements Function {
    public static final SubmitCodeErrorMapper INSTANCE = new SubmitCodeErrorMapper();

    @Override public Object apply(Object value) {
        Throwable th = (Throwable) value;
        String message = th.getMessage();
        return new io.karn.instagram.core.SyntheticResponse.ChallengeCodeSubmit.Failure(new InstagramAPIException(408, message == null ? "An unknown error occurred." : message, null, 4));
    }
}
