/*
 * Kotlin two-argument function given to UserRepository.write on backgrounding: it ignores the
 * realm argument, stores the ApiClient session's serialized form into the StoryConfig via
 * applyCaption, and returns that StoryConfig, or null unchanged.
 */
package common;

import app.client.ApiClient;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import app.model.StoryConfig;

public final class SessionPersister extends Lambda implements Function2 {

    @Override
    public Object invoke(Object realm, Object session) {
        StoryConfig storyConfig = (StoryConfig) session;
        if (storyConfig != null) {
            Timber.v("persisting session");
            storyConfig.applyCaption(ApiClient.factory.getInstance().session.serialize());
        }

        return storyConfig;
    }

    public SessionPersister() {
        super(2);
    }

    public static final SessionPersister instance = new SessionPersister();
}
