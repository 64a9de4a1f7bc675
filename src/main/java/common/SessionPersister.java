package common;

import app.client.ApiClient;

import e0.m.b.p_2;
import e0.m.c.k;

import m0.a.a;

import app.model.StoryConfig;

/**
 * Two-argument listener added when the app goes to the background. A non-null session gets the
 * current caption applied and is then returned. A null session is returned as null, and the realm
 * argument is unused.
 */
public final class SessionPersister extends k implements p_2 {

    @Override
    public Object a(Object realm, Object session) {
        StoryConfig storyConfig = (StoryConfig) session;
        if (storyConfig != null) {
            a.d.d("persisting session", new Object[0]);
            storyConfig.applyCaption(ApiClient.factory.getInstance().session.serialize());
        }

        return storyConfig;
    }

    public SessionPersister() {
        super(2);
    }

    public static final SessionPersister instance = new SessionPersister();
}
