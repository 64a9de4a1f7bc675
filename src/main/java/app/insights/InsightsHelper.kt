/*
 * Gathers stateless helpers for devices, units, intents and links in one singleton. The metadata
 * getters build a fresh map on every read. Every intent helper ends in start, which adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. loadBitmap keeps its Picasso target
 * in pendingTargets until the load succeeds or fails. The shortcode helpers pull a shortcode out
 * of a post link and turn it into a decimal media id.
 */
package app.insights

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.sync.DownloadHelper
import com.amplitude.api.Amplitude
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import timber.log.Timber
import java.io.File
import java.math.BigInteger
import java.util.Locale
import java.util.Random
import kotlin.math.roundToInt

/**
 * The app's own helpers for devices, intents and Instagram links. Java callers use the static
 * methods, or reach them through [instance] or INSTANCE.
 */
object InsightsHelper {

    /**
     * Lets Java callers write InsightsHelper.instance.
     */
    @JvmField
    val instance = this

    /**
     * Used with setPackage so an intent can only resolve to that app; resolveActivity then returns
     * null when the app is not installed.
     */
    private const val INSTAGRAM_PACKAGE = "com.instagram.android"

    // Instagram shortcodes are media ids written in base 64 with this alphabet.
    private const val SHORTCODE_ALPHABET =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"

    /**
     * Captures the run of shortcode characters after /p/: for the text "see
     * instagram.com/p/Bx_9-z/ now", group 1 is Bx_9-z.
     */
    private val shortcodePattern = Regex("instagram\\.com/p/([A-Za-z0-9_-]+)")

    /**
     * One generator shared by every read of randomPositiveInt.
     */
    private val random = Random()

    // Picasso keeps only weak references to its targets, so pending ones are held here.
    private val pendingTargets = HashSet<Target>()

    /** A number from 1 to Int.MAX_VALUE, used to make file names unique. */
    @JvmStatic
    @get:JvmName("randomPositiveInt")
    val randomPositiveInt: Int
        get() = random.nextInt(Int.MAX_VALUE) + 1

    /**
     * orEmpty turns any null Build string into "", so every value is non-null, as HashMap<String,
     * Any> requires.
     */
    @JvmStatic
    val deviceMetadata: HashMap<String, Any>
        get() = hashMapOf(
            "manufacturer" to Build.MANUFACTURER.orEmpty(),
            "brand" to Build.BRAND.orEmpty(),
            "model" to Build.MODEL.orEmpty(),
            "device" to Build.DEVICE.orEmpty(),
            "sdk_int" to Build.VERSION.SDK_INT,
            "os_version" to Build.VERSION.RELEASE.orEmpty(),
            "locale" to Locale.getDefault().toString()
        )

    /** A new map on every read, so callers may add entries (LogUploadService adds the files). */
    @JvmStatic
    val applicationMetadata: HashMap<String, Any>
        get() = hashMapOf(
            "application_id" to "com.example.insights",
            "version_name" to "1.23.0",
            "version_code" to 308
        )

