package app.feed2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Subclasses build the request. Everything added to disposables is released by a().
 */
public abstract class AsyncLoader<InputType, OutputType> implements Disposable {

	public final CompositeDisposable disposables = new CompositeDisposable();

	public abstract Single<OutputType> createRequest(InputType params);

	@Override
	public void a() {
		disposables.a();
	}

	// Subscribes on a worker scheduler and delivers on the main thread.
	public final Single<OutputType> fetchAsync(InputType params) {
		Single<OutputType> single = createRequest(params);
		Single<OutputType> create = single.b(c0.d.e0.b.b())
				.a(c0.d.z.b.a.a());
		Intrinsics.checkExpressionValueIsNotNull(create, "create(params)\n         \u2026dSchedulers.mainThread())");
		return create;
	}

	/**
	 * Unlike fetchAsync, no scheduler switch is applied, so this runs on the caller's thread.
	 */
	public OutputType fetchBlocking(final InputType params) {
		return createRequest(params).a();
	}
}
