/*
 * Forwards a session JSON string, together with this device's id, to the shared API client,
 * replacing whatever session the client held.
 */
package app.session

import android.content.Context
import app.client.ApiClient
import app.feedback2.RemoteConfigController

/** The Instagram client's session: save(context, "") clears it (logout). */
object SessionStore {
    fun save(context: Context, sessionJson: String) =
        ApiClient.getInstance().updateSessionFromJson(RemoteConfigController.getDeviceId(context), sessionJson)
}
