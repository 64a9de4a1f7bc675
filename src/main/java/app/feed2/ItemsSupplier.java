/*
 * Kotlin lambda over a Unit receiver that ignores the receiver and returns the list given at
 * construction, the same list object on each call; a null receiver fails the parameter check.
 */
package app.feed2;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemsSupplier extends Lambda implements Function1 {
	public final ArrayList items;

	@Override
	public Object invoke(Object obj) {
		Unit receiver = (Unit)obj;
		if (receiver == null) {
			Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
			throw null;
		}
		return items;
	}

	public ItemsSupplier(final ArrayList items) {
		super(1);
		this.items = items;
	}
}
