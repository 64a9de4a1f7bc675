@file:JvmName("RxKt")

package app.rx

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Like map, but each [mapper] call (a blocking network request) runs on the io scheduler, one at a
 * time and in order, and the results are delivered on the main thread.
 */
fun <T, R> Observable<T>.mapAsync(mapper: (T) -> R): Observable<R> =
    concatMapSingle { value -> Single.fromCallable { mapper(value) }.subscribeOn(Schedulers.io()) }
        .observeOn(AndroidSchedulers.mainThread())
