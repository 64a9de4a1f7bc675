package app.main;

import app.ui.common.StateView;
import io.karn.insights.R;
import io.karn.instagram.exceptions.InstagramAPIException;
import io.reactivex.functions.Consumer;

/** An error handler that returns the proper text message to display on the screen based on the type of error thrown. */
public final class ErrorHandler<T> implements Consumer {
    public final MainPresenter.SearchFunction callbackHolder;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        // Check if we had a timeout and then display a more user friendly network problem message.
        if (error instanceof InstagramAPIException
                && ((InstagramAPIException) error).getStatusCode() == 408 /* Request Timeout */) {
            // Pass the network error to the view.
            StateView view = callbackHolder.view;
            // Resolving the string requires the view's host context.
            String message = view.getHostContext().getString(R.string.error_no_network);
            view.showMessage(message);
        } else {
            // Otherwise, pass through the underlying error message from the client.
            StateView view = callbackHolder.view;
            String message = error.getMessage();
            // An error without a message falls back to its string form so that some text is
            // always shown.
            if (message == null) {
                message = error.toString();
            }
            view.showMessage(message);
        }
    }

    public ErrorHandler(MainPresenter.SearchFunction callbackHolder) {
        this.callbackHolder = callbackHolder;
    }
}
