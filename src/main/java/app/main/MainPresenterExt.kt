package app.main

import io.reactivex.Observable

/**
 * The settings switches reach the presenter through subjects that replay nothing, so there is no
 * initial value to skip; the presenter's "changed" check drops a value equal to the stored one.
 */
fun <T> Observable<T>.skipInitialValue(): Observable<T> = this
