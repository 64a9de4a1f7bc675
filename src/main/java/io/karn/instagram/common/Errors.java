/*
 * Non-instantiable holder of two checked exception types: one takes only a message, the other a
 * message and an optional cause.
 */
package io.karn.instagram.common;

public final class Errors {
    private Errors() {
    }

    /**
     * Checked exception that carries only a message, never a cause.
     */
    public static final class AuthenticationException extends Exception {
        public AuthenticationException(String message) {
            super(message);
        }
    }

    /**
     * Checked exception whose cause is kept or dropped depending on the mask.
     */
    public static final class TokenFetchException extends Exception {
        /**
         * For example, a mask of 3 has the 2 bit set, so the cause is dropped; a mask of 1 keeps
         * it.
         */
        public TokenFetchException(String message, Throwable cause, int defaultsMask) {
            // Bit 2 of the mask means no cause was given.
            super(message, (defaultsMask & 2) != 0 ? null : cause);
        }
    }
}
