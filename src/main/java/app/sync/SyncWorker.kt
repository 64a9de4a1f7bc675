package app.sync

import app.sync.progress.SyncProgress
import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.CrashLogger
import app.ads.FirebaseAnalyticsTracker.INSTANCE as FirebaseAnalyticsTracker
import app.ads.UserAttribution.LoginState
import app.ads.UserAttribution.INSTANCE as UserAttribution
import app.client.ApiClient
import app.client.getAllFollowers
import app.client.getAllFollowing
import io.karn.instagram.core.SyntheticResponse.AccountDetails
import app.feed2.FeedMediaTask
import app.feed2.HashtagFeedTask
import app.feed2.LikerIdsTask
import app.insights.RelativeTime.instance as RelativeTime
import app.model.StoryItem as Relationship
import app.model.StoryInfo
import app.notify.Alerts
import app.relations.AlertsSaver
import app.relations.FollowerStatsWriter
import app.relations.FollowingSaver
import app.relations.GhostMarker
import app.relations.ModelsSaver
import app.relations.ProfileUpdate
import app.relations.RealmModelRegistrar.INSTANCE as RealmModelRegistrar
import app.relations.RelationshipModelRegistrar.INSTANCE as RelationshipModelRegistrar
import app.relations.RelationshipRepository.INSTANCE as RelationshipRepositoryImpl
import app.relations.SessionChecker
import app.relations.StatsUpdate
import app.relations.SummaryUpdate
import app.sync.AccountRemovalCallback.instance as AccountRemovalCallback
import common.Insights
import io.karn.insights.R
import io.karn.instagram.exceptions.InstagramAPIException
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.EOFException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.net.ssl.SSLException
import timber.log.Timber

/** Handles background data collection tasks. */
object SyncWorker {
    /** Tracks analytics for this class. */
    private val tracker = FirebaseAnalyticsTracker

    /** Indicates this worker has completed one or more subtasks. */
    enum class SyncStage {
        /** The account information collection has been completed. */
        ACCOUNT,

        /** The relationship information collection has been completed. */
        RELATIONSHIPS,

        /** The ghost detection processes have been completed. */
        GHOSTS,

        /** All subsequent tasks were completed successfully with no errors. */
        SUCCESS,

        /** An error has occurred stopping one or more tasks from proceeding. */
        ERROR
    }

    /** Creates detached snapshots of the [StoryInfo] items matched by this query. */
    fun <T : StoryInfo> RealmQuery<T>.toSnapshots(): List<StoryInfo> =
        findAll().map(::UserSnapshot)

    /** A detached copy of a [StoryInfo]. */
    class UserSnapshot(info: StoryInfo) : StoryInfo {
        // Each field is copied into a plain val at construction, so later Realm writes do not
        // change the values read from a snapshot.
        private val pk: Long = info.key
        private val username: String? = info.label
        private val fullName: String? = info.link
        private val pictureUrl: String? = info.thumbnailUrl
        private val updatedAt: Long = info.expiry
        private val pendingRemove: Boolean = info.isSeen
        override fun getKey() = pk
        override fun getLabel() = username
        override fun getLink() = fullName
        override fun getThumbnailUrl() = pictureUrl
        override fun getExpiry() = updatedAt
        override fun isSeen() = pendingRemove
    }

    /** Indicates this task completed successfully or with recoverable errors. */
    sealed class SyncResult {
        /** A recoverable error occurred. */
        data class Failure(val message: String?) : SyncResult()

        /** The task completed successfully. */
        data class Success(val message: String = "") : SyncResult()
    }

