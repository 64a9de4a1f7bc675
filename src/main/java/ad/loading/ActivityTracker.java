/*
 * Remembers the last activity Android reported as resumed, and passes every activity lifecycle
 * callback on to a shared list of listeners. The constructor may set the first remembered activity
 * and registers the tracker with the application, so callbacks only arrive after construction.
 * Outside code adds listeners to the public synchronized list. Each callback loops over a snapshot
 * of that list.
 */
package ad.loading;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import ad.loading.listener.ActivityListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityTracker
        implements Application.ActivityLifecycleCallbacks
{
    public final List<ActivityListener> listeners = Collections.synchronizedList(new ArrayList<ActivityListener>());

    /**
     * The reference is weak so the tracker does not keep a finished activity in memory. It starts
     * empty, so getCurrentActivity returns null until an activity is set or resumed.
     */
    public WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public ActivityTracker(final Context context)
    {
        // Only an Activity context sets the first remembered activity. An application or service
        // context leaves it empty until the first resume.
        if (context instanceof Activity)
        {
            currentActivity = new WeakReference<>((Activity) context);
        }

        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity()
    {
        // May return null once the activity has been garbage collected, even after a resume.
        return currentActivity.get();
    }

    // Callbacks

    @Override
    public void onActivityCreated(final Activity activity, final Bundle bundle)
    {
        // Copying the synchronized list first lets listeners add or remove themselves during
        // dispatch without a ConcurrentModificationException.
        for (final ActivityListener listener : new ArrayList<>(listeners))
        {
            listener.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(final Activity activity)
    {
        for (final ActivityListener listener : new ArrayList<>(listeners))
        {
            listener.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityPaused(final Activity activity)
    {
        for (final ActivityListener listener : new ArrayList<>(listeners))
        {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(final Activity activity)
    {
        // Only resume replaces the reference. Pause, stop and destroy leave it pointing at the
        // last resumed activity.
        currentActivity = new WeakReference<>(activity);

        for (final ActivityListener listener : new ArrayList<>(listeners))
        {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle bundle)
    {
        for (final ActivityListener listener : new ArrayList<>(listeners))
        {
            listener.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(final Activity activity)
    {
        for (final ActivityListener listener : new ArrayList<>(listeners))
        {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(final Activity activity)
    {
        for (final ActivityListener listener : new ArrayList<>(listeners))
        {
            listener.onActivityStopped(activity);
        }
    }
}
