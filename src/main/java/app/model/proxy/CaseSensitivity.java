/*
 * Enum with two constants, each carrying a boolean: true for SENSITIVE, false for INSENSITIVE.
 */
package app.model.proxy;

public enum CaseSensitivity {

    SENSITIVE(true),
    INSENSITIVE(false);

    public final boolean sensitive;

    CaseSensitivity(boolean sensitive) {
        this.sensitive = sensitive;
    }

    public boolean isSensitive() {
        return sensitive;
    }
}
