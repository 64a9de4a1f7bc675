package app.login;

import app.model.proxy.h0_2;
import app.model.proxy.y_2;

import app.model.StoryConfig;

import org.json.JSONObject;

/**
 * Reuses the given session only when it is non-null, passes h0_2.b and has a tag equal to the user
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
        y_2 realm = (y_2) obj;
        StoryConfig session = (StoryConfig) obj2;
        if (session == null || !h0_2.b(session) || !e0.m.c.j.a((Object) session.getTag(), (Object) String.valueOf(this.userId))) {
            session = realm.a(StoryConfig.class, (Object) String.valueOf(this.userId));
        }
        session.applyCaption(this.loginResponse.optString("sdk_data"));
        Object[] objArr = {session.toString()};
        m0.a.a.d.a("Session Model: %s", objArr);
        return session;
    }
}
