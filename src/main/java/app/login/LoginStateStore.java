/*
 * Declares a store that exposes a LoginState view plus PublishSubject streams for login progress,
 * two-factor, device id, challenge, user id and credentials events, and an integer status setter.
 */
package app.login;

import app.ui.common.StateView;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Unit;

public interface LoginStateStore extends StateView<LoginState> {
    PublishSubject<Unit> observeLoggingIn();

    PublishSubject<Unit> observeTwoFactor();

    PublishSubject<String> observeDeviceId();

    PublishSubject<String> observeChallenge();

    PublishSubject<String> observeUserId();

    PublishSubject<Pair<String, String>> observeCredentials();

    void setStatus(int status);
}
