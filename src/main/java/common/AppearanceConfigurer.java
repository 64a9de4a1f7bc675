/*
 * Sets the default header colour and icon that Notify uses for notifications; the shared instance
 * is a one-argument Kotlin function that Insights hands to Notify.Companion.defaultConfig, and it
 * expects its argument to be a NotifyConfig.
 */
package common;

import io.karn.notify.entities.NotifyConfig;
import io.karn.notify.entities.Payload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.karn.insights.R;

public final class AppearanceConfigurer extends Lambda implements Function1 {
    @Override
    public Object invoke(Object $receiver) {
        NotifyConfig receiver = (NotifyConfig) $receiver;
        Payload.Header header = receiver.getDefaultHeader();
        header.setColor(R.color.colorAccent);
        header.setIcon(R.drawable.ic_app_logo);
        return Unit.INSTANCE;
    }

    public AppearanceConfigurer() {
        super(1);
    }

    public static final AppearanceConfigurer instance = new AppearanceConfigurer();
}
