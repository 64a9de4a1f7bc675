package app.login;

import app.ui.common.StateView;
import c0.d.f0.b;
import kotlin.Pair;
import kotlin.Unit;

public interface LoginStateStore extends StateView<LoginState> {
    b<Unit> observeLoggingIn();

    b<Unit> observeTwoFactor();

    b<String> observeDeviceId();

    b<String> observeChallenge();

    b<String> observeUserId();

    /**
     * Emits string pairs, while LoginState holds the password as a CharPattern.
     */
    b<Pair<String, String>> observeCredentials();

    void setStatus(int status);
}
