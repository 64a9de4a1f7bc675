/*
 * Predicate used in two LoginPresenter streams, chosen by mode. Mode 0 passes only when the
 * presenter's state holds credentials. Mode 1 passes only with network access and otherwise shows
 * the no-network message. Any other mode throws a NullPointerException.
 */
package app.login;

import app.insights.InsightsHelper;

import io.karn.insights.R;
import io.reactivex.functions.Predicate;

public final class LoginGateFilter<T> implements Predicate {
    public final int mode;
    public final Object target;

    /**
     * Because of the casts, target must be a LoginPresenter for mode 0 and a LoginStateStore for
     * mode 1.
     */
    public LoginGateFilter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override public final boolean test(Object it) {
        int i = this.mode;
        if (i == 0) {
            return ((LoginPresenter) this.target).getState().credentials != null;
        } else if (i != 1) {
            throw null;
        } else if (!InsightsHelper.isNetworkAvailable(((LoginStateStore) this.target).getHostContext())) {
            LoginStateStore loginStateStore = (LoginStateStore) this.target;
            String string = loginStateStore.getHostContext().getString(R.string.error_no_network);
            loginStateStore.showMessage(string);
            return false;
        } else {
            return true;
        }
    }
}
