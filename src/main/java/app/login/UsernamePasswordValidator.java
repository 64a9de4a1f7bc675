/*
 * Filters the first-step login stream of (username, password) pairs. A pair passes only with
 * network access and a non-blank username and password. Checks run network, username, then
 * password, and only the first failure shows its message through the LoginStateStore before the
 * pair is dropped.
 */
package app.login;

import app.insights.InsightsHelper;

import io.karn.insights.R;
import kotlin.text.StringsKt;
import kotlin.Pair;
import io.reactivex.functions.Predicate;

public final class UsernamePasswordValidator<T> implements Predicate {
    public final LoginStateStore view;

    public UsernamePasswordValidator(LoginStateStore loginStateStore) {
        this.view = loginStateStore;
    }

    @Override
    public boolean test(Object value) {
        // Both parts are tested directly as text. For example, ("user", "") fails with the
        // invalid-password message, and (" ", "x") fails with the invalid-username message.
        Pair credentials = (Pair) value;
        if (!InsightsHelper.isNetworkAvailable(this.view.getHostContext())) {
            LoginStateStore loginStateStore = this.view;
            String string = loginStateStore.getHostContext().getString(R.string.error_no_network);
            loginStateStore.showMessage(string);
            return false;
        } else if (StringsKt.isBlank((CharSequence) credentials.getFirst())) {
            LoginStateStore loginStateStore2 = this.view;
            String string2 = loginStateStore2.getHostContext().getString(R.string.error_invalid_username);
            loginStateStore2.showMessage(string2);
            return false;
        } else if (!StringsKt.isBlank((CharSequence) credentials.getSecond())) {
            return true;
        } else {
            LoginStateStore loginStateStore3 = this.view;
            String string3 = loginStateStore3.getHostContext().getString(R.string.error_invalid_password);
            loginStateStore3.showMessage(string3);
            return false;
        }
    }
}