    /** The app state that goes with feedback: analytics ids and the stored counters and flags. */
    @JvmStatic
    fun getAnalyticsMetadata(context: Context): HashMap<String, Any> {
        // This is the preferences file where RemoteConfigController also keeps its ids; keys that
        // were never written read as 0, 0L or false.
        val prefs = context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE)
        val amplitude = Amplitude.getInstance()
        return hashMapOf(
            "amplitude_device_id" to amplitude.deviceId.orEmpty(),
            "amplitude_user_id" to amplitude.userId.orEmpty(),
            "login_count" to prefs.getInt("login_count", 0),
            "app_open_count" to prefs.getInt("rating_application_open_count", 0),
            "rating_ask_disabled" to prefs.getBoolean("rating_ask_disabled", false),
            "reward_expiry" to prefs.getLong("reward_expiry", 0L),
            "network_available" to isNetworkAvailable(context)
        )
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, and == true turns that null into
        // false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isOnMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun resolveThemeAttribute(context: Context, attribute: Int): TypedValue {
        val value = TypedValue()
        // Passing true resolves references, so an attribute that points to another resource yields
        // the final value.
        context.theme.resolveAttribute(attribute, value, true)
        return value
    }

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()

    @JvmStatic
    fun spToPx(sp: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).roundToInt()

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, a new unattached View is used instead; its windowToken is null.
        val view = activity.currentFocus ?: View(activity)
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The MIME type for the file extension of [url], or null when it has none or is unknown. */
    @JvmStatic
    fun getMimeType(url: String): String? {
        // getFileExtensionFromUrl returns an empty string when it finds no extension; the
        // lowercase lookup lets photo.JPG map like photo.jpg.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension.isNullOrEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
    }

    /** The shortcode of the first "instagram.com/p/<shortcode>" link in [text], or null. */
    @JvmStatic
    fun extractShortcode(text: String): String? = shortcodePattern.find(text)?.groupValues?.get(1)

    /** Decodes an Instagram shortcode into the numeric media id that the API takes. */
    @JvmStatic
    fun shortcodeToMediaId(shortcode: String): String {
        // Each character is one base-64 digit, most significant first: "BA" is 1·64 + 0 = 64.
        // BigInteger keeps long shortcodes from overflowing a Long.
        val base = BigInteger.valueOf(64)
        return shortcode.fold(BigInteger.ZERO) { id, char ->
            val digit = SHORTCODE_ALPHABET.indexOf(char)
            // Any character outside the alphabet, such as '.', throws IllegalArgumentException.
            require(digit >= 0) { "Invalid shortcode character '$char' in $shortcode" }
            id.multiply(base).add(BigInteger.valueOf(digit.toLong()))
        }.toString()
    }

    /** A content:// URI that other apps may read for a file:// [uri]; other URIs are returned as is. */
    @JvmStatic
    fun toShareableUri(context: Context, uri: Uri): Uri {
        if (uri.scheme != ContentResolver.SCHEME_FILE) return uri
        // uri.path!! throws for a file URI with no path. getUriForFile throws
        // IllegalArgumentException when the file is not under a path that this authority's
        // FileProvider shares.
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(uri.path!!))
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        // Uri.parse does no validation; a url that no app can handle makes startActivity throw
        // ActivityNotFoundException.
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the profile in the Instagram app when it is installed, else on the web. */
    @JvmStatic
    fun openInstagramProfile(context: Context, username: String?) {
        // The /_u/ link is bound to the app's package, so it resolves only when that app is
        // installed; otherwise the web link below is opened.
        val app = Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/_u/$username"))
            .setPackage(INSTAGRAM_PACKAGE)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/$username"))
        start(context, if (app.resolveActivity(context.packageManager) != null) app else web)
    }

    /** Opens this app's page in the Play Store app, or on the web when the store is missing. */
    @JvmStatic
    fun openPlayStore(context: Context) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        val web = Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
        start(context, if (market.resolveActivity(context.packageManager) != null) market else web)
    }

    /**
     * Loads the photo at [url] and reposts it: the bitmap is saved for sharing and handed to
     * Instagram (or to a chooser when Instagram is not installed).
     */
    @JvmStatic
    fun loadBitmap(context: Context, url: String) {
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // The target is removed first, so it is released even when saving returns null.
                pendingTargets.remove(this)
                // When saveBitmapForShare returns null, the repost ends without a message.
                val file = DownloadHelper.saveBitmapForShare(context, bitmap) ?: return
                val share = Intent(Intent.ACTION_SEND)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, toShareableUri(context, file))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // A copy of share restricted to the app, so the chooser fallback still uses the
                // unrestricted original.
                val instagram = Intent(share).setPackage(INSTAGRAM_PACKAGE)
                start(context,
                    if (instagram.resolveActivity(context.packageManager) != null) instagram
                    else Intent.createChooser(share, null))
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
                pendingTargets.remove(this)
                Timber.w("Unable to load bitmap for repost: %s", url)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }
        }
        // The strong reference is added before into, so it exists before any callback. Picasso
        // requires into on the main thread and calls targets there, so pendingTargets is only used
        // on that thread.
        pendingTargets.add(target)
        Picasso.with(context).load(url).into(target)
    }

    private fun start(context: Context, intent: Intent) {
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Gives the same answer as isNetworkAvailable under a second name.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)
}
