/*
 * Filters the two-factor confirmation stream, whose items are (username, CharPattern password,
 * code) triples built from stored credentials plus the typed code. A triple passes only when the
 * network is available and all three parts are non-blank. Checks run in that order, and only the
 * first failure shows a message before the triple is dropped.
 */
package app.login;

import app.util.CharPattern;
import app.insights.InsightsHelper;

import io.karn.insights.R;
import kotlin.text.StringsKt;
import kotlin.Triple;
import io.reactivex.functions.Predicate;

public final class TwoFactorInputValidator<T> implements Predicate {
    public final LoginStateStore view;

    public TwoFactorInputValidator(LoginStateStore loginStateStore) {
        this.view = loginStateStore;
    }

    @Override
    public boolean test(Object value) {
        Triple triple = (Triple) value;
        // Unlike the login validators, username and password may be null here because the triple
        // is built from possibly absent credentials, and null is treated like blank.
        String str = (String) triple.getFirst();
        CharPattern charPattern = (CharPattern) triple.getSecond();
        // The code is checked last, so a missing code is reported only once username and password
        // are present. For example, a valid pair with code " " shows the invalid-code message.
        String str2 = (String) triple.getThird();
        if (!InsightsHelper.isNetworkAvailable(this.view.getHostContext())) {
            LoginStateStore loginStateStore = this.view;
            String string = loginStateStore.getHostContext().getString(R.string.error_no_network);
            loginStateStore.showMessage(string);
            return false;
        } else if (str == null || StringsKt.isBlank((CharSequence) str)) {
            LoginStateStore loginStateStore2 = this.view;
            String string2 = loginStateStore2.getHostContext().getString(R.string.error_invalid_username);
            loginStateStore2.showMessage(string2);
            return false;
        }
        // A null CharPattern gives a null password, which fails with the invalid-password message.
        String password = charPattern != null ? charPattern.getOriginal() : null;
        if (password == null || StringsKt.isBlank((CharSequence) password)) {
            LoginStateStore loginStateStore3 = this.view;
            String string3 = loginStateStore3.getHostContext().getString(R.string.error_invalid_password);
            loginStateStore3.showMessage(string3);
            return false;
        } else if (!StringsKt.isBlank((CharSequence) str2)) {
            return true;
        } else {
            LoginStateStore loginStateStore4 = this.view;
            String string4 = loginStateStore4.getHostContext().getString(R.string.error_invalid_code);
            loginStateStore4.showMessage(string4);
            return false;
        }
    }
}
