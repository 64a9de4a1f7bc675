package app.login;

import io.realm.Realm;
import io.realm.RealmObject;

import app.model.StoryConfig;

import org.json.JSONObject;

/**
 * Reuses the given session only when it is non-null, passes RealmObject.isValid and has a tag equal to the user
 * id. Otherwise it creates one keyed by the user id; a null id gives the key "null".
 */
public final class SessionSaver extends e0.m.c.k implements e0.m.b.p_2 {
    public final Long userId;
    public final JSONObject loginResponse;

    public SessionSaver(Long l, JSONObject jSONObject) {
        super(2);
        this.userId = l;
        this.loginResponse = jSONObject;
    }

    @Override public Object a(Object obj, Object obj2) {
        Realm realm = (Realm) obj;
        StoryConfig session = (StoryConfig) obj2;
        if (session == null || !RealmObject.isValid(session) || !e0.m.c.j.a((Object) session.getTag(), (Object) String.valueOf(this.userId))) {
            session = realm.createObject(StoryConfig.class, String.valueOf(this.userId));
        }
        session.applyCaption(this.loginResponse.optString("sdk_data"));
        Object[] objArr = {session.toString()};
        m0.a.a.d.a("Session Model: %s", objArr);
        return session;
    }
}
