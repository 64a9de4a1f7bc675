/*
 * Base for loaders that turn an input into one RxJava Single result. Subclasses supply
 * createRequest, and callers use either fetchAsync, which runs the work on the IO scheduler and
 * delivers on the Android main thread, or fetchBlocking, which waits on the calling thread.
 * Disposing the loader disposes the shared disposables container.
 */
package app.feed2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Subclasses build the request. Everything added to disposables is released by dispose().
 */
public abstract class AsyncLoader<InputType, OutputType> implements Disposable {

	public final CompositeDisposable disposables = new CompositeDisposable();

	public abstract Single<OutputType> createRequest(InputType params);

	@Override
	public void dispose() {
		disposables.dispose();
	}

	@Override
	public boolean isDisposed() {
		return disposables.isDisposed();
	}

	// Subscribes on a worker scheduler and delivers on the main thread.
	public final Single<OutputType> fetchAsync(InputType params) {
		Single<OutputType> single = createRequest(params);
		Single<OutputType> create = single.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
		Intrinsics.checkExpressionValueIsNotNull(create, "create(params)\n         \u2026dSchedulers.mainThread())");
		return create;
	}

	public OutputType fetchBlocking(final InputType params) {
		// A failed Single surfaces here as a thrown exception.
		return createRequest(params).blockingGet();
	}
}
