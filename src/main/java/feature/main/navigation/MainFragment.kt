/*
 * Shows the user's profile summary: picture, names, relationship counts, the recent-unfollows and
 * trends text and an alert banner, and sends taps on those items to other screens. Click streams
 * are set up once per view in onViewCreated and disposed when that view is destroyed, while render
 * rewrites the views from each MainState. The view model is taken from the hosting MainActivity,
 * so it is shared with that activity rather than owned by the fragment. onResume arms a flag that
 * the next render uses to scroll back to the top.
 */
@file:Suppress("DEPRECATION_ERROR")

package feature.main.navigation

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.ads.UserAttribution
import app.features.HashtagRecommendationsFeature.instance as HashtagRecommendationsFeature
import app.features.RatingPromptFeature.instance as RatingPromptFeature
import app.features.TagPerformanceViewFeature.instance as TagPerformanceViewFeature
import app.insights.InsightsHelper
import app.relations.AlertConfig.INSTANCE as AlertConfig
import com.amplitude.api.Identify
import com.jakewharton.rxbinding2.view.clicks
import com.squareup.picasso.Picasso
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDisposable
import common.base.BaseFragment
import feature.main.MainActivity
import app.main.MainState
import app.main.MainPresenter as MainViewModel
import app.main.ProfileSection
import app.feedback.FeedbackSubmitHandler
import app.feedback.RelationshipFragmentArgs
import io.karn.insights.R
import io.reactivex.Observable
import android.view.View.GONE
import timber.log.Timber
import unnamed.RatingFeedbackHandler

/**
 * Shows a high-level analysis of the user's profile details.
 *
 * @see MainViewModel
 *
 */
class MainFragment : BaseFragment<MainState, MainViewModel>() {

    /**
     * Set in onResume and cleared by the next render, so the scroll to top happens once per resume
     * rather than on every state update.
     */
    private var scrollToTopPending = false

