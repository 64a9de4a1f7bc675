/*
 * Drives the main screen by wiring each input stream of a MainView, whether a coroutine channel or
 * an Rx observable, to sync, repository, network, classifier and analytics calls, then folding the
 * results into MainState copies through newState. The sync refresh, account loading and
 * sync-progress work runs as flows in viewScope, and the Rx pipelines are disposed with the view's
 * lifecycle scope. Some streams feed others: stale account data pushes a username into
 * refreshChannel, fresh account data fires syncStatus, and a fetched profile pushes into
 * fetchFeedIntent and makePrediction. Nothing is observed until bindView runs, and the file-level
 * suppression covers the unchecked casts of the fetch task results.
 */
@file:Suppress("DEPRECATION_ERROR", "UNCHECKED_CAST")

package app.main

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.FriendshipToggler
import app.ads.FirebaseAnalyticsTracker.INSTANCE as Analytics
import app.ads.UserAttribution.INSTANCE as AnalyticsTracker
import app.ads.CrashLogger as ErrorReporter
import app.core.broadcast.LocalBroadcastController
import app.events.AppEvent
import app.events.record
import app.feed2.FeedMediaTask
import app.feed2.StoriesFetcher
import app.feed2.ProfileSearchTask
import app.model.Profile as Account
import app.relations.RelationshipRepository
import app.relations.UserRepository
import app.rx.mapAsync
import app.session.SessionStore
import app.sync.SyncWorker
import app.sync.progress.SyncProgress
import app.ui.common.StateViewModel
import app.main.ProfileSection as RelationshipSource
import app.insights.InsightsHelper as NetworkUtils
import app.insights.RelativeTime
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDisposable
import feature.login.LoginActivity
import io.karn.insights.R
import app.client.ApiClient
import io.karn.instagram.core.SyntheticResponse
import io.karn.instagram.exceptions.InstagramAPIException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ml.AuthenticAccountClassifier
import org.json.JSONObject
import timber.log.Timber
import app.model.MediaCollection
import app.model.StoryItem
import app.model.StoryModel
import io.reactivex.Single
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Starts from a default MainState(). Nearly every change goes through newState with a copy, but
 * refreshTimestamps and feedItems are mutated in place on the current state, so appending to them
 * publishes no new state.
 */
class MainPresenter : StateViewModel<MainView, MainState>(MainState()) {

    /**
     * Holds the same singleton as the Analytics import, so logging through this property or
     * through Analytics reaches the same tracker.
     */
    val analytics = Analytics

