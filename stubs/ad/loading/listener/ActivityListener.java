// Stand-in for the AppLovin SDK's internal activity-lifecycle listener (the library code in
// src/main/java/ad/loading calls it under this name): the callbacks ActivityTracker passes on.
package ad.loading.listener;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityListener {
    void onActivityCreated(Activity activity, Bundle bundle);
    void onActivityStarted(Activity activity);
    void onActivityResumed(Activity activity);
    void onActivityPaused(Activity activity);
    void onActivityStopped(Activity activity);
    void onActivitySaveInstanceState(Activity activity, Bundle bundle);
    void onActivityDestroyed(Activity activity);
}