    /**
     * Scoped to the activity, so the first access needs the fragment to be attached to a
     * MainActivity, and other users of that activity get the same instance.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireMainActivity()).get(MainViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // viewModel resolves through getViewModel to the activity-scoped instance, so each start
        // empties the search results shared with the activity.
        viewModel.state.usersSearchResult.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Circular profile picture
        profile_picture.setClipToOutline(true)


        // Open the profile when the display name or the profile picture is clicked.
        Observable.merge(listOf(
            display_name.clicks(),
            profile_picture.clicks()
        ))
            .autoDisposable(viewLifecycleOwner.scope(Lifecycle.Event.ON_DESTROY))
            .subscribe { InsightsHelper.instance.openInstagramProfile(requireMainActivity(), username.text.toString()) }

        // These subscriptions end when this fragment's view is destroyed.
        Observable.merge(listOf(
            followers_total_container.clicks().map { ProfileSection.Followers },
            following_total_container.clicks().map { ProfileSection.Following },
            mutual_container.clicks().map { ProfileSection.Mutual },
            fans_container.clicks().map { ProfileSection.Fans },
            unrequited_container.clicks().map { ProfileSection.Unrequited },
            recent_unfollows_container.clicks().map { ProfileSection.RecentUnfollows },
            ghost_followers_container.clicks().map { ProfileSection.Ghosts }
        ))
            .autoDisposable(viewLifecycleOwner.scope(Lifecycle.Event.ON_DESTROY))
            .subscribe {
                // The section is passed only as its ordinal, so reordering the ProfileSection
                // constants changes which index the relationship screen receives.
                requireMainActivity().navigateToRelationship(
                    RelationshipFragmentArgs.Builder(it.ordinal)
                        .build()
                )
            }


        // Show special experimental functionality.
        if (HashtagRecommendationsFeature.isEnabled(requireMainActivity())) {
            // The container is made visible and clickable only here, so with the flag off it keeps
            // whatever the layout gives it.
            Timber.d("Enabling Hashtag recommendations (beta) experiment for user.")
            hashtag_recommendations_container.isVisible = true
            hashtag_recommendations_container.setOnClickListener {
                requireMainActivity().navigateToTab(R.id.imageLabellingFragment)
            }
        }

        // The stats, trends and profile tools entries are always wired, each switching the
        // activity to the tab with the given id.
        stats_container.setOnClickListener {
            requireMainActivity().navigateToTab(R.id.statsFragment)
        }

        // Unlike the other flags, this check takes no context.
        if (TagPerformanceViewFeature.isEnabled()) {
            tag_performace_container.isVisible = true
            tag_performace_container.setOnClickListener {
                requireMainActivity().navigateToTab(R.id.tagPerformanceFragment)
            }
        }

        trends_container.setOnClickListener {
            requireMainActivity().navigateToTab(R.id.trendsFragment)
        }

        profile_tools_container.setOnClickListener {
            requireMainActivity().navigateToTab(R.id.searchFragment)
        }

        // Rating
        if (RatingPromptFeature.isEnabled(view.context)) {
            rating_container.isVisible = true
            // Each handler receives this fragment; the rating handlers use presenter and
            // findCachedView below.
            rating_container.setNegativeButtonClickHandler(FeedbackSubmitHandler(this))
            rating_container.setPositiveButtonClickHandler(RatingFeedbackHandler(0, this))
            rating_container.setHideButtonClickHandler(RatingFeedbackHandler(1, this))
            // Record how often the rating prompt has been shown.
            val ratingShownCount = UserAttribution.ratingShownCount.get() + 1
            // ratingShownCount is only read here; the value sent as a user property is that read
            // value plus one.
            UserAttribution.identifyEvents.onNext(Identify().apply {
                set("attr_rating_shown_count", ratingShownCount)
            })
        }
    }

    /**
     * Writes every part of a MainState into the views and also performs the pending scroll to top.
     */
    override fun render(state: MainState) {
        Timber.d("Main fragment rendering. %s", state)

        // Load the profile picture.
        if (!state.accountProfilePicture.isNullOrEmpty())
            // Skipped when the URL is null or empty, so the previously loaded picture stays in
            // place.
            with(Picasso.with(requireMainActivity()).load(state.accountProfilePicture)) {
                noFade()
                into(profile_picture)
            }

        // Text is assigned only when it differs from the current value.
        if (display_name.text != state.accountFullName)
            display_name.text = state.accountFullName
        if (username.text != state.accountUsername)
            username.text = state.accountUsername

        // Values below 9999 show as plain integers, larger ones as thousands with a k suffix and
        // no rounding: 9998 gives "9998", 9999 gives "9.999k" and 12345 gives "12.345k".
        followers_total_container.number = state.accountFollowerCount.let {
            if (it < 9999) it.toString() else "${it.toDouble() / 1000}k"
        }
        following_total_container.number = state.accountFollowingCount.let {
            if (it < 9999) it.toString() else "${it.toDouble() / 1000}k"
        }
        mutual_container.number = state.mutualFollowersCount.let {
            if (it < 9999) it.toString() else "${it.toDouble() / 1000}k"
        }

        fans_container.number = state.fansCount.let {
            if (it < 9999) it.toString() else "${it.toDouble() / 1000}k"
        }

        unrequited_container.number = state.unrequitedFollowerCount.let {
            if (it < 9999) it.toString() else "${it.toDouble() / 1000}k"
        }

        // Recent Unfollows.
        val humanizedTrendsValue = when(state.recentUnfollowsType) {
            "daily" -> 0
            "two_days" -> 1
            "month" -> 3
            else -> 2
        }.let { resources.getStringArray(R.array.settings_trends_options)[it] }
        // The trends setting picks an index into settings_trends_options: "daily" gives 0,
        // "two_days" 1, "month" 3 and any other value, null included, 2, so the array needs at
        // least four entries; the same label is reused for the trends text below. The plural form
        // is chosen from the raw count while the shown number may be abbreviated, so 15000 selects
        // the plural for 15000 but displays "15.0k".
        recent_unfollows_container.setContent(Html.fromHtml(resources.getQuantityString(
            R.plurals.description_recent_unfollows,
            state.recentUnfollowsCount,
            state.recentUnfollowsCount.let { if (it < 9999) it.toString() else "${it.toDouble() / 1000}k" },
            humanizedTrendsValue
        )))

        // Trends.
        trends_container.setContent(Html.fromHtml(getString(R.string.description_trends, humanizedTrendsValue)))

        // Lock scrolling whenever the app is in the 'syncing' state.
        profile_container.setInterceptTouchEvent(state.syncing)


        // A null message for key 308 hides the banner; otherwise its text goes into the banner's
        // view_content child and the banner is shown.
        AlertConfig.getAlertMessage(308).let {
            Timber.d("Alerting value: $it")
            if (it == null)
                status_container.isGone = true
            else {
                status_container.findViewById<TextView>(R.id.view_content).text = it
                status_container.isVisible = true
            }
        }

        // Scroll to top of main fragment.
        if (scrollToTopPending) {
            // Runs on the first render after a resume; clearing the flag keeps later renders from
            // scrolling.
            profile_container?.smoothScrollTo(0, 0)
            scrollToTopPending = false
        }
    }

    /**
     * Arms the scroll to top for the next render.
     */
    override fun onResume() {
        super.onResume()
        scrollToTopPending = true
    }

    /**
     * Throws if the fragment is detached or hosted by an activity other than MainActivity.
     */
    fun requireMainActivity(): MainActivity = activity as MainActivity

    /**
     * BaseFragment obtains its view model through this, so it is the same activity-scoped
     * instance.
     */
    override fun getViewModel(): MainViewModel = mainViewModel

    /** The view model under the name the rating handlers use (getConfigValue). */
    val presenter: MainViewModel get() = mainViewModel

    /** A view of this fragment's layout (the rating handlers look up the rating container). */
    fun <T : View> findCachedView(id: Int): T? = view?.findViewById(id)

    /**
     * Searches the current view each time and returns null before the view exists or after it is
     * destroyed.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
}
