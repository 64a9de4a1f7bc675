/*
 * A holder whose one nested class carries a LoginPresenter reference in a field named this$0; the
 * constructor sets it once.
 */
package app.login;

/**
 * What LoginPresenter hands to a state reducer that reads the presenter's current state through
 * this$0.
 */
public final class LoginStateOwner {

    /** Handed on when a two-factor code is submitted. */
    public static final class TwoFactorSubmit {
        public final LoginPresenter this$0;

        public TwoFactorSubmit(LoginPresenter presenter) {
            this.this$0 = presenter;
        }
    }
}
