/*
 * A single retained fragment, found again through a fixed tag, owns every pending request for its
 * activity. Requests wait in a queue until the fragment is created; each then gets its own request
 * code, mapped to its callback. The result handler looks the callback up by that code and removes
 * it. Only the first grant result is read, so each request covers one permission.
 */
package io.common.permission.request

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.SparseArray
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for a runtime permission and hands the answer (granted or not) to a callback:
 * `PermissionRequester.from(activity).request(permission) { granted -> }`. A permission that is
 * already held is answered at once; otherwise the system dialog is shown through a headless
 * fragment, which receives the result.
 */
object PermissionRequester {

    @JvmField
    val instance = this

    private const val TAG = "io.common.permission.request.PermissionRequester"

    @JvmStatic
    fun from(activity: FragmentActivity): Request = Request(activity)

    class Request(private val activity: FragmentActivity) {

        fun request(permission: String, callback: (Boolean) -> Unit) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                callback(true)
                return
            }
            val manager = activity.supportFragmentManager
            // Reusing the fragment already added under TAG keeps one fragment, and so one code
            // counter, per activity; commitAllowingStateLoss lets the add go through even after
            // the activity saved its state.
            val fragment = manager.findFragmentByTag(TAG) as? PermissionFragment
                ?: PermissionFragment().also { manager.beginTransaction().add(it, TAG).commitAllowingStateLoss() }
            // The add commits asynchronously, so right after creation isAdded is still false and
            // this request goes into the queue.
            fragment.request(permission, callback)
        }
    }

    class PermissionFragment : Fragment() {
        // Requests made before the fragment is attached are sent from onCreate.
        private val pending = ArrayList<Pair<String, (Boolean) -> Unit>>()

        private val callbacks = SparseArray<(Boolean) -> Unit>()

        private var nextCode = 0

        init {
            // Kept across configuration changes, so an answer given after a rotation still arrives.
            retainInstance = true
        }

        fun request(permission: String, callback: (Boolean) -> Unit) {
            if (isAdded) send(permission, callback) else pending.add(permission to callback)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // By onCreate the fragment is attached, so the queued requests can now call
            // requestPermissions.
            pending.forEach { (permission, callback) -> send(permission, callback) }
            pending.clear()
        }

        private fun send(permission: String, callback: (Boolean) -> Unit) {
            // Fragment request codes must fit in 16 bits.
            val code = nextCode
            // Masking with 0xFFFF wraps the counter: after code 65535 the next code is 0.
            nextCode = (nextCode + 1) and 0xFFFF
            callbacks.put(code, callback)
            requestPermissions(arrayOf(permission), code)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // A code with no stored callback is ignored.
            val callback = callbacks.get(requestCode) ?: return
            // Removing the entry before calling the callback means each callback runs at most
            // once.
            callbacks.remove(requestCode)
            // An empty result array counts as denied.
            callback(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }
}
