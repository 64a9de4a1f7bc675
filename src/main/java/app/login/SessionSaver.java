package app.login;

import app.model.proxy.h0_2;
import app.model.proxy.y_2;

import app.model.StoryConfig;

import org.json.JSONObject;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Reuses the given session only when it is non-null, passes h0_2.b and has a tag equal to the user
 * id. Otherwise it creates one keyed by the user id; a null id gives the key "null".
 */
public final class SessionSaver extends Lambda implements Function2 {
    public final Long userId;
    public final JSONObject loginResponse;

    public SessionSaver(Long l, JSONObject jSONObject) {
        super(2);
        this.userId = l;
        this.loginResponse = jSONObject;
    }

    @Override public Object invoke(Object obj, Object obj2) {
        y_2 realm = (y_2) obj;
        StoryConfig session = (StoryConfig) obj2;
        if (session == null || !h0_2.b(session) || !Intrinsics.areEqual((Object) session.getTag(), (Object) String.valueOf(this.userId))) {
            session = realm.a(StoryConfig.class, (Object) String.valueOf(this.userId));
        }
        session.applyCaption(this.loginResponse.optString("sdk_data"));
        Object[] objArr = {session.toString()};
        Timber.d("Session Model: %s", objArr);
        return session;
    }
}
