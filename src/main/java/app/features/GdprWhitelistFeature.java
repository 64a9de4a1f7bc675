/*
 * Decides whether the default locale's country appears in a comma-separated country list from
 * remote config, caching the parsed list in a static field after the first successful read.
 */
package app.features;

import android.content.Context;

import app.feedback2.RemoteConfigController;

import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class GdprWhitelistFeature extends Feature {

    public static List<String> gdprCountries;

    public static final GdprWhitelistFeature instance = new GdprWhitelistFeature();

    @Override
    public boolean isEnabled(Context context) {
        // A blank config string returns false and leaves the cache null, so the fetch is tried
        // again on the next call.
        if (gdprCountries == null) {
            final RemoteConfigController remoteConfigController = (RemoteConfigController) Feature.companion.getConfig();
            final String string = remoteConfigController.getString("gdpr_countries");
            if (StringsKt.isBlank((CharSequence) string)) {
                Timber.w("Unable to fetch whitelisted GDPR countries -- auto whitelisting.");
                return false;
            }
            final char[] delimiters = {','};
            // Splits on commas with no limit, for example "DE,FR,IT" becomes [DE, FR, IT]; entries
            // are kept exactly as written.
            List list = StringsKt.split((CharSequence) string, delimiters, false, 0);
            gdprCountries = list;
        }
        final List<String> gdprCountries = GdprWhitelistFeature.gdprCountries;
        if (gdprCountries == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        final Locale default1 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(default1, "Locale.getDefault()");
        // getCountry gives the region code, such as "FR" for fr_FR, which must equal a list entry
        // exactly for a true result.
        return gdprCountries.contains(default1.getCountry());
    }
}
