package common;

import c0.b.d.d.a;
import c0.b.d.d.d_2;

import e0.i;
import e0.m.b.l_2;
import e0.m.c.k;

import io.karn.insights.R;

/**
 * Sets the header accent colour and the app logo. It keeps no state, so the single shared instance
 * is reused. super(1) declares a one-argument function.
 */
public final class AppearanceConfigurer extends k implements l_2 {
    @Override
    public Object a(Object $receiver) {
        a receiver = (a) $receiver;
        d_2 header = receiver.b;
        header.b = R.color.colorAccent;
        header.a_4 = R.drawable.ic_app_logo;
        return i.a;
    }

    public AppearanceConfigurer() {
        super(1);
    }

    public static final AppearanceConfigurer instance = new AppearanceConfigurer();
}
