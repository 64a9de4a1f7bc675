/*
 * Flow collector stage that passes a text value downstream only when the device has network and
 * the text is not blank. With no network, it shows the no-network message on the view reached
 * through str2 and drops the value.
 */
package app.media;

import app.insights.InsightsHelper;

import app.ui.common.StateView;

import io.karn.insights.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class NetworkCheckCollector implements FlowCollector {

    public final FlowCollector str;
    public final StringFlowCollector str2;

    @Override
    public Object emit(Object value, Continuation continuation) {
        FlowCollector downstream = this.str;
        String text = (String)value;
        boolean download = true;
        // Network is checked first, so blank text with no network still shows the message.
        if (!InsightsHelper.instance.isNetworkAvailable(str2.str.view.getViewContext())) {
            StateView view = str2.str.view;
            String error = view.getViewContext().getString(R.string.error_no_network);
            view.showMessage(error);
            download = false;
        } else if(!StringsKt.isBlank(text)) {
            download = true;
        } else {
            download = false;
        }

        if (Boolean.valueOf(download)) {
            Object object = downstream.emit(value, continuation);

            // Returning COROUTINE_SUSPENDED tells the calling coroutine that downstream suspended
            // and will resume it later. Otherwise the emission has finished and Unit is returned.
            if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return object;
            }
        }

        return Unit.INSTANCE;
    }

    public NetworkCheckCollector(FlowCollector downstream, StringFlowCollector StringFlowHost) {
        this.str = downstream;
        this.str2 = StringFlowHost;
    }
}
