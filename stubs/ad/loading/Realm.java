// Stand-in for the AppLovin SDK's internal logger, under the name the decompiled
// ad/loading/AdLoadedNotifier calls it by (not the database): errors go to the device log.
package ad.loading;

import android.util.Log;

public final class Realm {
    private Realm() {
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