    /**
     * Handles the [ex] thrown and returns a [SyncResult.Failure]. Unexpected errors are reported
     * before the failure is returned.
     */
    fun handleError(context: Context, startTime: Long, ex: Throwable): SyncResult {
        // This fallback is used when the exception has no message, so the returned failure always
        // carries some text.
        val error = ex.message ?: "An unknown error occurred."
        val handled = when (ex) {
            is InstagramAPIException -> {
                // Only 408 and 403 get extra handling; any other status code falls through and
                // returns the exception message without calling CrashLogger.
                when (ex.statusCode) {
                    408 -> Timber.w(ex)
                    403 -> {
                        Timber.e(ex, "Authentication error while attempting sync -- cancelling worker.")
                        Timber.i("Cancelling existing background work.")

                        // Intercept further work by disabling the existing account.
                        val app = context.applicationContext
                        val type = app.getString(R.string.sync_account_type)
                        val authority = app.getString(R.string.sync_content_authority)
                        // cancelSync and removeAccount only reach the registered sync account if
                        // both this name and the type match it.
                        val account = Account("Insights", type)
                        ContentResolver.cancelSync(account, authority)
                        (app.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager).removeAccount(
                                account,
                                AccountRemovalCallback,
                                null
                        )

                        // Notify the user that their credentials are invalid.
                        UserAttribution.setLoginState(LoginState.InvalidCredentials)
                        // The login state is set as invalid even in demo mode; only the user
                        // notification is skipped there.
                        if (!Insights.isDemoModeEnabled) {
                            Timber.v("Notifying user of invalid credentials.")
                            val alert = Alerts.alertBuilder(context)
                            alert.setBuilder(SyncErrorBuilder(context))
                            alert.setIntentBuilder(InvalidCredentialsIntentBuilder(context))
                            alert.sendAlert()
                            UserAttribution.trackInvalidCredentialsNotify()
                        }
                    }
                }
                error
            }
            is IllegalStateException -> {
                // The first message is what doWork throws when the session cannot be validated, so
                // these expected session failures are logged here instead of being sent to
                // CrashLogger.
                when (ex.message) {
                    "Invalid session for user -- nothing to do.",
                    "Invalid session cookie for user -- nothing to do." -> Timber.w(ex)
                    else -> CrashLogger.handle(ex)
                }
                error
            }
            is InterruptedException,
            is InterruptedIOException -> "Caught interrupted exception."
            is ConnectException -> "Caught connect exception."
            is UnknownHostException -> "Caught unknown host exception (network unreachable?)."
            is SSLException -> "Caught unknown SSL exception (network unreachable?)."
            is SocketException -> "Caught connection exception (network unreachable?)."
            is NoRouteToHostException -> "Caught host routing exception (network unreachable?)."
            is EOFException -> "Unable to complete parsing of stream."
            is SocketTimeoutException -> when (ex.message) {
                "SSL handshake timed out" -> "Caught SSL timeout exception."
                else -> null
            }
            else -> null
        } ?: when (val t = ex.cause) {
            is InterruptedException,
            is InterruptedIOException -> "Caught interrupted exception."
            is ConnectException -> "Caught connect exception."
            is UnknownHostException -> "Caught unknown host exception (network unreachable?)."
            is SSLException -> "Caught unknown SSL exception (network unreachable?)."
            is SocketException -> "Caught connection exception (network unreachable?)."
            is NoRouteToHostException -> "Caught host routing exception (network unreachable?)."
            is EOFException -> "Unable to complete parsing of stream."
            is SocketTimeoutException -> when (t.message) {
                "SSL handshake timed out" -> "Caught SSL timeout exception."
                else -> null
            }
            else -> null
        } ?: run {
            // Only errors whose type and cause both went unrecognised reach CrashLogger from this
            // branch.
            CrashLogger.handle(ex)
            error
        }

        // Alert the application of this worker task's current state.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(
                Intent("com.example.insights.broadcast.ACTION")
                    .putExtra("com.example.insights.broadcast.TYPE", "sync")
                    .putExtra("event", SyncStage.ERROR.name)
                    .putExtra("error", handled)
            )

        // Ending refresh...
        val elapsed = System.currentTimeMillis() - startTime
        // The first value false marks this sync as failed, and the elapsed time is measured from
        // the start of doWork.
        UserAttribution.checkSyncState(Triple(false, Insights.isDemoModeEnabled, elapsed))

