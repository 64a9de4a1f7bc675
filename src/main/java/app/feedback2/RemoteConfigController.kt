/*
 * Puts the Firebase Remote Config singleton behind RemoteConfig and hands out ids for each
 * installation. init must run before getBoolean or getString, because settings is lateinit and
 * reading it earlier throws UninitializedPropertyAccessException. The ids come from storedId,
 * which creates a random UUID the first time a key is asked for and keeps it in the
 * global_preferences file.
 */
package app.feedback2

import android.app.Application
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber
import java.util.UUID

/**
 * The app's remote configuration (Firebase Remote Config; the defaults come from
 * R.xml.default_config and the fetch is started at application start), and the ids that this
 * installation is known by.
 */
object RemoteConfigController : RemoteConfig {

    @JvmField
    val instance = this

    /**
     * The setter is private, so only init assigns it; calling init again stores the same singleton
     * again.
     */
    lateinit var settings: FirebaseRemoteConfig
        private set

    fun init(app: Application) {
        settings = FirebaseRemoteConfig.getInstance()
        Timber.d("Remote config ready for %s", app.packageName)
    }

    override fun getBoolean(key: String): Boolean = settings.getBoolean(key)

    override fun getString(key: String): String = settings.getString(key)

    /** The device id that the Instagram session is created with; the same for every login. */
    fun getDeviceId(context: Context): String = storedId(context, "device_id")

    /** The id that uploaded logs carry, so they can be matched to this installation. */
    fun getInstanceId(context: Context): String = storedId(context, "instance_id")

    /** The id that the user quotes to support: the instance id that the uploaded logs carry. */
    fun getSupportId(context: Context): String = getInstanceId(context)

    // Made once per installation and kept in the app's preferences.
    @Synchronized
    private fun storedId(context: Context, key: String): String {
        val preferences = context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE)
        // An id already stored is returned as it is, so each key keeps its first UUID for as long
        // as the app's data exists.
        preferences.getString(key, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        // apply writes in the background, but the in-memory preferences show the new value at
        // once. @Synchronized stops two threads from creating two different ids for the same key.
        preferences.edit().putString(key, id).apply()
        return id
    }
}
