package app.main;

import app.insights.InsightsHelper;
import app.ui.common.StateView;
import io.karn.insights.R;

public final class SearchQueryGate implements o.a.v1.b {

    public final o.a.v1.b inner;
    public final StateFlowAdapter outerScope;

    // Passes the query on only when the network is available and the query is not blank.
    @Override
    public Object a(Object obj, e0.k.d_2 continuation) {
        String str = (String) obj;
        boolean z = true;
        // The network check runs first, so a blank query while offline still shows the no-network
        // message.
        if (!InsightsHelper.instance.isNetworkAvailable(this.outerScope.holder.view.getHostContext())) {
            StateView stateView = this.outerScope.holder.view;
            String string = stateView.getHostContext().getString(R.string.error_no_network);
            e0.m.c.j.a((Object) string, "view.viewContext.getStri\u2026.string.error_no_network)");
            stateView.showMessage(string);
            z = false;
        } else if (e0.r.l_2.b(str)) {
            z = false;
        }
        // A dropped query never reaches inner and returns the same e0.i.a value as a completed
        // one.
        if (Boolean.valueOf(z).booleanValue()) {
            Object result = this.inner.a(obj, continuation);
            // A suspended inner call is passed straight up so the caller can resume later.
            if (result == e0.k.i.a.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return e0.i.a;
    }

    public SearchQueryGate(o.a.v1.b inner, StateFlowAdapter stateFlowAdapter) {
        this.inner = inner;
        this.outerScope = stateFlowAdapter;
    }
}
