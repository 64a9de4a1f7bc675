package app.feed2;

import java.util.ArrayList;

public final class ItemsSupplier extends e0.m.c.k implements e0.m.b.l_2 {
	public final ArrayList items;

	@Override
	public Object a(Object obj) {
		e0.i receiver = (e0.i)obj;
		if (receiver == null) {
			e0.m.c.j.a("$receiver");
			throw null;
		}
		// Ignores its argument beyond the null check and always returns the same list.
		return items;
	}

	public ItemsSupplier(final ArrayList items) {
		super(1);
		this.items = items;
	}
}
