package io.karn.instagram.exceptions;

import org.json.JSONObject;

/**
 * Error reported by the Instagram API. The exception message is a JSON object holding the status code and the
 * status message.
 */
public final class InstagramAPIException extends Exception {
    public static final Companion Companion = new Companion();
    public final int statusCode;
    public final String statusMessage;
    /**
     * Kept here as well as passed to the superclass, and getCause reads this field.
     */
    public final Throwable cause;

    public InstagramAPIException(int statusCode, String statusMessage, Throwable cause) {
        // The message depends only on the arguments. For example, 404 and "Not found" give a JSON
        // object with status_code 404 and message "Not found".
        super(Companion.toJson(statusCode, statusMessage), cause);
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.cause = cause;
    }

    public InstagramAPIException(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    /**
     * Other mask bits are ignored, and the given cause is kept unless bit 4 is set.
     */
    public InstagramAPIException(int statusCode, String statusMessage, Throwable cause, int defaultsMask) {
        // Bit 4 of the mask means no cause was given.
        this(statusCode, statusMessage, (defaultsMask & 4) != 0 ? null : cause);
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * With a null message, JSONObject.put drops the "message" key, so only status_code
         * appears.
         */
        public final String toJson(int statusCode, String message) {
            try {
                JSONObject json = new JSONObject();
                json.put("status_code", statusCode);
                json.put("message", message);
                return json.toString();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions without wrapping them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
