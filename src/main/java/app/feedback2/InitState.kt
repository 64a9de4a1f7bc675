/*
 * Keeps process-wide start-up flags in a singleton: initialized is a plain flag, and migrateCookie
 * logs the migration and stores the cookie for later use.
 */
package app.feedback2

import timber.log.Timber

/**
 * Process-wide start-up state: whether the database has been set up, and the session cookie that
 * a schema-9 migration took out of the old SessionModel.cookie column.
 */
object InitState {

    @JvmField
    val instance = this

    @JvmField
    var initialized = false

    @JvmField
    var migratedCookie: String? = null

    fun migrateCookie(cookie: String) {
        Timber.d("Migrating stored session cookie.")
        // Each call overwrites the stored cookie, so the last migration wins.
        migratedCookie = cookie
    }
}
