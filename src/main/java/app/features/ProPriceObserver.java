/*
 * Receives a list of billing SKU details and stores the display price of the "insights_pro" SKU in
 * ProFeature, or an empty string when that SKU is absent from the list.
 */
package app.features;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import com.android.billingclient.api.SkuDetails;

public final class ProPriceObserver<T> implements Consumer {
    public static final ProPriceObserver instance = new ProPriceObserver();

    public ProPriceObserver() {
        super();
    }

    @Override
    public void accept(final Object o) {
        final List list = (List) o;
        final ProFeature instance = ProFeature.instance;
        Intrinsics.checkExpressionValueIsNotNull(list, "it");
        final Iterator iterator = list.iterator();
        SkuDetails skuDetails = null;
        // Stops at the first matching SKU; any later entry with the same SKU is ignored.
        while (iterator.hasNext()) {
            final SkuDetails next = (SkuDetails) iterator.next();
            if (Intrinsics.areEqual((Object) next.getSku(), (Object) "insights_pro")) {
                skuDetails = next;
                break;
            }
        }
        String string = "";
        if (skuDetails != null) {
            // Price text followed by the currency code, for example "€3.99" and "EUR" give
            // "€3.99EUR".
            final String string2 = skuDetails.getPrice() + skuDetails.getPriceCurrencyCode();
            if (string2 != null) {
                string = string2;
            }
        }
        instance.setPrice(string);
    }
}
