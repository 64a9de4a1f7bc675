/*
 * Side-effect step for two LoginPresenter input streams, chosen by mode. Mode 0 logs the current
 * thread name and applies SetLoggingIn. Mode 1 applies MarkLoggingIn and sets the attribution
 * state to PendingAuthentication. Any other mode throws a NullPointerException.
 */
package app.login;

import app.ads.UserAttribution;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

public final class ActionConsumer<T> implements Consumer {
    /**
     * Selects the branch in accept. LoginPresenter passes 0 on the method-selection stream and 1
     * on the code-submission stream, and target must be a LoginPresenter for both because of the
     * casts.
     */
    public final int mode;
    public final Object target;

    public ActionConsumer(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int i = this.mode;
        if (i == 0) {
            Object[] objArr = {Thread.currentThread().getName()};
            Timber.d("Attempting to fetch verification method. %s", objArr);
            ((LoginPresenter) this.target).updateState(SetLoggingIn.INSTANCE);
        } else if (i != 1) {
            throw null;
        } else {
            ((LoginPresenter) this.target).updateState(MarkLoggingIn.INSTANCE);
            UserAttribution.INSTANCE.setLoginState(UserAttribution.LoginState.PendingAuthentication);
        }
    }
}
