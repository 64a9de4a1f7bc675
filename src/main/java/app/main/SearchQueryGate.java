package app.main;

import app.insights.InsightsHelper;
import app.ui.common.StateView;
import io.karn.insights.R;

public final class SearchQueryGate implements kotlinx.coroutines.flow.FlowCollector {

    public final kotlinx.coroutines.flow.FlowCollector inner;
    public final StateFlowAdapter outerScope;

    // Passes the query on only when the network is available and the query is not blank.
    @Override
    public Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        String str = (String) obj;
        boolean z = true;
        // The network check runs first, so a blank query while offline still shows the no-network
        // message.
        if (!InsightsHelper.instance.isNetworkAvailable(this.outerScope.holder.view.getHostContext())) {
            StateView stateView = this.outerScope.holder.view;
            String string = stateView.getHostContext().getString(R.string.error_no_network);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) string, "view.viewContext.getStri\u2026.string.error_no_network)");
            stateView.showMessage(string);
            z = false;
        } else if (kotlin.text.StringsKt.isBlank(str)) {
            z = false;
        }
        // A dropped query never reaches inner and returns the same kotlin.Unit.INSTANCE value as a completed
        // one.
        if (Boolean.valueOf(z).booleanValue()) {
            Object result = this.inner.emit(obj, continuation);
            // A suspended inner call is passed straight up so the caller can resume later.
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public SearchQueryGate(kotlinx.coroutines.flow.FlowCollector inner, StateFlowAdapter stateFlowAdapter) {
        this.inner = inner;
        this.outerScope = stateFlowAdapter;
    }
}
