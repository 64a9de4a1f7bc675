package app.feed2;

public final class HashtagMatchMapper extends e0.m.c.k implements e0.m.b.l_2 {

    public static final HashtagMatchMapper INSTANCE = new HashtagMatchMapper();

    public HashtagMatchMapper() {
        super(1);
    }

    /**
     * Returns group() of the match as is, with no trimming or case change.
     */
    @Override
    public Object a(Object obj) {
        e0.r.f_2 matchResult = (e0.r.f_2) obj;
        if (matchResult != null) {
            String group = ((e0.r.g_2) matchResult).a.group();
            e0.m.c.j.a((Object) group, "matchResult.group()");
            return group;
        }
        // A null match ends in throw null.
        e0.m.c.j.a("it");
        throw null;
    }
}
