/*
 * Hosts the main screen: it checks the session, then sets up the toolbar, navigation, menu, sync
 * account and ads, and hands itself to viewModel.attach as the MainView. Outgoing events travel
 * through PublishSubjects and BroadcastChannels, returned by the observe* overrides and by public
 * getters and Consumer properties. Updates come back in through renderState, showActionMessage,
 * showMessage and showErrorMessage. Every destination change of the navigation_host controller
 * retunes the menu items, toolbar icon and titles. Search text reaches the presenter as
 * SetQueryReducer or ClearSearchReducer dispatches.
 */
@file:Suppress("DEPRECATION_ERROR")

package feature.main

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import app.client.ApiClient
import api.currentAccount
import api.userId
import app.relations.SessionChecker
import io.realm.Realm
import com.google.android.gms.ads.AdSize
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import common.base.BaseActivity
import app.ads.AdManager.instance as AdManager
import app.ads.BillingManager as BillingController
import app.ads.CrashLogger as CrashReporter
import app.ads.UserAttribution as Events
import feature.login.LoginActivity
import app.feedback.RelationshipFragmentArgs
import app.feedback.SearchFragmentArgs
import io.common.permission.request.PermissionRequester
import io.karn.insights.R
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import app.main.MainState
import app.main.MainView
import app.main.ProfileSection
import app.main.query
import app.main.loggingOut
import app.main.MainPresenter as MainViewModel
import java.util.HashMap
import app.model.Profile
import app.features.ProFeature as PremiumStatus
import app.features.ProFeature.isPremium
import rating.RatingPreferences
import app.sync.SyncWorker.SyncStage as SyncMessageType
import ui.common.extensions.hideKeyboard
import ui.common.extensions.isMainThread
import ui.common.extensions.resolveAttribute
import app.ui.model.CustomSnackbar as InfoSnackbar
import androidx.navigation.NavHost
import androidx.core.view.ViewCompat
import com.amplitude.api.Identify
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.sendBlocking
import timber.log.Timber

class MainActivity : BaseActivity<MainViewModel>(), NavHost, MainView {

    /**
     * Obtained lazily from ViewModelProvider on first use, so the presenter is scoped to this
     * activity's ViewModelStore and outlives configuration changes.
     */
    val viewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    private var menu: Menu? = null

    private var searchView: SearchView? = null

    /**
     * Set in onCreate before the navigation icon uses it; renderState starts it while syncing and
     * stops it otherwise.
     */
    private lateinit var refreshIcon: AnimatedVectorDrawable

    /**
     * Created in onCreate; the billing delegates near the end throw
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var billingController: BillingController

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Capacity-1 channel behind both search-query accessors; the toolbar refresh click and the
     * disclaimer's neutral button send the current user id on it.
     */
    private val refreshChannel: BroadcastChannel<String> = BroadcastChannel(1)

    /**
     * Capacity-1 channel returned by observeReload; onCreate sends one Unit after wiring the UI
     * and the ACCOUNT sync stage sends another.
     */
    private val reloadChannel: BroadcastChannel<kotlin.Unit> = BroadcastChannel(1)

    /**
     * A PublishSubject delivers only items emitted after subscription, so a value sent before an
     * observer subscribes never reaches it. This one fires on the RELATIONSHIPS and GHOSTS sync
     * stages.
     */
    private val relationshipsSubject = PublishSubject.create<kotlin.Unit>()

    private val navigationSubject = PublishSubject.create<ProfileSection>()

    private val ghostsSubject = PublishSubject.create<Boolean>()

    private val networkSubject = PublishSubject.create<Boolean>()

    private val loadingSubject = PublishSubject.create<kotlin.Unit>()

    private val lockSubject = PublishSubject.create<String>()

    private val billingSubject = PublishSubject.create<Boolean>()

    private val messageSubject = PublishSubject.create<String>()

    private val searchSubject = PublishSubject.create<String>()

    private val refreshSubject = PublishSubject.create<String>()

    private val pairSubject = PublishSubject.create<Pair<String, String>>()

    private val navigationEventSubject = PublishSubject.create<Profile>()

