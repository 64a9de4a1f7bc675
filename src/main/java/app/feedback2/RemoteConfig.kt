/*
 * Two lookups by key: one returns a Boolean and the other a non-null String.
 */
package app.feedback2

/**
 * Read access to the remote configuration values; Feature.config holds it.
 */
interface RemoteConfig {
    fun getBoolean(key: String): Boolean

    fun getString(key: String): String
}
