/*
 * Immutable holder for one string fixed at construction; getOriginal returns it unchanged,
 * including null if it was constructed with null.
 */
package app.util;

/**
 * Holds a password as it was typed. The login state keeps it in its credentials, and the
 * validators read it back through getOriginal.
 */
public final class CharPattern {
    private final String original;

    public CharPattern(String original) {
        this.original = original;
    }

    public final String getOriginal() {
        return original;
    }
}
