// Stand-in for the Vungle SDK's internal URL helper (x/n/b/launch/DefaultLauncher): opens a URL in
// whatever app handles it; false when none does.
package app.ads.sdk.utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlHelper {
    private UrlHelper() {
    }

    public static boolean openUrl(String url, Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException | NullPointerException e) {
            return false;
        }
    }
}
