package feature.main

import io.realm.Realm

/**
 * Calls deleteAll() on the instance passed in. onCreate's failed-validation path uses it.
 */
internal object LogoutCallback : Realm.Transaction {

    override fun execute(instagram: Realm) {
        instagram.deleteAll()
    }
}
