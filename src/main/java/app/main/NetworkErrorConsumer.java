/*
 * Shows a stream error on the search view. A 408 API status becomes the localized no-network text;
 * any other error shows its message, or its string form when the message is null.
 */
package app.main;

import app.ui.common.StateView;
import io.karn.insights.R;
import io.karn.instagram.exceptions.InstagramAPIException;

public final class NetworkErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public final SearchUsersFunction viewRef;

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // A 408 from the API is shown as the "no network" message.
        if (!(th instanceof InstagramAPIException) || ((InstagramAPIException) th).getStatusCode() != 408) {
            // Non-API errors, and API errors with any status other than 408, all take this branch.
            StateView stateView = this.viewRef.view;
            String message = th.getMessage();
            if (message != null) {
                stateView.showMessage(message);
                return;
            }
            // A null message shows the error's description instead.
            stateView.showMessage(th.toString());
            return;
        }
        StateView stateView2 = this.viewRef.view;
        // The text is read from the view's host context resources each time an error arrives.
        String string = stateView2.getHostContext().getString(R.string.error_no_network);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) string, "view.viewContext.getStri\u2026.string.error_no_network)");
        stateView2.showMessage(string);
    }

    public NetworkErrorConsumer(SearchUsersFunction searchUsersFunction) {
        this.viewRef = searchUsersFunction;
    }
}
