package app.features;

import java.util.Iterator;
import java.util.List;

public final class ProPriceObserver<T> implements c0.d.b0.c {
    public static final ProPriceObserver instance = new ProPriceObserver();

    public ProPriceObserver() {
        super();
    }

    /**
     * Takes the first "insights_pro" entry and joins price and currency code with no separator,
     * e.g. "4.99" and "USD" give "4.99USD". If no entry matches, the price is set to the empty
     * string.
     */
    @Override
    public void a(final Object o) {
        final List list = (List) o;
        final ProFeature instance = ProFeature.instance;
        e0.m.c.j.a(list, "it");
        final Iterator iterator = list.iterator();
        x.d.a.a.j skuDetails = null;
        while (iterator.hasNext()) {
            final x.d.a.a.j next = (x.d.a.a.j) iterator.next();
            if (e0.m.c.j.a((Object) next.b.optString("productId"), (Object) "insights_pro")) {
                skuDetails = next;
                break;
            }
        }
        String string = "";
        if (skuDetails != null) {
            final String string2 = skuDetails.b.optString("price") + skuDetails.b.optString("price_currency_code");
            if (string2 != null) {
                string = string2;
            }
        }
        instance.setPrice(string);
    }
}
