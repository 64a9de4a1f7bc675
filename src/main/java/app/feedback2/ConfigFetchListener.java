package app.feedback2;

import e0.m.c.j;

import x.g.b.b.n.h;

import x.g.b.b.n.d_2;

/**
 * Only success or failure is reported; the Boolean result is never read, and a null task ends in a
 * thrown exception.
 */
public final class ConfigFetchListener<TResult> implements d_2<Boolean> {
    public static final ConfigFetchListener instance = new ConfigFetchListener<>();

    @Override
    public final void onComplete(h<Boolean> task) {
        if (task != null) {
            String failureMessage = "Configuration fetch failed.";
            if (task.e()) {
                m0.a.a.d.c("Configuration fetch succeeded.", new Object[0]);
                return;
            }
            m0.a.a.d.e(failureMessage, new Object[0]);
            return;
        }
        j.a("it");
        throw null;
    }
}
