/*
 * Permission result callback that only logs whether access was granted.
 */
package feature.main

import timber.log.Timber

internal object PermissionResultHandler : (Boolean) -> kotlin.Unit {

    override fun invoke(granted: Boolean) {
        Timber.v("Permission granted? $granted")
    }
}