        // The message is capped at 5000 characters, so a very long exception message is truncated
        // in the returned Failure.
        return SyncResult.Failure(handled.take(5000))
    }

    /** Handles background data collection tasks. */
    @Throws(Exception::class)
    fun doWork(context: Context): SyncResult = SyncProgress.count { runSync(context) }

    /** Runs [doWork] on the IO dispatcher, so that a caller on the main thread is not blocked. */
    suspend fun sync(context: Context): SyncResult = withContext(Dispatchers.IO) { doWork(context) }

    private fun runSync(context: Context): SyncResult {
        // Ensure authentication is valid.
        if (!SessionChecker.validate(context)) {
            Timber.d("Unable to validate authentication -- throwing exception.")
            // handleError recognises this exact message as an expected session failure, so
            // changing the text would send it to CrashLogger.
            throw IllegalStateException("Invalid session for user -- nothing to do.")
        }

        // Get primary keys for relationship and profile requests.
        val realm = Realm.getDefaultInstance()
        try {
        val userConfig = SessionChecker.findConfig(realm)
            ?: throw IllegalStateException("Invalid session for user -- nothing to do.")
        val startTime = System.currentTimeMillis()

        // Skip when the last refresh happened less than five minutes ago.
        if (startTime - userConfig.cutoff < 300000L) {
            Timber.d(
                "Skipping background sync -- last refresh was %s.",
                RelativeTime.timeAgo(startTime, userConfig.cutoff)
            )
            // Reported as the other paths do, so the screen that asked stops showing the sync.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.example.insights.broadcast.ACTION")
                .putExtra("com.example.insights.broadcast.TYPE", "sync").putExtra("event", SyncStage.SUCCESS.name))
            return SyncResult.Success()
        } else {
            Timber.d(
                "Starting background sync -- last refresh was %s.",
                RelativeTime.timeAgo(startTime, userConfig.cutoff)
            )
        }

        // Record current followers/following.
        val previousFollowers = RelationshipRepositoryImpl
            .followersQuery(realm)
            .toSnapshots()
        Timber.i("Previous: ${previousFollowers.map { it.label }}")

        // Collect account information for the target profile.
        val accountPrimary = userConfig.userPk
            ?: throw Exception("No primary key to start background task.")
        // Failures here are turned into a Failure result rather than thrown, so the caller gets a
        // value back after handleError has broadcast ERROR.
        val profileInfo = try {
            // Fetch information for the provided userKey.
            if (accountPrimary.isNotBlank()) {
                val client = ApiClient.factory.getInstance()
                when (val result = client.profileRequests.getByPrimary(accountPrimary)) {
                    is AccountDetails.Success -> result.account
                    is AccountDetails.Error -> throw result.error
                }
            } else {
                // Ensures that the request is not invoked with an empty token.
                throw IllegalArgumentException("Invalid userKey provided: '$accountPrimary'")
            }
        } catch (ex: Exception) {
            // Returns a [SyncResult].
            return handleError(context, startTime, ex)
        }
        // The profile is committed before relationships are fetched, so a later failure keeps the
        // updated profile.
        realm.executeTransaction(ProfileUpdate(userConfig, profileInfo))
        userConfig.policy?.run {
            // Track the follower state to widgets.
            UserAttribution.setFollowerCount(followerCount.toInt())
            UserAttribution.setFollowingCount(followingCount.toInt())
        }

        // Track progress.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(
                Intent("com.example.insights.broadcast.ACTION")
                    .putExtra("com.example.insights.broadcast.TYPE", "sync")
                    .putExtra("event", SyncStage.ACCOUNT.name)
            )

        // Collect follower/following relationship information for the target profile.
        val (follows, followers) = try {
            if (accountPrimary.isNotBlank()) {
                // Both lists are fetched inside one try, so a failure in either discards both and
                // nothing is written.
                ApiClient.factory.getInstance().profileRequests.getAllFollowing(accountPrimary) to
                        ApiClient.factory.getInstance().profileRequests.getAllFollowers(accountPrimary)
            } else {
                // Ensures that the request is not invoked with an empty token.
                throw IllegalArgumentException("Invalid primaryKey provided for relationship request.")
            }
        } catch (ex: Exception) {
            // Returns a [SyncResult].
            return handleError(context, startTime, ex)
        }

        // Determine the time in milliseconds that this currently represents in the query range.
        val currentTime = System.currentTimeMillis()
        // The period picks the look-back window: two_days is 172800000 ms (48 h), month is
        // 2592000000 ms (30 days), daily is 86400000 ms (24 h), and anything else, including null,
        // is 604800000 ms (7 days). With seven_days, the cutoff is currentTime minus 604800000.
        val calculatedTime = currentTime - when (userConfig.period ?: "seven_days") {
            "two_days" -> 172800000L
            "month" -> 2592000000L
            "daily" -> 86400000L
            else -> 604800000L // Default to seven days.
        }

        // Save snapshots of existing relationships before they are replaced.
        val previous = arrayListOf<StoryInfo>()
        // These copies are taken before the savers below overwrite the rows. copyFromRealm
        // detaches them so they keep their old values. The three lists are appended without
        // removing duplicates.
        previous += RelationshipRepositoryImpl.recentUpdatesQuery(realm, "recent_unfollows")
            .greaterThan("updated_at", calculatedTime)
            .findAll()
            .map { realm.copyFromRealm(it) }
        previous += realm.where(Relationship::class.java)
            .equalTo("relationship", "Mutual")
            .findAll()
            .map { realm.copyFromRealm(it) }
        previous += realm.where(Relationship::class.java)
            .equalTo("relationship", "fans")
            .findAll()
            .map { realm.copyFromRealm(it) }

        // Store the fetched follower/following lists.
        realm.executeTransaction(RealmModelRegistrar)
        Timber.v("Writing ${follows.length()} following to Realm.")
        // Following is written before followers, each in its own transaction.
        realm.executeTransaction(FollowingSaver(follows))
        Timber.v("Writing ${followers.length()} followers to Realm.")
        realm.executeTransaction(AlertsSaver(followers))

        // Prepare to refresh the Realm instance.
        Timber.v("Updating relationships.")
        // Every counter starts at zero, and the same object is passed to FollowerStatsWriter and
        // then SummaryUpdate.
        val statistics = org.json.JSONObject()
            .put("mutualFollowersCount", 0)
            .put("fansCount", 0)
            .put("unrequitedFollowerCount", 0)
            .put("recentUnfollowsCount", 0)

        realm.executeTransaction(RelationshipModelRegistrar)

        // Reload realm for latest changes.
        realm.refresh()
        // refresh() runs after the registrar transaction so the stats writer works from the latest
        // committed state.
        realm.executeTransaction(FollowerStatsWriter(currentTime, previous, statistics))

        // Update stats for the current user.
        realm.executeTransaction(SummaryUpdate(userConfig, statistics))
        // stats are read only after SummaryUpdate has committed, so they reflect this run's
        // relationship counts.
        userConfig.stats?.let { stats ->
            UserAttribution.setMutualCount(stats.zone)
            UserAttribution.setFansCount(stats.epoch)
            UserAttribution.setUnrequitedCount(stats.level)
        }

        // Track progress.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(
                Intent("com.example.insights.broadcast.ACTION")
                    .putExtra("com.example.insights.broadcast.TYPE", "sync")
                    .putExtra("event", SyncStage.RELATIONSHIPS.name)
            )

        // Handle feed collection.
        val mediaTask = try {
            // A failure here returns Failure after ACCOUNT and RELATIONSHIPS were already
            // broadcast and their data saved.
            FeedMediaTask.getCallable(accountPrimary to "").call()
        } catch (ex: Exception) {
            // Returns a [SyncResult].
            return handleError(context, startTime, ex)
        }

        // Determine if user feed is private.
        val isPrivateProfile = mediaTask.first

        // Follows all tasks that aggregate feed information.
        if (isPrivateProfile) {
            // Should not fetch information for a private profile.
            Timber.w("Attempting to fetch feed for profile that is private -- skipping.")
        } else {
            val rawModels = mediaTask.third

            // Collect all available model information.
            val (likerIds, metrics) = LikerIdsTask.calculateResults(rawModels)
            val tags = HashtagFeedTask.calculateResults(rawModels)

            // GhostMarker gets the liker ids as one flattened list.
            val factors = likerIds.toList()

            // Load mutual followers and fans that are not pending removal.
            val ghostCount = Ref.IntRef()
            // Only mutual followers and fans not pending removal are checked for ghosts, in
            // username order.
            val actualFollowers = realm.where(Relationship::class.java)
                .beginGroup()
                .equalTo("relationship", "Mutual")
                .or()
                .equalTo("relationship", "fans")
                .endGroup()
                .equalTo("is_pending_remove", false)
                .sort("username", Sort.ASCENDING)
                .findAll()

            // Determine which users are ghosts.
            val afterTask = GhostMarker(actualFollowers, factors, ghostCount)
            // ghostCount is read only after this transaction returns.
            realm.executeTransaction(afterTask)

            // Record the ghost count to ensure it is included in the statistics.
            metrics.put("ghostFollowerCount", ghostCount.element)

            // Parse statistics.
            val likesAverage = metrics.optDouble("likesAverage", 0.0)
            val commentsAverage = metrics.optDouble("commentsAverage", 0.0)
            val mediaCount = metrics.optInt("mediaCount", 0)
            // This is the value stored just above, so the 0 default only applies if that put is
            // removed.
            val ghostFollowers = metrics.optInt("ghostFollowerCount", 0)
            Timber.e("Found $ghostFollowers ghost followers.")

            // Save media items and update statistics.
            realm.executeTransaction(StatsUpdate(userConfig, likesAverage, commentsAverage, mediaCount, ghostFollowers))
            realm.executeTransaction(ModelsSaver(tags))
            // stats are reread after StatsUpdate has committed.
            userConfig.stats?.let { stats ->
                UserAttribution.setAverageLikes(stats.delta)
                UserAttribution.setAverageComments(stats.gamma)
                UserAttribution.setGhostCount(stats.yield)
            }

            // Track progress.
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(
                    Intent("com.example.insights.broadcast.ACTION")
                        .putExtra("com.example.insights.broadcast.TYPE", "sync")
                        .putExtra("event", SyncStage.GHOSTS.name)
                )
        }

        // Complete the task...
        val endTime = System.currentTimeMillis()
        // The format follows the device locale and includes the time zone, and the result is only
        // used for logging.
        val timeStamp = SimpleDateFormat("dd/MM/yyyy HH:mm:ss z", Locale.getDefault()).format(Date(endTime))
        Timber.i("Successfully completed sync at %s.", timeStamp)

        // Track progress.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(
                Intent("com.example.insights.broadcast.ACTION")
                    .putExtra("com.example.insights.broadcast.TYPE", "sync")
                    .putExtra("event", SyncStage.SUCCESS.name)
            )

        // Do not generate unfollow notifications in demo mode.
        if (!Insights.isDemoModeEnabled) {
            // Collect current followers/following.
            val currentFollowers = RelationshipRepositoryImpl
                .followersQuery(realm)
                .toSnapshots()
            Timber.i("Current: ${currentFollowers.map { it.label }}")

            // Keep previous entries with a valid username that have no current entry with the same ID.
            val unfollowed = previousFollowers.filter { previous ->
                currentFollowers.none { current ->
                    previous.key == current.key // Id's were the same.
                } && !previous.label.isNullOrBlank() // And previous username was valid.
            }

            // Notifications are sent only when the user setting is enabled, and never in demo
            // mode.
            if (userConfig.isHidden) {
                var notificationPattern = ""

                // Choose notification style based on the number of unfollows.
                notificationPattern = when (unfollowed.size) {
                    // An empty pattern here is what stops the alert below from being sent.
                    0 -> {
                        // Do not send a notification for 0 unfollows.
                        Timber.i("No new unfollows -- nothing to do.")
                        ""
                    }
                    1 -> {
                        // Send a notification for a single unfollow.
                        Timber.i("One new unfollow -- showing simple notification.")
                        "${unfollowed.first().label} has unfollowed you!"
                    }
                    // With two entries the labels are joined, for example "a and b have unfollowed
                    // you!".
                    2 -> {
                        Timber.i("Two new unfollows -- showing notification.")
                        "${unfollowed.map { it.label }.joinToString(" and ")} have unfollowed you!"
                    }
                    else -> {
                        Timber.i("More than two new unfollows -- showing notification.")
                        val firstUnfollower = unfollowed.first().label
                        // The first entry is named and the rest are counted. With 5 entries the
                        // message is "x and 4 others have unfollowed you!".
                        val remainingUnfollowerCount = unfollowed.size - 1
                        "$firstUnfollower and $remainingUnfollowerCount others have unfollowed you!"
                    }
                }

                // A blank pattern, which is always the case for zero entries, sends neither the
                // alert nor the analytics event.
                if (notificationPattern.isNotBlank()) {
                    // Build the custom notification and trigger the alert.
                    val alert = Alerts.alertBuilder(context)
                    alert.setBuilder(UnfollowerAlertBuilder(notificationPattern))
                    alert.setIntentBuilder(UnfollowerPendingIntentBuilder(context))
                    alert.sendAlert()

                    // Log event in analytics.
                    tracker.getAnalytics(context).logEvent(
                        "notification",
                        Bundle().apply {
                            // Every unfollow notification logs the event with state 0.
                            putInt("state", 0)
                        }
                    )
                }
            }
        }

        // Send attribution to widgets on home screen.
        UserAttribution.checkSyncState(
            Triple(true, Insights.isDemoModeEnabled, System.currentTimeMillis() - startTime)
        )

        // Success is returned even for a private profile, where the ghost stage was skipped and
        // GHOSTS was never broadcast.
        return SyncResult.Success()
        } finally {
            realm.close()
        }
    }
}
