package io.karn.instagram.common;

/**
 * Checked exception whose cause is kept or dropped depending on the mask.
 */
public final class Errors$TokenFetchException extends Exception {
    public Errors$TokenFetchException(String message, Throwable cause, int defaultsMask) {
        // Bit 2 of the mask means no cause was given.
        super(message, (defaultsMask & 2) != 0 ? null : cause);
    }
}
