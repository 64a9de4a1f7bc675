package app.features;

public final class ProTimeObserver<T> implements c0.d.b0.c {
    public static final ProTimeObserver instance = new ProTimeObserver();

    public ProTimeObserver() {
        super();
    }

    @Override
    public void a(final Object o) {
        final Long n = (Long) o;
        final ProFeature instance = ProFeature.instance;
        e0.m.c.j.a(n, "it");
        instance.setProExpiryMillis(n);
        // The expiry is stored before recomputing, so new or expired time changes the published
        // state even when the pro flag does not.
        ProFeature.getProState(ProFeature.instance).a(ProFeature.instance.getProActive() || ProFeature.instance.getRemainingProTime() > 0L);
    }
}
