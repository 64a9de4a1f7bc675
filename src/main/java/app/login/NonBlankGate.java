/*
 * Predicate guarding LoginPresenter's method-selection (mode 0) and code-submission (mode 1)
 * streams. Both modes require network access and show the no-network message when it is missing.
 * They then pass only non-blank text, and blank input is dropped without any message. Any other
 * mode throws a NullPointerException.
 */
package app.login;

import app.insights.InsightsHelper;

import io.karn.insights.R;
import kotlin.text.StringsKt;
import io.reactivex.functions.Predicate;

public final class NonBlankGate<T> implements Predicate {
    public final int mode;
    public final Object target;

    /**
     * In both modes target must be a LoginStateStore, since it is cast for the network check and
     * the message.
     */
    public NonBlankGate(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean test(Object it) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (!InsightsHelper.isNetworkAvailable(((LoginStateStore) this.target).getHostContext())) {
                LoginStateStore loginStateStore = (LoginStateStore) this.target;
                String string = loginStateStore.getHostContext().getString(R.string.error_no_network);
                loginStateStore.showMessage(string);
                return false;
            } else if (!StringsKt.isBlank((CharSequence) it)) {
                // For example, "123456" passes, while "" or "   " returns false with nothing
                // shown.
                return true;
            } else {
                return false;
            }
        } else if (!InsightsHelper.isNetworkAvailable(((LoginStateStore) this.target).getHostContext())) {
            LoginStateStore loginStateStore2 = (LoginStateStore) this.target;
            String string2 = loginStateStore2.getHostContext().getString(R.string.error_no_network);
            loginStateStore2.showMessage(string2);
            return false;
        } else if (!StringsKt.isBlank((CharSequence) it)) {
            return true;
        } else {
            return false;
        }
    }
}
