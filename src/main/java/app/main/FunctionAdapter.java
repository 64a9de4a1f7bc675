package app.main;

public final class FunctionAdapter implements c0.d.b0.d_2 {

    public final e0.m.b.l_2 mapper;

    @Override
    public final Object apply(Object obj) {
        // Each value is mapped once; the mapper's result is returned unchanged.
        return this.mapper.a(obj);
    }

    public FunctionAdapter(e0.m.b.l_2 mapper) {
        this.mapper = mapper;
    }
}
