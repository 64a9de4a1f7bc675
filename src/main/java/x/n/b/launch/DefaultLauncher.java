/*
 * Opens a URL through UrlHelper with the given context, logging the attempt and logging an error
 * when it reports failure.
 */
package x.n.b.launch;

import android.content.Context;
import android.util.Log;

import app.ads.sdk.utility.UrlHelper;

public class DefaultLauncher implements Launcher {

    public void openUrl(Context ctx, String url) {
        Log.d("c", "Opening " + url);
        boolean opened = UrlHelper.openUrl(url, ctx);
        if (!opened) {
            Log.e("c", "Cannot open url " + url);
        }
    }
}