    /**
     * Carries the triples passed to FollowUpdater.update; returned by observeDateRange.
     */
    private val syncSubject = PublishSubject.create<Triple<Long, Boolean, (Boolean) -> kotlin.Unit>>()

    override fun getObserveSearchQuery() = refreshChannel

    /**
     * Same channel as getObserveSearchQuery; the JvmName keeps this property's getter from
     * clashing with that override's JVM signature.
     */
    @get:JvmName("observeSearchQueryChannel")
    val observeSearchQuery get() = refreshChannel

    override fun observeMessages() = messageSubject

    override fun observeSubtitle() = searchSubject

    override fun observeTitle() = refreshSubject

    override fun observeDateRange() = syncSubject

    override fun observeDarkMode() = networkSubject

    override fun observeSyncing() = billingSubject

    override fun observeRangeLimits() = pairSubject

    override fun observeLoggingOut() = loadingSubject

    override fun observeListType() = navigationSubject

    override fun observeNotifications() = ghostsSubject

    override fun observeNextMaxId() = lockSubject

    override fun observeQueriedProfile() = navigationEventSubject

    override fun observeRelationships() = relationshipsSubject

    override fun observeReload() = reloadChannel

    /**
     * true dismisses bottomBar only when its view is tagged "network"; false builds a new
     * indefinite snackbar, stores it in bottomBar and shows it. true with any other snackbar, or
     * none, changes nothing.
     */
    override fun setLoading(loading: Boolean) {
        Timber.d("Received network change event; Connected? %s", loading)
        if (bottomBar?.view?.tag?.toString() == "network" && loading) {
            bottomBar?.dismiss()
        } else if (!loading) {
            // LENGTH_INDEFINITE keeps it up until a later setLoading(true) or a tap dismisses it.
            bottomBar = InfoSnackbar.make(findViewCached(R.id.mainView) as CoordinatorLayout, BaseTransientBottomBar.LENGTH_INDEFINITE)
                .also { snackbar ->
                    val text = getString(R.string.error_disconnected)
                    snackbar.apply {
                        view.findViewById<TextView>(R.id.rating_title).apply {
                            setText(Html.fromHtml(text))
                        }
                        view.tag = "network"
                        view.findViewById<TextView>(R.id.rating_title).apply {
                            val backgroundColor = this@MainActivity.resources.getColor(R.color.colorErrorBackground)
                            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(backgroundColor))
                        }
                        // Tapping dismisses whatever bottomBar holds at that moment.
                        view.setOnClickListener { bottomBar?.dismiss() }
                    }
                }
            bottomBar?.show()
        }
    }

    override fun getContext(): Context = this

    /**
     * Returns true only after navigating to a relationship list, which makes onCreate skip the
     * "launcher" report. The invalid-credentials action resets the profile id, reports
     * "notification" and returns false. Otherwise the int extra "type" decides: a null intent or
     * missing extra yields -1 and false; type 2 opens relationshipType 2, reports "notification"
     * and returns true.
     */
    fun handleLaunchIntent(intent: Intent?): Boolean =
        when (intent?.action) {
            "com.example.insights.INVALID_CREDENTAILS" -> {
                Timber.v("Handling launch intent for invalid credentials")
                Events.resetProfileId()
                Events.reportViewAction("notification")
                false
            }
            else -> {
                val relationType = intent?.getIntExtra("type", -1) ?: -1

                if (relationType == -1) {
                    false
                } else {
                    Timber.v("Handling launch intent -- $intent")
                    val relationArgs = RelationshipFragmentArgs.Builder()
                        .setRelationshipType(relationType)
                        .build()

                    navigateToRelationship(relationArgs)

                    Events.reportViewAction("notification")

                    true
                }
            }
        }

    /**
     * Looks the controller up from the navigation_host view on every call, so it only works after
     * setContentView.
     */
    fun navController(): NavController = Navigation.findNavController(this, R.id.navigation_host)

    override fun getNavController(): NavController = navController()

    fun navigateToTab(tabId: Int) {
        val options = NavOptions.Builder()
            .setEnterAnim(android.R.anim.fade_in)
            .setPopEnterAnim(android.R.anim.fade_in)
            .build()
        navController().navigate(tabId, null, options)
    }

    /**
     * relationshipType is copied from the args, or set to 0 when they lack it, then
     * relationshipFragment opens with a fade-in.
     */
    fun navigateToRelationship(relationshipFragmentArgs: RelationshipFragmentArgs) {
        val navController = navController()
        val bundle = Bundle().apply {
            putInt(
                "relationshipType",
                if (relationshipFragmentArgs.arguments.containsKey("relationshipType")) {
                    relationshipFragmentArgs.arguments["relationshipType"] as Int
                } else {
                    0
                }
            )
        }
        val navOptions = NavOptions.Builder()
            .setEnterAnim(android.R.anim.fade_in)
            .setPopEnterAnim(android.R.anim.fade_in)
            .build()
        navController.navigate(
            R.id.relationshipFragment,
            bundle,
            navOptions
        )
    }

    /**
     * Only keys present in the args are copied, so an absent username, userPk or hasStories stays
     * absent instead of arriving as null or false.
     */
    fun navigateToProfile(searchFragmentArgs: SearchFragmentArgs) {
        val navController = navController()
        val bundle = Bundle().apply {
            if (searchFragmentArgs.arguments.containsKey("username")) {
                putString("username", searchFragmentArgs.arguments["username"] as String?)
            }
            if (searchFragmentArgs.arguments.containsKey("userPk")) {
                putString("userPk", searchFragmentArgs.arguments["userPk"] as String?)
            }
            if (searchFragmentArgs.arguments.containsKey("hasStories")) {
                putBoolean("hasStories", searchFragmentArgs.arguments["hasStories"] as Boolean)
            }
        }
        val navOptions = NavOptions.Builder()
            .setEnterAnim(android.R.anim.fade_in)
            .setPopEnterAnim(android.R.anim.fade_in)
            .build()
        navController.navigate(
            R.id.profileFragment,
            bundle,
            navOptions
        )
    }

    fun hasStoragePermission() =
        ContextCompat
            .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * view must be non-null with a ViewGroup parent; that parent is cast and used for layout
     * params only, since attachToRoot is false.
     */
    fun showFeatureUnavailableDialog(view: View?) {
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(
            R.layout.dialog_layout_feature_unavailable,
            view?.parent as ViewGroup,
            false
        )
        val title = dialogView.findViewById<TextView>(R.id.title)
        val content = dialogView.findViewById<TextView>(R.id.content)
        val image = dialogView.findViewById<ImageView>(R.id.image)

        title.text = getText(R.string.sync_disclaimer_title)
        content.movementMethod = LinkMovementMethod.getInstance()
        content.text = getText(R.string.sync_disclaimer_text)

        image.setImageResource(R.drawable.illustration_stalkers)

        val negativeText = getText(R.string.sync_disclaimer_negative_button)
        val positiveText = getText(R.string.sync_disclaimer_neutral_button)

        // The resolved textColorTertiary data becomes the neutral button's text color through
        // DialogColorListener.
        val backgroundColor = resolveAttribute(android.R.attr.textColorTertiary).data

        AlertDialog.Builder(this).apply {
            setView(dialogView)
            setCancelable(false)
            setNegativeButton(negativeText, NoOpClickListener)
            // Forces a sync: sends the current user id, or an empty string without an account,
            // like the toolbar click but with no recent-sync check, and tracks "refresh_force".
            setNeutralButton(positiveText) { _, _ ->
                observeSearchQuery.sendBlocking(ApiClient.factory.currentAccount()?.userId.orEmpty())
                tracker.track(this@MainActivity, "refresh_force")
            }
            create().apply {
                setOnShowListener(DialogColorListener(this, this@MainActivity, backgroundColor))
                show()
            }
        }
    }

    /**
     * The result goes to PermissionResultHandler, which only logs it.
     */
    fun requestStoragePermission() {
        PermissionRequester
            .from(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionResultHandler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Validation runs unless the caller passes "validate" as false.
        val shouldValidate = intent.getBooleanExtra("validate", true)

        // On failure the default Realm is emptied through LogoutCallback, the stored username is
        // blanked and LoginActivity starts with NEW_TASK and CLEAR_TASK. The return skips
        // setContentView, attach and everything after.
        if (shouldValidate && !SessionChecker.validate(this)) {
            Timber.d("Unable to validate authentication -- kicking to login.")
            Realm.getDefaultInstance().executeTransaction(LogoutCallback)
            RatingPreferences.setUsername(this, "")

            startActivity(Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            return
        }

        // Must precede any findViewCached or navController() call, since both need the inflated
        // layout.
        setContentView(R.layout.activity_main)

        setSupportActionBar(findViewCached(R.id.toolbar) as Toolbar)

        viewModel.attach(this)

        billingController = BillingController(this)

        val font = ResourcesCompat.getFont(this, R.font.hans_kendrick)

        (findViewCached(R.id.collapsing_toolbar) as CollapsingToolbarLayout).setExpandedTitleTypeface(font)

        (findViewCached(R.id.collapsing_toolbar) as CollapsingToolbarLayout).setCollapsedTitleTypeface(font)

        // The click handler ignores null views and clicks during a sync. On mainFragment it
        // applies the recent-sync limit, then sends a sync; elsewhere it goes back.
        refreshIcon = getDrawable(R.drawable.ic_sync_animated) as AnimatedVectorDrawable

        (findViewCached(R.id.toolbar) as Toolbar).navigationIcon = refreshIcon

        (findViewCached(R.id.toolbar) as Toolbar).setNavigationOnClickListener { view ->
            if (view == null) {
                Timber.d("Null view -- skipping.")
            } else if (viewModel.state.syncing) {
                Timber.d("Syncing data -- skipping navigationIcon click.")
            } else if (navController().currentDestination?.id == R.id.mainFragment) {
                // Only the newest entry's age is tested, once at least two exist. Example: with
                // syncList [t1, t2] and now − t2 = 120_000, the disclaimer shows whatever t1 is.
                // With one entry, or with now − t2 = 200_000, the sync goes ahead.
                val syncTimeList = viewModel.state.syncList.takeLast(2)
                // Two syncs within three minutes show the disclaimer instead of syncing again
                if (syncTimeList.size >= 2 && System.currentTimeMillis() - syncTimeList.last() <= 180_000) {
                    showFeatureUnavailableDialog(findViewCached(R.id.mainView) as CoordinatorLayout)
                    tracker.track(this, "refresh_disclaimer")

                    return@setNavigationOnClickListener
                }

                val userId = ApiClient.factory.currentAccount()?.userId.orEmpty()

                observeSearchQuery.sendBlocking(userId)
            } else {
                // Off mainFragment the icon is a back arrow; onBackPressed first collapses an open
                // search view.
                onBackPressed()
            }
        }

        navController().also {
            // pro and more show on mainFragment only, search on relationshipFragment, copy on
            // imageLabellingFragment. Each change replaces the canUpgrade-based pro visibility and
            // collapses the search view.
            fun handleDestinationChange(destination: NavDestination) {
                menu?.findItem(R.id.action_pro)?.isVisible = destination.id == R.id.mainFragment
                menu?.findItem(R.id.action_more)?.isVisible = destination.id == R.id.mainFragment
                menu?.findItem(R.id.action_search)?.isVisible = destination.id == R.id.relationshipFragment
                menu?.findItem(R.id.action_copy)?.isVisible = destination.id == R.id.imageLabellingFragment

                searchView?.isIconified = true

                // mainFragment gets the refresh icon and fixed app name and subtitle here, because
                // renderState writes state titles only on other destinations.
                if (destination.id != R.id.mainFragment) {
                    (findViewCached(R.id.toolbar) as Toolbar)
                        .setNavigationIcon(R.drawable.ic_arrow_back)
                } else {
                    (findViewCached(R.id.toolbar) as Toolbar)
                        .navigationIcon = refreshIcon

                    (findViewCached(R.id.collapsing_toolbar) as CollapsingToolbarLayout)
                        .title = getString(R.string.app_name)

                    (findViewCached(R.id.subtitle) as TextView)
                        .text = getString(R.string.app_subtitle).toUpperCase()
                }
            }

            // NavController calls a new listener at once for an existing current destination, so
            // the first screen gets its toolbar setup too.
            it.addOnDestinationChangedListener { _, destination, _ ->
                handleDestinationChange(destination)
            }
        }

        // Observers of observeReload get one Unit once the UI is wired.
        reloadChannel.sendBlocking(kotlin.Unit)

        // With a current user id, Events and tracker both get it; without one both steps are
        // skipped.
        ApiClient.factory.currentAccount()
            ?.userId
            ?.let { userId ->
                Events.setProfileId(userId)

                tracker.attachAccount(this, userId)
            }

        Timber.i("Starting sync adapter.")
        val appContext = applicationContext
        val accountType = appContext.getString(R.string.sync_account_type)
        val contentAuthority = appContext.getString(R.string.sync_content_authority)
        val accountManager = appContext.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
        // addAccountExplicitly returns false when the account exists or cannot be added, so
        // automatic sync and a 3600-second periodic sync are registered only on a successful add.
        val account = Account("Insights", accountType)
        try {
            if (accountManager.addAccountExplicitly(account, null, null)) {
                Timber.i("The account was added successfully.")
                ContentResolver.setSyncAutomatically(account, contentAuthority, true)
                ContentResolver.addPeriodicSync(account, contentAuthority, Bundle(), 3600L)
            } else {
                Timber.w("The account exists or some other error occurred.")
            }
        } catch (e: SecurityException) {
            // AccountManager throws SecurityException when this app doesn't own the authenticator
            // for that type; it is reported instead of crashing.
            CrashReporter.logException(e)
        }

        // launchCount is only read here; for example 3 sends attr_app_open_count 4.
        val currentStartCount = Events.launchCount + 1

        val properties = Identify()
        properties.set("attr_app_open_count", currentStartCount)
        Events.attributes.onNext(properties)

        // RatingPreferences.openCount is stored one higher under rating_application_open_count,
        // e.g. 4 becomes 5.
        RatingPreferences
            .preferences(this)
            .edit()
            .putInt("rating_application_open_count", RatingPreferences.openCount(this) + 1)
            .apply()

        AdManager.initialize(applicationContext)

        // renderState sets this container to GONE for premium users and never makes it visible
        // again.
        AdManager.loadBanner(findViewCached(R.id.ad_view_container) as FrameLayout, AdSize.BANNER)

        // A launch intent that opened a relationship list ends onCreate here, so "launcher" is
        // reported only otherwise.
        if (handleLaunchIntent(intent)) {
            return
        }

        Events.reportViewAction("launcher")
    }

    /**
     * Off mainFragment, state title and subtitle win, falling back to the app name and subtitle
     * when null. The subtitle is upper-cased before Html.fromHtml.
     */
    override fun renderState(next: MainState) {
        if (navController().currentDestination?.id != R.id.mainFragment) {
            (findViewCached(R.id.collapsing_toolbar) as CollapsingToolbarLayout)
                .title = next.title ?: getString(R.string.app_name)

            (findViewCached(R.id.subtitle) as TextView)
                .text = Html.fromHtml((next.subtitle ?: getString(R.string.app_subtitle)).toUpperCase())
        }

        if (next.syncing || next.searching) {
            hideKeyboard()
        }

        // When syncing stops, the determinate progress drops to 0, which lets setRefreshing take
        // effect again.
        if (next.syncing) {
            refreshIcon.start()
        } else {
            refreshIcon.stop()
            (findViewCached(R.id.progress_indicator) as ProgressBar).progress = 0
        }

        // Below, && binds tighter than ||, so the bar is indeterminate when logging out or
        // searching, or when syncing on imageLabellingFragment. Syncing on mainFragment keeps it
        // determinate for stage progress.
        if (PremiumStatus.isPremium()) {
            (findViewCached(R.id.ad_view_container) as FrameLayout).visibility = View.GONE
        }

        (findViewCached(R.id.progress_indicator) as ProgressBar).isIndeterminate = next.loggingOut || next.searching ||
            next.syncing && navController().currentDestination?.id == R.id.imageLabellingFragment
    }

    /**
     * ACCOUNT sends a reload and progress 20; RELATIONSHIPS and GHOSTS emit on
     * relationshipsSubject with 50 and 90. SUCCESS and ERROR dispatch a StateCopier that clears
     * syncing, then toast; other stages do nothing. Emissions happen on the caller's thread, and
     * only progress and toasts move to the main thread.
     */
    override fun showActionMessage(syncEvent: SyncMessageType, msg: String?) {
        Timber.e("Sync status changed $syncEvent.")
        val nextProgress = when (syncEvent) {
            SyncMessageType.ACCOUNT -> {
                reloadChannel.sendBlocking(kotlin.Unit)
                20
            }
            SyncMessageType.RELATIONSHIPS -> {
                relationshipsSubject.onNext(kotlin.Unit)
                50
            }
            SyncMessageType.GHOSTS -> {
                relationshipsSubject.onNext(kotlin.Unit)
                90
            }
            SyncMessageType.SUCCESS -> {
                viewModel.dispatch(SetQueryReducer.COMPLETE)
                showMessage("Sync complete!")
                return
            }
            SyncMessageType.ERROR -> {
                viewModel.dispatch(SetQueryReducer.FAILED)
                val error = msg ?: "An error occurred while syncing -- please try again later."
                showMessage(error)
                return
            }
            else -> return
        }

        showErrorMessage(nextProgress)
    }

    /**
     * Off-main-thread calls re-post themselves with runOnUiThread, so the Toast is always created
     * on the main thread.
     */
    override fun showMessage(message: String) {
        if (!isMainThread()) {
            // Run on main thread
            runOnUiThread {
                showMessage(message)
            }
            return
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleLaunchIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While syncing, every item is consumed and nothing runs; Timber.d returns Unit, which let
        // turns into true.
        if (viewModel.state.syncing) {
            return Timber.d("Syncing data -- skipping options menu click.")
                .let { true }
        }

        when (item.itemId) {
            R.id.action_copy -> {
                // Empty selection shows a hint; otherwise each tag gets a leading '#', e.g. [a, b]
                // gives "#a #b".
                val tags = viewModel.state.selectedTags

                if (tags.isEmpty()) {
                    showMessage("Please select at least one tag to copy.")
                } else {
                    val clipboard = getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

                    when {
                        clipboard == null -> showMessage("Unable to copy tags clipboard. Please try again later!")
                        else -> {
                            ClipData.newPlainText("Selected Tags", '#' + tags.joinToString(" #"))
                                .let { clip -> clipboard.setPrimaryClip(clip) }

                            showMessage("Tags copied to clipboard.")
                        }
                    }
                }

                return true
            }
            R.id.action_pro -> {
                // Re-selecting the current pro or settings screen is consumed without navigating,
                // so no duplicate entry is pushed.
                if (navController().currentDestination?.id == R.id.proFragment) {
                    return true
                }

                navigateToTab(R.id.proFragment)

                return true
            }
            R.id.action_more -> {
                if (navController().currentDestination?.id == R.id.settingsFragment) {
                    return true
                }

                navigateToTab(R.id.settingsFragment)

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * getOrPut treats a stored null like a missing key, so an id not found yet is searched again
     * on the next call.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) viewCache = hashMapOf()
        return viewCache!!.getOrPut(id) { findViewById(id) }
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Once a sync stage has set progress above 0, refresh changes are ignored, so the bar
        // keeps showing stage progress until renderState resets it.
        if ((findViewCached(R.id.progress_indicator) as ProgressBar).progress > 0) return

        (findViewCached(R.id.progress_indicator) as ProgressBar).isIndeterminate = refreshing
    }

    override fun showErrorMessage(progress: Int, msg: String?) {
        // Re-posts itself to the main thread like showMessage, then sets progress and toasts msg
        // only when non-null.
        if (!isMainThread()) {
            // Run on main thread
            runOnUiThread {
                showErrorMessage(progress, msg)
            }
            return
        }

        (findViewCached(R.id.progress_indicator) as ProgressBar).progress = progress
        Timber.v("Updated progress: $progress")

        if (msg != null) {
            showMessage(msg)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)

        this.menu = menu

        // Pro shows only when canUpgrade is true, until the next destination change recomputes it.
        this.menu?.findItem(R.id.action_pro)?.isVisible = PremiumStatus.canUpgrade()

        val searchItem = menu?.findItem(R.id.action_search)
        searchView = searchItem?.actionView as SearchView?
        searchView?.queryHint = getString(R.string.relationship_list_filter_hint)
        // Int.MAX_VALUE lets the expanded search view take the full toolbar width.
        searchView?.maxWidth = Int.MAX_VALUE
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                updateQuery(query)

                return true
            }

            override fun onQueryTextChange(query: String?): Boolean {
                // An emptied query is applied right away
                if (query.isNullOrBlank()) {
                    onQueryTextSubmit(query)
                }
                // Other text changes are consumed but not applied; the list filters only on
                // submit.
                return true
            }

            private fun updateQuery(query: String?) {
                Timber.i("Filtering relationship list -- query is '%s'", query)

                // Example: state "ann" and submitting "ann" does nothing; submitting "" while
                // state is null still dispatches, and SetQueryReducer stores null again.
                if (viewModel.state.query == query) {
                    Timber.v("Nothing to do -- no diff in query.")
                    return
                }

                viewModel.dispatch(SetQueryReducer(query))
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * super is called only while the search view is iconified.
     */
    override fun onBackPressed() {
        // A null searchView, before the menu exists, fails this check too, so super is skipped and
        // only query clearing and keyboard hiding run.
        if (searchView?.isIconified == true) {
            super.onBackPressed()
            return
        }

        searchView?.isIconified = true

        // Dispatches only when a query is set.
        if (viewModel.state.query != null) {
            viewModel.dispatch(ClearSearchReducer)
        }

        hideKeyboard()
    }

    fun queryPurchases() = billingController.queryPurchases(this)

    fun refreshBilling(code: Long) = billingController.refresh(code)

    /* The streams under the names the screens use (the same subjects; notes A.3 pair them). */
    private val dataCollectionSubject = PublishSubject.create<Boolean>()

    private val filterDateSubject = PublishSubject.create<kotlin.Unit>()

    private val selectedProfileSubject = PublishSubject.create<kotlin.Unit>()

    /**
     * These three subjects are new instances, separate from those above. observeDataCollection and
     * dataCollectionToggled share one; filterDateSubject and selectedProfileSubject are reachable
     * only through their observe* overrides.
     */
    override fun observeDataCollection() = dataCollectionSubject

    override fun observeFilterDate() = filterDateSubject

    override fun observeSelectedProfile() = selectedProfileSubject

    override fun getHostContext(): Context = this

    /**
     * These getters return the same instances as observe* overrides: loggingOut/observeLoggingOut,
     * darkModeToggled/observeDarkMode, notificationsToggled/observeNotifications,
     * syncingToggled/observeSyncing, searchPressed/observeSubtitle. onNext on one reaches
     * subscribers of its partner.
     */
    val loggingOut get() = loadingSubject

    val darkModeToggled get() = networkSubject

    val dataCollectionToggled get() = dataCollectionSubject

    val notificationsToggled get() = ghostsSubject

    val syncingToggled get() = billingSubject

    val searchPressed get() = searchSubject

    /**
     * Each read wraps a subject's onNext in a new Consumer, feeding the same-named observe*
     * method's subject; the getters compile to getObserve… names, so no signature clashes.
     */
    val observeRangeLimits: Consumer<Pair<String, String>> get() = Consumer(pairSubject::onNext)

    val observeNextMaxId: Consumer<String> get() = Consumer(lockSubject::onNext)

    val observeTitle: Consumer<String> get() = Consumer(refreshSubject::onNext)

    /** Requests the relationship list of a section (RelationshipFragment). */
    inner class RelationshipLoader {
        // Emits the section on navigationSubject, which observeListType returns.
        fun load(section: ProfileSection) = navigationSubject.onNext(section)
    }

    fun relationshipLoader() = RelationshipLoader()

    /** Requests a follow or an unfollow: (user key, follow, result callback). */
    inner class FollowUpdater {
        // Emits the triple on syncSubject, which observeDateRange returns.
        fun update(request: Triple<Long, Boolean, (Boolean) -> kotlin.Unit>) = syncSubject.onNext(request)
    }

    fun followUpdater() = FollowUpdater()

    fun startProPurchase() = billingController.launchPurchaseFlow(this)

    fun grantRewardedProTime(millis: Long) = billingController.grantReward(millis)

    /**
     * Progress-only overload with no toast; showActionMessage uses it for stage progress.
     */
    fun showErrorMessage(progress: Int) = showErrorMessage(progress, null)
}