    /**
     * Each call subscribes every input once more, so binding the same view twice attaches a second
     * set of Rx subscribers to its observables.
     */
    override fun bindView(view: MainView) {
        super.bindView(view)

        // These flows are tied to viewScope. The Rx streams below are disposed with the
        // view's lifecycle scope instead.
        viewScope.launch {
            // Maps the number of running syncs to a flag, so two active syncs show the indicator
            // and zero hides it.
            SyncProgress.activeCount()
                    .onEach { view.showSyncing(it > 0) }
                    .launchIn(this)

            // Takes usernames from refreshChannel. Offline requests and empty usernames are
            // dropped without any message. The refreshing flag is set before the sync runs inside
            // the map step, on the flow's own coroutine.
            view.refreshChannel.asFlow()
                    .filter { NetworkUtils.isConnected(view.viewContext) }
                    .filter { it.isNotEmpty() }
                    .onEach { newState { copy(refreshing = true) } }
                    .map {
                        // The try turns sync exceptions into a Failure value so the flow keeps
                        // collecting. Without it, the catch operator below would end the flow and
                        // later refresh requests would be ignored.
                        try {
                            val result = SyncWorker.sync(view.viewContext)
                            if (result is SyncWorker.SyncResult.Success) {
                                AppEvent.SYNC_SUCCESS.record()
                            }
                            result
                        } catch (e: Exception) {
                            // This fallback text is only used for the broadcast's error extra. The
                            // returned Failure carries the raw message, which may be null.
                            val message = e.message ?: "An unknown error occurred."
                            // Request timeouts are only logged locally
                            if (e is InstagramAPIException && e.statusCode == 408) {
                                Timber.e(e)
                            } else {
                                ErrorReporter.report(e)
                            }
                            // Builds the intent with the same type value and extra keys that the
                            // broadcast observer in this method filters on and reads. That
                            // observer then hands the view an ERROR stage with this message.
                            LocalBroadcastManager.getInstance(view.viewContext)
                                    .sendBroadcast(Intent("com.example.insights.broadcast.ACTION")
                                            .putExtra("com.example.insights.broadcast.TYPE", "sync")
                                            .putExtra("event", SyncWorker.SyncStage.ERROR.name)
                                            .putExtra("error", message))
                            // Failure is returned rather than rethrown, so the onEach below still
                            // records the attempt.
                            SyncWorker.SyncResult.Failure(e.message)
                        }
                    }
                    .catch {
                        // Reached only for exceptions outside the try above. After it emits this
                        // Failure the flow completes, so the refresh channel is no longer
                        // collected for the rest of this binding.
                        ErrorReporter.report(it)
                        emit(SyncWorker.SyncResult.Failure(it.message))
                    }
                    .onEach {
                        // Runs for every result, success or failure. The timestamp is appended in
                        // place, so no new state copy is made for it.
                        state.refreshTimestamps.add(System.currentTimeMillis())
                        analytics.logEvent(view.viewContext, "refresh")
                        // Sends the next count as a user attribute. For example, a stored count of
                        // 4 is sent as 5.
                        val refreshCount = AnalyticsTracker.refreshCount() + 1
                        val attributes = com.amplitude.api.Identify()
                        attributes.set("attr_refresh_count", refreshCount)
                        AnalyticsTracker.userAttributes.onNext(attributes)
                    }
                    .launchIn(this)

            // Decides for each load request whether to show stored account data or to start a
            // refresh first.
            view.loadAccountChannel.asFlow()
                    .onEach {
                        // With no current user the timestamp falls back to 0, so the age is huge
                        // and the stale branch always runs.
                        val lastRefreshed = UserRepository.currentUser()?.lastRefreshed ?: 0L

                        // Data older than 15 minutes is refreshed instead of being shown
                        if (System.currentTimeMillis() - lastRefreshed > 900000) {
                            // The threshold is 900000 ms. Last refreshed at 10:00 and loaded at
                            // 10:20 gives 1200000 ms, which forces a refresh. Loaded at 10:10 it
                            // gives 600000 ms, so the stored data is shown.
                            Timber.d("Forcing refresh, data is stale -- last refresh was %s.", RelativeTime.format(System.currentTimeMillis(), lastRefreshed))
                            // Feeds the refresh flow above with the user's name. If there is no
                            // user, the empty fallback is dropped by that flow's isNotEmpty
                            // filter, so nothing syncs and the state stays as it was.
                            view.refreshChannel.sendBlocking(UserRepository.currentUser()?.username ?: "")
                        } else {
                            Timber.d("Propagating account results.")
                            // Only the fresh branch copies profile fields into the state. The
                            // stale branch relies on the refresh to change the data later.
                            val account = UserRepository.currentUser()?.account!!
                            newState {
                                copy(accountProfilePicture = account.profilePicUrl,
                                        accountFullName = account.fullName,
                                        accountUsername = account.username,
                                        followerCount = account.followerCount.toInt(),
                                        followingCount = account.followingCount.toInt())
                            }
                            // Fires the syncStatus subscription below, which copies the stored
                            // stats into the state after the profile fields are set.
                            view.syncStatus().onNext(Unit)
                        }
                    }
                    .launchIn(this)
        }

        // Listens for sync broadcasts, including the ERROR ones sent by the refresh flow. A
        // missing or blank event is dropped. Any other event string must exactly match a SyncStage
        // name, or valueOf throws.
        LocalBroadcastController.observe()
                .filter { intent -> intent.getStringExtra("com.example.insights.broadcast.TYPE") == "sync" }
                .map { intent -> Pair(intent.getStringExtra("event") ?: "", intent.getStringExtra("error")) }
                .filter { !it.first.isBlank() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDisposable(view.scope())
                .subscribe { (event, error) ->
                    view.onSyncEvent(SyncWorker.SyncStage.valueOf(event), error)
                }

        // Copies the current user's stats whenever syncStatus fires. When there are no stats, the
        // previous value in the state is kept.
        view.syncStatus()
                .autoDisposable(view.scope())
                .subscribe {
                    val stats = UserRepository.currentUser()?.stats
                    if (stats != null) {
                        newState { copy(accountStats = stats) }
                    }
                }

        // The 30 ms debounce keeps only the last of several quick selections. The doOnNext step
        // runs on the main thread and sets the title, subtitle and loading flag before any query
        // starts.
        view.fetchRelationshipRequests
                .debounce(30, TimeUnit.MILLISECONDS)
                .filter { it != null }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Each known source maps to its own title and subtitle strings. Any other
                    // value falls back to the app name and subtitle.
                    val (title, subtitle) = when (it) {
                        RelationshipSource.Followers -> Pair(view.viewContext.getString(R.string.title_followers), view.viewContext.getString(R.string.subtitle_followers))
                        RelationshipSource.Following -> Pair(view.viewContext.getString(R.string.title_following), view.viewContext.getString(R.string.subtitle_following))
                        RelationshipSource.Mutual -> Pair(view.viewContext.getString(R.string.title_mutual), view.viewContext.getString(R.string.subtitle_mutual))
                        RelationshipSource.Fans -> Pair(view.viewContext.getString(R.string.title_fans), view.viewContext.getString(R.string.subtitle_fans))
                        RelationshipSource.Unrequited -> Pair(view.viewContext.getString(R.string.title_unrequited), view.viewContext.getString(R.string.subtitle_unrequited))
                        RelationshipSource.RecentUnfollows -> Pair(view.viewContext.getString(R.string.title_recent_unfollows), view.viewContext.getString(R.string.subtitle_recent_unfollows))
                        RelationshipSource.Ghosts -> Pair(view.viewContext.getString(R.string.title_ghost_followers), view.viewContext.getString(R.string.subtitle_ghost_followers))
                        else -> Pair(view.viewContext.getString(R.string.app_name), view.viewContext.getString(R.string.app_subtitle))
                    }
                    newState { copy(title = title, subtitle = subtitle, loading = true) }
                }
                .autoDisposable(view.scope())
                .subscribe { maybeRequest ->
                    Timber.d("Attaching relationship observer. %s", Thread.currentThread().name)
                    // Opened on the thread that runs this subscriber, which is the main thread
                    // because of the observeOn above.
                    val realm = Realm.getDefaultInstance()
                    // The filter is read from the state at the moment the source is selected.
                    val syncList = this@MainPresenter.state.filter

                    // Each source picks a query key and an analytics event name. Other sources
                    // return here before any query runs or any event is logged.
                    val (result, event) = when (maybeRequest) {
                        RelationshipSource.Followers -> Pair(RelationshipRepository.fansQuery(realm, "followers", syncList), "view_followers")
                        RelationshipSource.Following -> Pair(RelationshipRepository.fansQuery(realm, "following", syncList), "view_following")
                        RelationshipSource.Mutual -> Pair(RelationshipRepository.fansQuery(realm, "Mutual", syncList), "view_mutual")
                        RelationshipSource.Fans -> Pair(RelationshipRepository.fansQuery(realm, "fans", syncList), "view_fans")
                        RelationshipSource.Unrequited -> Pair(RelationshipRepository.fansQuery(realm, "Unrequited", syncList), "view_unrequited")
                        RelationshipSource.RecentUnfollows -> Pair(RelationshipRepository.fansQuery(realm, "recent_unfollows", syncList), "view_recent_unfollows")
                        RelationshipSource.Ghosts -> Pair(RelationshipRepository.fansQuery(realm, "ghost", syncList), "view_ghost")
                        else -> return@subscribe
                    }

                    // take(1) uses only the first emitted list, so later database changes do not
                    // refresh the shown relationships until the source is selected again.
                    result.take(1)
                            .subscribe { entries ->
                                newState { copy(relationships = entries, loading = false) }
                            }

                    // Logged right after the query is subscribed, without waiting for its result.
                    analytics.logEvent(view.viewContext, event)
                }

        // The map step only sets the logging-out flag. Its value is ignored by the logout request
        // that follows.
        view.logoutClickIntent
                .map {
                    newState { copy(logging_out = true) }
                }
                .mapAsync { ApiClient.getInstance().authRequests.logOut() }
                .autoDisposable(view.scope())
                .subscribe { result ->
                    when (result) {
                        is SyntheticResponse.Logout.Failure -> {
                            // On failure the user is told and the flag is cleared, so the sign-out
                            // action can be tried again.
                            val text = view.viewContext.getString(R.string.warning_message_signout_failed)
                            view.showMessage(text)
                            newState { copy(logging_out = false) }
                        }
                        is SyntheticResponse.Logout.Success -> {
                            // Local data and the stored session are cleared before the analytics
                            // identity is reset and the login screen opens, so nothing of the old
                            // account stays on the device.
                            Realm.getDefaultInstance().executeTransaction { it.deleteAll() }

                            SessionStore.save(view.viewContext, "")

                            Analytics.logEvent(view.viewContext, "logout")
                            // Marks the user as logged out, clears the user identity and tracks
                            // the logout, in that order, after the local data is gone.
                            AnalyticsTracker.setLoginState(app.ads.UserAttribution.LoginState.LoggedOut)
                            AnalyticsTracker.resetUserIdentity()
                            AnalyticsTracker.trackLogout()

                            // NEW_TASK together with CLEAR_TASK replaces the whole task, so Back
                            // cannot return to this screen after logout.
                            view.viewContext.startActivity(Intent(view.viewContext, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        }
                    }
                }

        // skipInitialValue drops the value the switch emits when subscribed, so binding does not
        // write the current setting back.
        view.toggleDarkModeIntent
                .skipInitialValue()
                .map { isChecked ->
                    var changed = false
                    // The changed flag is read right after update returns, so this relies on
                    // update running the block before it returns. An unchanged value leads to no
                    // state update and no night-mode call.
                    UserRepository.update { user ->
                        if (user.darkModeEnabled != isChecked) {
                            user.darkModeEnabled = isChecked
                            changed = true
                        }
                    }
                    // Only real changes pass the filter. For example, checking a switch that is
                    // already stored as on gives (false, true), which is dropped.
                    Pair(changed, isChecked)
                }
                .filter { (changed, _) -> changed }
                .doOnNext { (_, isChecked) -> newState { copy(darkModeEnabled = isChecked) } }
                .autoDisposable(view.scope())
                .subscribe { (_, isChecked) ->
                    AppCompatDelegate.setDefaultNightMode(if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
                }

        // The switch means enabled, but the stored field means disabled, so the value is inverted.
        // Checking the box gives disabled = false, and that counts as a change only if the stored
        // flag was true.
        view.toggleAnalyticsIntent
                .skipInitialValue()
                .map { isChecked ->
                    var changed = false
                    // The pair carries the disabled value, so the state's analyticsDisabled and
                    // the subscriber's branch both use the inverted meaning.
                    val disabled = !isChecked
                    UserRepository.update { user ->
                        if (user.analyticsDisabled != disabled) {
                            user.analyticsDisabled = disabled
                            changed = true
                        }
                    }
                    Pair(changed, disabled)
                }
                .filter { (changed, _) -> changed }
                .doOnNext { (_, isChecked) -> newState { copy(analyticsDisabled = isChecked) } }
                .autoDisposable(view.scope())
                .subscribe { (_, disabled) ->
                    if (disabled) {
                        // On disabling, tracking is turned off before analytics and no event is
                        // logged.
                        AnalyticsTracker.setTrackingEnabled(false)
                        AnalyticsTracker.setAnalyticsEnabled(false)
                        analytics.tracker(view.viewContext).setEnabled(false)
                    } else {
                        // On enabling, analytics is turned on before tracking, so the
                        // analytics_enabled event is logged only once both are active.
                        AnalyticsTracker.setAnalyticsEnabled(true)
                        AnalyticsTracker.setTrackingEnabled(true)
                        analytics.logEvent(view.viewContext, "analytics_enabled")
                    }
                }

        // The state updates on every real change, but the 100 ms debounce after it means only the
        // last change in a quick burst is logged.
        view.toggleNotificationsIntent
                .skipInitialValue()
                .map { isChecked ->
                    var changed = false
                    // Same change check as the dark mode toggle: the switch value is written and
                    // passed on only when it differs from the stored one.
                    UserRepository.update { user ->
                        if (user.notificationsEnabled != isChecked) {
                            user.notificationsEnabled = isChecked
                            changed = true
                        }
                    }
                    Pair(changed, isChecked)
                }
                .filter { (changed, _) -> changed }
                .doOnNext { (_, isChecked) -> newState { copy(notificationsEnabled = isChecked) } }
                .debounce(100, TimeUnit.MILLISECONDS)
                .autoDisposable(view.scope())
                .subscribe { (_, isChecked) ->
                    val event = if (isChecked) "notifications_enabled" else "notifications_disabled"
                    analytics.logEvent(view.viewContext, event)
                }

        // Follows the notification toggle's pattern: state on each change, one debounced event for
        // a burst.
        view.toggleInAppRelationshipsIntent
                .skipInitialValue()
                .map { isChecked ->
                    var changed = false
                    UserRepository.update { user ->
                        if (user.relationshipManagementEnabled != isChecked) {
                            user.relationshipManagementEnabled = isChecked
                            changed = true
                        }
                    }
                    Pair(changed, isChecked)
                }
                .filter { (changed, _) -> changed }
                .doOnNext { (_, isChecked) -> newState { copy(relationshipManagementEnabled = isChecked) } }
                .debounce(100, TimeUnit.MILLISECONDS)
                .autoDisposable(view.scope())
                .subscribe { (_, isChecked) ->
                    val event = if (isChecked) "relationship_management_enabled" else "relationship_management_disabled"
                    analytics.logEvent(view.viewContext, event)
                }

        // When offline, a message is shown and the query is dropped. An empty query is dropped
        // silently.
        view.searchClickIntent
                .filter { query ->
                    if (!NetworkUtils.isConnected(view.viewContext)) {
                        view.showMessage(view.viewContext.getString(R.string.error_no_network))
                        false
                    } else {
                        // Queries that pass set searching before the request starts.
                        query.isNotEmpty()
                    }
                }
                .doOnNext { newState { copy(searching = true) } }
                .flatMapSingle { query ->
                    (ProfileSearchTask.INSTANCE.fetchAsync(query) as Single<ArrayList<StoryItem>>)
                            .doOnError { view.showMessage(it.message!!) }
                            .onErrorReturn { ArrayList() }
                }
                .autoDisposable(view.scope())
                .subscribe { result -> newState { copy(searching = false, searchResults = result) } }

        // Offline requests show a message and empty usernames are dropped. Errors from the request
        // are turned into an Error result with status 408, so the stream stays subscribed and the
        // view still gets a message.
        view.fetchProfileIntent
                .filter { username ->
                    if (!NetworkUtils.isConnected(view.viewContext)) {
                        view.showMessage(view.viewContext.getString(R.string.error_no_network))
                        false
                    } else {
                        username.isNotEmpty()
                    }
                }
                .mapAsync { username ->
                    try {
                        // Thrown errors are caught here and turned into the same kind of Error
                        // result that the stream-level onErrorReturn below produces.
                        ApiClient.getInstance().profileRequests.getAccount(username)
                    } catch (e: Exception) {
                        Timber.e(e)
                        SyntheticResponse.AccountDetails.Error(InstagramAPIException(408, e.message ?: "An unknown error occurred."))
                    }
                }
                .doOnError(Timber::e)
                .onErrorReturn { SyntheticResponse.AccountDetails.Error(InstagramAPIException(408, it.message ?: "An unknown error occurred.")) }
                .autoDisposable(view.scope())
                .subscribe { result ->
                    when (result) {
                        is SyntheticResponse.AccountDetails.Error -> {
                            // Uses the error's own message, falling back to the generic text when
                            // it is null.
                            view.showMessage(result.error.message ?: "An unknown error occurred.")
                            newState { copy(loadingProfile = false) }
                        }
                        is SyntheticResponse.AccountDetails.Success -> {
                            // A Success result stores the parsed account and then starts the feed
                            // and prediction requests for it.
                            Timber.d("Account fetch complete.\n%s", result.account.toString())
                            var account: Account? = null
                            // The account is parsed into a named in-memory Realm, so the fetched
                            // profile is not written to the default database.
                            val myConfig = RealmConfiguration.Builder().name("temporary").inMemory().build()
                            val realm = Realm.getInstance(myConfig)

                            realm.executeTransaction {
                                // Creates or updates the account from the fetched JSON, keyed by
                                // its primary key, inside a write transaction.
                                account = it.createOrUpdateObjectFromJson(Account::class.java, result.account)
                            }

                            newState { copy(account = account) }

                            // Copies the var into a val so it can be smart-cast. A captured var
                            // that a lambda writes cannot be narrowed.
                            val fetched = account
                            if (fetched?.pk != null) {
                                // Starts a feed fetch for this account. The feed filter below
                                // checks only the first element of the pair.
                                view.fetchFeedIntent.onNext(Pair(fetched.pk.toString(), ""))
                                // A null pk skips both the feed fetch and the prediction.
                                view.makePrediction.onNext(fetched)
                            }
                        }
                    }
                }

        // Missing values are replaced with defaults before prediction: 0 for pk, an empty string
        // for text and "unset" for category.
        view.makePrediction
                .map { account ->
                    AuthenticAccountClassifier.InputModel(
                            account.pk ?: 0L,
                            account.username ?: "",
                            account.isPrivate,
                            account.followerCount,
                            account.fullName ?: "",
                            account.biography ?: "",
                            account.mediaCount,
                            account.followingCount,
                            account.isVerified,
                            account.category ?: "unset",
                            account.tagCount,
                            account.isBusiness)
                }
                .flatMapSingle { input ->
                    AuthenticAccountClassifier.predict(input)
                            .map { score ->
                                // Scores above the threshold are labelled as authentic
                                val label = if (score > 1 || score >= 0 && score > 0.6) 1.0f else 0.0f
                                // The label is 1.0 exactly when score > 0.6. For example, 0.75 or
                                // 1.3 give 1.0, and 0.6 or 0.2 give 0.0. A classifier error shows
                                // a message and stores a (null, null) pair instead.
                                Pair<Float?, Float?>(label, score)
                            }
                            .doOnError { view.showMessage(it.message!!) }
                            .onErrorReturn { Pair(null, null) }
                }
                .autoDisposable(view.scope())
                .subscribe { result ->
                    Timber.i("Completed prediction with result -- ($result).")
                    newState { copy(prediction = result) }
                }

        // Each item carries a user id, the requested follow state and a callback. When offline, a
        // message is shown and the request is dropped.
        view.toggleRelationship
                .filter {
                    if (!NetworkUtils.isConnected(view.viewContext)) {
                        view.showMessage(view.viewContext.getString(R.string.error_no_network))
                        false
                    } else {
                        true
                    }
                }
                .doOnNext {
                    newState { copy(updatingRelationship = true) }
                }
                .mapAsync { (userId, follow, callback) ->
                    try {
                        // Success means the returned following state matches the request. For
                        // example, follow = true coming back as following = true and followedBy =
                        // false succeeds and stores "Unrequited".
                        val (following, followedBy) = FriendshipToggler().toggleFriendship(Pair(userId, follow))
                        val success = following == follow

                        if (success) {
                            val realm = Realm.getDefaultInstance()
                            // Maps the two flags to the stored relationship key. Neither flag set
                            // stores "none".
                            val relationship = when {
                                following && followedBy -> "Mutual"
                                following && !followedBy -> "Unrequited"
                                !following && followedBy -> "fans"
                                else -> "none"
                            }
                            Timber.v("Updating relationship of user $userId to $relationship.")
                            RelationshipRepository.updateRelationship(realm, userId, relationship, following)
                        }

                        // The callback gets the outcome before the result flows on. It is not
                        // called when the request throws.
                        callback(success)
                        success
                    } catch (e: InstagramAPIException) {
                        // Blocked actions carry JSON in the status message, and its
                        // feedback_message is shown. The result is false, so the generic failure
                        // message below is also shown.
                        var message = e.statusMessage
                        if (e.statusMessage.contains("Action Blocked")) {
                            message = JSONObject(e.statusMessage).optString("feedback_message") ?: e.statusMessage
                        }
                        view.showMessage(message)
                        // Both catch branches return false without calling the callback.
                        false
                    } catch (e: Exception) {
                        Timber.e(e)
                        false
                    }
                }
                .doOnError(Timber::e)
                .autoDisposable(view.scope())
                .subscribe { success ->
                    if (!success) {
                        // Failure clears the updating flag and leaves the stats unchanged.
                        view.showMessage("Failed to update relationship, please try again later.")
                        newState { copy(updatingRelationship = false) }
                    } else {
                        view.showMessage("Successfully updated relationship")
                        // After a successful change, the state takes the current user's stats,
                        // since they may have changed with the relationship.
                        val user = UserRepository.currentUser()
                        if (user != null) {
                            newState { copy(updatingRelationship = false, accountStats = user.stats) }
                            return@subscribe
                        }
                        newState { copy(updatingRelationship = false) }
                    }
                }

        // The 200 ms debounce keeps only the last request in a burst. When offline, a message is
        // shown, and an empty user id is dropped silently.
        view.fetchFeedIntent
                .debounce(200, TimeUnit.MILLISECONDS)
                .filter { (userId, _) ->
                    if (!NetworkUtils.isConnected(view.viewContext)) {
                        view.showMessage(view.viewContext.getString(R.string.error_no_network))
                        false
                    } else {
                        userId.isNotEmpty()
                    }
                }
                .doOnNext {
                    // Set only for requests that pass the filter. The error fallback below ensures
                    // it is cleared again.
                    newState { copy(loadingFeed = true) }
                }
                .flatMapSingle { request ->
                    (FeedMediaTask.INSTANCE.fetchAsync(request) as Single<Triple<Boolean, String, ArrayList<MediaCollection>>>)
                            .doOnError { view.showMessage(it.message ?: "An unknown error occurred.") }
                            .onErrorReturn { Triple(false, "", ArrayList()) }
                }
                .doOnError(Timber::e)
                .autoDisposable(view.scope())
                .subscribe { (privateProfile, joinedAt, nodes) ->
                    if (privateProfile) {
                        // Private profiles still continue below, so the state records the flag and
                        // whatever items came back.
                        view.showMessage(view.viewContext.getString(R.string.private_profile_disclaimer))
                    }

                    // feedItems collects every fetched batch, while feed holds only the latest
                    // one. For example, batches of 12 and 8 leave 20 in feedItems and 8 in feed.
                    state.feedItems.addAll(nodes)
                    newState { copy(loadingFeed = false, privateProfile = privateProfile, feed = nodes, joinedAt = joinedAt) }

                    // Tracked for every completed fetch, including the empty result that follows
                    // an error.
                    AnalyticsTracker.trackFetchFeed(privateProfile)
                }

        // Same debounce and connectivity gate as the feed. Fetch errors become an empty list,
        // which clears loadingStories.
        view.fetchStoriesIntent
                .debounce(200, TimeUnit.MILLISECONDS)
                .filter { userId ->
                    if (!NetworkUtils.isConnected(view.viewContext)) {
                        view.showMessage(view.viewContext.getString(R.string.error_no_network))
                        false
                    } else {
                        userId.isNotEmpty()
                    }
                }
                .doOnNext { newState { copy(loadingStories = true) } }
                .flatMapSingle { userId ->
                    (StoriesFetcher.INSTANCE.fetchAsync(userId) as Single<ArrayList<StoryModel>>)
                            .doOnError { view.showMessage(it.message ?: "An unknown error occurred.") }
                            .onErrorReturn { ArrayList() }
                }
                .map { it.take(8) }
                .autoDisposable(view.scope())
                .subscribe { stories ->
                    Timber.d("Attaching storiesCount observer. %s", Thread.currentThread().name)
                    // Holds at most the first 8 stories from the map above. For example, 15
                    // fetched stories keep the first 8, and fewer are kept as they are.
                    newState { copy(loadingStories = false, stories = stories) }
                }
    }

    /** A remote config value (the feedback handler reads its keywords). */
    fun getConfigValue(key: String): String = app.feedback2.RemoteConfigController.getString(key)
}
