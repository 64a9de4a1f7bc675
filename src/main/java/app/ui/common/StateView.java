/*
 * Contract for a lifecycle-aware screen that renders a ViewState, shows messages and toggles
 * loading.
 */
package app.ui.common;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public interface StateView<State extends ViewState> extends LifecycleOwner {
    void render(State state);

    void showMessage(String msg);

    void setLoading(boolean isLoading);

    Context getHostContext();
}
