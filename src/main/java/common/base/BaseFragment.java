package common.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.ads.AnalyticsTracker;
import app.ads.FirebaseAnalyticsTracker;
import app.ads.UserAttribution;
import app.feedback2.RemoteConfigController;
import app.ui.common.StateViewModel;
import app.ui.common.ViewState;

import e0.m.c.j;
import e0.m.c.k;

import java.util.HashMap;

import o.a.b1;
import o.a.m0_2;

import v.p.i;
import v.p.m;
import v.p.n;

import x.l.a.z.l_2;

/**
 * Base fragment that passes every state from its view model to render once the view exists.
 */
public abstract class BaseFragment<State extends ViewState, ViewModel extends StateViewModel<?, State>> extends Fragment implements m {
    public HashMap viewCache;
    public final AnalyticsTracker dispatcher = FirebaseAnalyticsTracker.INSTANCE;
    public final RemoteConfigController emptyState = RemoteConfigController.INSTANCE;

    @Override
    public void A0() {
        J = true;
        // Drops any cached view references whenever this method runs.
        clearViewCache();
    }

    @Override
    public void L0() {
        J = true;
        // State is observed in the view lifecycle's scope, so collection follows the view rather
        // than the fragment.
        ViewModel viewModel = getViewModel();
        n owner = h0();
        j.a(owner, "this.viewLifecycleOwner");
        i lifecycle = owner.a();
        j.a(lifecycle, "lifecycle");
        LifecycleCoroutineScopeImpl scope;
        // Reuse the lifecycle's coroutine scope, or create and register one if none is set yet.
        while (true) {
            scope = (LifecycleCoroutineScopeImpl) lifecycle.a_4.get();
            if (scope != null) {
                break;
            }
            scope = new LifecycleCoroutineScopeImpl(lifecycle, l_2.a((b1) null, 1).plus(m0_2.a().c()));
            // Only the thread whose compareAndSet wins starts its scope. A losing thread loops,
            // rereads and uses the winner's scope.
            if (lifecycle.a_4.compareAndSet(null, scope)) {
                scope.c();
                break;
            }
        }
        final class RenderLambda extends k implements e0.m.b.l_2 {
            @Override
            public Object a(Object value) {
                ViewState state = (ViewState) value;
                // A null state ends in throw null, which raises NullPointerException, so render
                // never receives null.
                if (state == null) {
                    j.a("it");
                    throw null;
                }
                BaseFragment.this.render((State) state);
                return e0.i.a;
            }

            public RenderLambda() {
                super(1);
            }
        }
        viewModel.observeState(scope, new RenderLambda());
        // The screen name is logged after observation starts, every time this method runs.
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

    public void logScreenName() {
        UserAttribution attribution = UserAttribution.INSTANCE;
        // Uses the runtime class, so each subclass reports its own name.
        String simpleName = getClass().getSimpleName();
        j.a((Object) simpleName, "javaClass.simpleName");
        attribution.trackScreen(simpleName);
    }
}
