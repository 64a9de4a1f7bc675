/*
 * Base fragment that, on each start, subscribes render() to the view model's state stream in the
 * view lifecycle's coroutine scope and then reports the screen by class name. The subscription is
 * made once per view lifecycle owner, so stopping and restarting the same view adds no second
 * observer, while a recreated view gets a new one. Subclasses supply getViewModel and render, and
 * onDestroyView empties the view cache.
 */
package common.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.AnalyticsTracker;
import app.ads.FirebaseAnalyticsTracker;
import app.ads.UserAttribution;
import app.feedback2.RemoteConfigController;
import app.ui.common.StateViewModel;
import app.ui.common.ViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public abstract class BaseFragment<State extends ViewState, ViewModel extends StateViewModel<?, State>> extends Fragment implements LifecycleObserver {
    public HashMap viewCache;
    public final AnalyticsTracker dispatcher = FirebaseAnalyticsTracker.INSTANCE;
    public final RemoteConfigController emptyState = RemoteConfigController.INSTANCE;
    /**
     * The view lifecycle owner that already has a state observer; onStart compares against it by
     * identity.
     */
    private LifecycleOwner observedViewOwner;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewModel viewModel = getViewModel();
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(owner, "this.viewLifecycleOwner");
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
        // Adapts render to the Function1 that observeState takes. A null state makes
        // checkParameterIsNotNull throw instead of rendering.
        final class RenderLambda extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                ViewState state = (ViewState) value;
                if (state == null) {
                    Intrinsics.checkParameterIsNotNull(state, "it");
                    throw null;
                }
                BaseFragment.this.render((State) state);
                return kotlin.Unit.INSTANCE;
            }

            public RenderLambda() {
                super(1);
            }
        }
        // After onDestroyView and a new view, getViewLifecycleOwner returns a different object, so
        // this branch subscribes again. For the same owner no new subscription is made.
        if (owner != observedViewOwner) {
            observedViewOwner = owner;
            viewModel.observeState(scope, new RenderLambda());
        }
        logScreenName();
    }

    public abstract void render(State state);

    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final AnalyticsTracker getDispatcher() {
        return dispatcher;
    }

    public final RemoteConfigController getEmptyState() {
        return emptyState;
    }

    public abstract ViewModel getViewModel();

    /**
     * Uses the runtime class, so each subclass is tracked under its own simple name.
     */
    public void logScreenName() {
        UserAttribution attribution = UserAttribution.INSTANCE;
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "javaClass.simpleName");
        attribution.trackScreen(simpleName);
    }
}
