/*
 * Global RxJava error handler that decides whether an error is a routine network or interruption
 * failure. accept checks the throwable's type, and if nothing matches, the type of its direct
 * cause, against the same ordered list; a match is logged with a fixed message and the error is
 * swallowed. Anything unmatched is rethrown unchecked through sneakyThrow. Insights installs the
 * shared instance with RxJavaPlugins.setErrorHandler.
 */
package common;

import io.reactivex.functions.Consumer;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import timber.log.Timber;

public final class RxErrorHandler<T> implements Consumer {

    @Override
    public void accept(Object error) {
        final Throwable it = (Throwable) error;

        Timber.w("Rx Exception thrown -- processing.");

        String finalErrorMessage;
        // The first matching branch wins; ConnectException extends SocketException, so it is
        // tested before the SocketException branch to keep its own message.
        if (it instanceof InterruptedException || it instanceof InterruptedIOException) {
            finalErrorMessage = "Caught interrupted exception.";
        } else if (it instanceof ConnectException) {
            finalErrorMessage = "Caught connect exception.";
        } else if (it instanceof UnknownHostException) {
            finalErrorMessage = "Caught unknown host exception (network unreachable?).";
        } else if (it instanceof SSLException) {
            finalErrorMessage = "Caught unknown SSL exception (network unreachable?).";
        } else if (it instanceof SocketException) {
            finalErrorMessage = "Caught connection exception (network unreachable?).";
        } else if (it instanceof NoRouteToHostException) {
            finalErrorMessage = "Caught host routing exception (network unreachable?).";
        } else if (it instanceof EOFException) {
            finalErrorMessage = "Unable to complete parsing of stream.";
        } else if (it instanceof SocketTimeoutException
                && "SSL handshake timed out".equals(it.getMessage())) {
            finalErrorMessage = "Caught SSL timeout exception.";
        } else {
            finalErrorMessage = null;
        }

        // Fall back to the cause of the error
        if (finalErrorMessage == null) {
            Throwable cause = it.getCause();
            if (cause instanceof InterruptedException || cause instanceof InterruptedIOException) {
                finalErrorMessage = "Caught interrupted exception.";
            } else if (cause instanceof ConnectException) {
                finalErrorMessage = "Caught connect exception.";
            } else if (cause instanceof UnknownHostException) {
                finalErrorMessage = "Caught unknown host exception (network unreachable?).";
            } else if (cause instanceof SSLException) {
                finalErrorMessage = "Caught unknown SSL exception (network unreachable?).";
            } else if (cause instanceof SocketException) {
                finalErrorMessage = "Caught connection exception (network unreachable?).";
            } else if (cause instanceof NoRouteToHostException) {
                finalErrorMessage = "Caught host routing exception (network unreachable?).";
            } else if (cause instanceof EOFException) {
                finalErrorMessage = "Unable to complete parsing of stream.";
            } else if (cause instanceof SocketTimeoutException
                    && "SSL handshake timed out".equals(cause.getMessage())) {
                finalErrorMessage = "Caught SSL timeout exception.";
            }
        }

        // Errors that are not recognized are rethrown
        if (finalErrorMessage == null) {
            // The RuntimeException type argument lets any Throwable, checked or not, leave accept
            // without a throws clause; RxJava then hands it to the thread's uncaught-exception
            // handler, so an IllegalStateException with no cause ends up there.
            RxErrorHandler.<RuntimeException>sneakyThrow(it);
            return;
        }

        Timber.e(it, "Handling error: " + finalErrorMessage);
    }

    /**
     * The cast to E is erased at runtime, so it never fails and the original throwable is thrown
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    public static final RxErrorHandler instance = new RxErrorHandler();
}
