package feature.main

import m0.a.a

/**
 * Only logs the result. A denial changes nothing else here.
 */
internal object PermissionResultHandler : (Boolean) -> kotlin.Unit {

    override fun invoke(granted: Boolean) {
        a.d.d("Permission granted? $granted")
    }
}
