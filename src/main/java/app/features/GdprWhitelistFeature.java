package app.features;

import android.content.Context;

import app.feedback2.RemoteConfigController;

import e0.r.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GdprWhitelistFeature extends Feature {

    public static List<String> gdprCountries;

    public static final GdprWhitelistFeature instance = new GdprWhitelistFeature();

    @Override
    public boolean isEnabled(Context context) {
        // The list is parsed once and cached, so later config changes are not seen in this
        // process.
        if (gdprCountries == null) {
            final RemoteConfigController remoteConfigController = (RemoteConfigController) Feature.companion.getConfig();
            final String string = remoteConfigController.getString("gdpr_countries");
            // A blank value returns false without caching, so the next call tries the config
            // again.
            if (l_2.b((CharSequence) string)) {
                m0.a.a.d.e("Unable to fetch whitelisted GDPR countries -- auto whitelisting.", new Object[0]);
                return false;
            }
            final char[] delimiters = {','};
            if (string == null) {
                e0.m.c.j.a("$this$split");
                throw null;
            }
            List list;
            if (delimiters.length == 1) {
                // Splits on commas without trimming, so "DE, FR" yields " FR", which never matches
                // a country code.
                list = l_2.a((CharSequence) string, String.valueOf(delimiters[0]), false, 0);
            } else {
                Iterable ranges = x.l.a.z.l_2.a(l_2.a(string, delimiters, 0, false, 0, 2));
                ArrayList parts = new ArrayList<>(x.l.a.z.l_2.a(ranges, 10));
                for (e0.o.d_2 range : (Iterable<e0.o.d_2>) ranges) {
                    parts.add(l_2.a(string, range));
                }
                list = parts;
            }
            gdprCountries = list;
        }
        final List<String> gdprCountries = GdprWhitelistFeature.gdprCountries;
        if (gdprCountries == null) {
            e0.m.c.j.a();
            throw null;
        }
        final Locale default1 = Locale.getDefault();
        e0.m.c.j.a(default1, "Locale.getDefault()");
        // The match is exact against the default locale's country, which is empty when the locale
        // has no country.
        return gdprCountries.contains(default1.getCountry());
    }
}
