/*
 * Filter for the two-factor SMS stream. It passes a (username, password) pair only when the
 * network is available and both parts are non-blank. Checks run network, then username, then
 * password, and only the first failing check shows its message through the LoginStateStore before
 * the pair is dropped.
 */
package app.login;

import app.util.CharPattern;
import app.insights.InsightsHelper;

import io.karn.insights.R;
import kotlin.text.StringsKt;
import kotlin.Pair;
import io.reactivex.functions.Predicate;

public final class LoginFieldValidator<T> implements Predicate {
    public final LoginStateStore view;

    public LoginFieldValidator(LoginStateStore loginStateStore) {
        this.view = loginStateStore;
    }

    @Override
    public boolean test(Object value) {
        Pair pair = (Pair) value;
        // isBlank counts empty and whitespace-only text as blank, so a username of "  " is
        // rejected with the invalid-username message.
        String username = (String) pair.getFirst();
        // The password half is a CharPattern, and its getOriginal text is what gets tested for
        // blankness.
        CharPattern password = (CharPattern) pair.getSecond();
        if (!InsightsHelper.isNetworkAvailable(this.view.getHostContext())) {
            LoginStateStore loginStateStore = this.view;
            String string = loginStateStore.getHostContext().getString(R.string.error_no_network);
            loginStateStore.showMessage(string);
            return false;
        } else if (StringsKt.isBlank((CharSequence) username)) {
            LoginStateStore loginStateStore2 = this.view;
            String string2 = loginStateStore2.getHostContext().getString(R.string.error_invalid_username);
            loginStateStore2.showMessage(string2);
            return false;
        } else if (!StringsKt.isBlank((CharSequence) password.getOriginal())) {
            return true;
        } else {
            LoginStateStore loginStateStore3 = this.view;
            String string3 = loginStateStore3.getHostContext().getString(R.string.error_invalid_password);
            loginStateStore3.showMessage(string3);
            return false;
        }
    }
}
