@file:JvmName("SingleExtensions")

package reactive.util.single.ext

import io.reactivex.Single

/**
 * Wraps the blocking [block] in a [Single] that runs it on every subscription, on the
 * subscriber's thread; the loaders choose the schedulers (AsyncLoader.fetchAsync).
 */
fun <T> asSingle(block: Unit.() -> T): Single<T> = Single.fromCallable { Unit.block() }
