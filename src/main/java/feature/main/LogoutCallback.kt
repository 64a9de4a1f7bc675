package feature.main

import app.model.proxy.y_2

/**
 * Calls c() on the instance passed in. onCreate's failed-validation path uses it.
 */
internal object LogoutCallback : y_2.a {

    override fun a(instagram: y_2) {
        instagram.c()
    }
}
