package app.login;

import io.realm.Realm;
import io.realm.RealmObject;

import app.model.StoryConfig;

import org.json.JSONObject;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Reuses the given session only when it is non-null, passes RealmObject.isValid and has a tag equal to the user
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
        Realm realm = (Realm) obj;
        StoryConfig session = (StoryConfig) obj2;
        if (session == null || !RealmObject.isValid(session) || !Intrinsics.areEqual((Object) session.getTag(), (Object) String.valueOf(this.userId))) {
            session = realm.createObject(StoryConfig.class, String.valueOf(this.userId));
        }
        session.applyCaption(this.loginResponse.optString("sdk_data"));
        Object[] objArr = {session.toString()};
        Timber.d("Session Model: %s", objArr);
        return session;
    }
}
