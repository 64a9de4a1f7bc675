package io.karn.instagram.common;

/**
 * Checked exception that carries only a message, never a cause.
 */
public final class Errors$AuthenticationException extends Exception {
    public Errors$AuthenticationException(String message) {
        super(message);
    }
}
