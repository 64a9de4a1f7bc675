/*
 * Stores entered login details: invoke returns a copy of the state with loggingIn true and
 * credentials set to a Pair of the username and the password wrapped in a CharPattern.
 */
package app.login;

import app.util.CharPattern;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetCredentials extends Lambda implements Function1 {
    public final String password;
    public final String username;

    public SetCredentials(String username, String password) {
        super(1);
        this.username = username;
        this.password = password;
    }

    @Override
    public final Object invoke(Object o) {
        LoginState loginState = (LoginState) o;
        Intrinsics.checkParameterIsNotNull(loginState, "$receiver");
        // Mask 32764 clears bits 1 and 2 only; each call builds a new Pair and CharPattern, and
        // all two-factor and challenge fields are kept.
        return LoginState.copy(loginState, true, new Pair<>(this.username, new CharPattern(this.password)), false, false, false, null, null, null, null, null, null, null, false, null, null, 32764);
    }
}
