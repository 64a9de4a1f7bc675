/*
 * Manages a bounded queue of ads. Pushes on loadRequests run the loader only while the queue is
 * below cacheSize, and the loader returns its ad through emit. fetch takes the oldest ad off the
 * queue and then pushes a new request. The deque is guarded by the instance lock, and fetch does
 * its work on the scheduler it is given.
 */
package app.ads;

import java.util.ArrayDeque;
import java.util.Deque;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Keeps up to cacheSize loaded ads. Each value on loadRequests runs the loader, which emits the ad
 * once it has loaded. fetch hands out a loaded ad, or the supplier's unloaded one when none is
 * ready, and asks for the next load.
 */
public final class AdSource<T> {
    public Function1<? super AdSource<T>, ?> loader;
    public final Subject<Unit> loadRequests = PublishSubject.create();

    private final Deque<T> ads = new ArrayDeque<>();
    private final int cacheSize;

    /**
     * A non-null initial ad counts toward cacheSize; a null one leaves the queue empty.
     */
    public AdSource(T initial, int cacheSize) {
        this.cacheSize = cacheSize;
        if (initial != null) {
            ads.add(initial);
        }
        loadRequests.subscribe(request -> {
            Function1<? super AdSource<T>, ?> load = loader;
            // loader is read once into a local, so the null check and the call see the same value.
            // With cacheSize 2 and two ads already queued, a request does nothing.
            if (load != null && size() < this.cacheSize) {
                load.invoke(this);
            }
        });
    }

    private synchronized int size() {
        return ads.size();
    }

    public synchronized void emit(T ad) {
        // When the queue is full, the oldest ad is dropped: with cacheSize 3 holding a, b, c,
        // emit(d) leaves b, c, d.
        if (ads.size() >= cacheSize) {
            ads.poll();
        }
        ads.add(ad);
    }

    @SuppressWarnings("unchecked")
    public Single<T> fetch(Function0<?> supplier, Scheduler scheduler) {
        return Single.fromCallable(() -> {
            T ad;
            synchronized (this) {
                ad = ads.poll();
            }
            // The request is pushed after the poll, so the size check sees the freed slot. When no
            // ad was queued, the supplier's result is returned through an unchecked cast to T.
            loadRequests.onNext(Unit.INSTANCE);
            return ad != null ? ad : (T) supplier.invoke();
        }).subscribeOn(scheduler);
    }
}
