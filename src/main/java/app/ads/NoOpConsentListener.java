package app.ads;

// Ignores the initialization status.
public final class NoOpConsentListener implements x.g.b.b.a.a0.c {
    public static final NoOpConsentListener INSTANCE = new NoOpConsentListener();

    /**
     * Empty. initialize() carries on without waiting for this result.
     */
    public final void a(x.g.b.b.a.a0.b status) {
    }
}
