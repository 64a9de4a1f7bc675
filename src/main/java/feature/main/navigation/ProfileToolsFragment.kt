/*
 * Shows a profile looked up by user pk: header, follower counts, an authenticity verdict, a story
 * grid and a photo grid. The screen reads its username, user pk and story flag from its arguments
 * in onCreate, clears the profile fields of the shared state in onStart, and then pushes the user
 * pk to MainActivity streams. It redraws everything from MainState in render. The photo grid is
 * capped at eight items unless the Pro feature is on or a rewarded ad has been watched. Later
 * pages are requested by sending the state's nextMaxId back to the activity.
 */
package feature.main.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.squareup.picasso.Picasso

import app.feed.PhotoFeedAdapter as PhotoFeedGridAdapter
import app.feed.StoryAdapter as StoryGridAdapter
import common.base.BaseFragment
import app.insights.InsightsHelper
import common.widget.NestedScrollView
import common.widget.NoteView

import app.ads.AdManager
import app.ads.FirebaseAnalyticsTracker.INSTANCE as Analytics
import feature.main.navigation.FeatureCheck as Feature
import app.features.ProFeature.instance as ProFeature
import app.features.RewardedProFeature.instance as RewardedProFeature
import app.sync.DownloadHelper

import feature.main.MainActivity
import app.main.MainState
import app.main.MainPresenter as MainViewModel
import app.main.copy
import app.feedback.SearchFragmentArgs
import app.media.sheet.MediaSheet

import io.karn.insights.R

import timber.log.Timber
import android.content.Context
import app.ads.AnalyticsTracker
import app.ads.FirebaseAnalyticsTracker
import app.ui.common.list.DiffListAdapter

class ProfileToolsFragment : BaseFragment<MainState, MainViewModel>() {

    /**
     * ViewModelProvider is keyed on the activity rather than the fragment, so this screen shares
     * one view model instance with every other fragment of MainActivity that asks for it the same
     * way.
     */
    override fun getViewModel(): MainViewModel = run {
        ViewModelProvider(mainActivity).get(MainViewModel::class.java)
    }

    /**
     * The cast throws if the fragment is detached (activity is null) or hosted by any other
     * activity, so this must only be read while attached to MainActivity.
     */
    val mainActivity: MainActivity
        get() = activity as MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_profile_tools, container, false)
    }

    /**
     * The profile fields are reset before super.onStart so that a profile shown earlier in the
     * shared state is not drawn for this user, and empty lists make render show the "no items"
     * notices until data arrives.
     */
    override fun onStart() {
        viewModel {
            copy(
                prediction = Pair(null, null),
                stories = ArrayList(),
                queriedProfile = null,
                media = ArrayList(),
                nextMaxId = "",
                profilePostCount = 0
            )
        }
        super.onStart()

        // userPk is lateinit and is only set when onCreate found arguments, so starting this
        // fragment without arguments throws here.
        mainActivity.observeNextMaxId.accept(userPk)

        // The title stream gets the pk only when the navigation arguments said the user has
        // stories.
        if (hasStories) {
            mainActivity.observeTitle.accept(userPk)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel {
            copy(
                title = mainActivity.getString(R.string.profile_tools_results_subtitle, this@ProfileToolsFragment.username)
            )
        }

        requireView().findViewById<ImageView>(R.id.profile_picture).clipToOutline = true

        // The listener is given the fragment's root view, whose context and resources it later
        // uses to build and style the picture dialog.
        requireView().findViewById<ImageView>(R.id.profile_picture).setOnClickListener(PictureClickListener(view))

        // Both grids use four columns, and scrollToPosition runs on the RecyclerView that apply
        // returns, after its adapter is set.
        requireView().findViewById<RecyclerView>(R.id.stories_list).apply {
            layoutManager = GridLayoutManager(mainActivity, 4)

            adapter = StoryGridAdapter()
        }.scrollToPosition(0)

        requireView().findViewById<RecyclerView>(R.id.photos_list).apply {
            layoutManager = GridLayoutManager(mainActivity, 4)

            // Tapping a photo opens a MediaSheet carrying the item under the "model" key, shown
            // through childFragmentManager so that the sheet belongs to this fragment.
            adapter = PhotoFeedGridAdapter { mediaFeedModel ->
                val mediaSheet = MediaSheet()

                mediaSheet.arguments = Bundle().apply {
                    putParcelable("model", mediaFeedModel)
                }

                mediaSheet.show(childFragmentManager, "bottom_sheet")
            }
        }.scrollToPosition(0)

        // The 8 passed into the notice text is the same cap that render applies to the photo list.
        requireView().findViewById<TextView>(R.id.photos_list_max_notice).text = mainActivity.getString(R.string.photos_list_max_notice, 8)

        requireView().findViewById<TextView>(R.id.rewarded_video).setOnClickListener {
            // isLoading stays true until one of the closed, failed or earned callbacks below sets
            // it back to false.
            viewModel { copy(isLoading = true) }

            AdManager.instance.showRewarded(mainActivity, object : RewardedAdCallback() {
                override fun onRewardedAdClosed() {
                    Timber.i("Rewarded Ad closed.")
                    viewModel { copy(isLoading = false) }
                }
                override fun onRewardedAdFailedToShow(errorCode: Int) {
                    Timber.e("Rewarded Ad failed to load: $errorCode")
                    Toast.makeText(mainActivity, "Unable to load rewarded Ad -- please try again later", Toast.LENGTH_SHORT).show()
                    viewModel { copy(isLoading = false) }
                }
                override fun onUserEarnedReward(reward: RewardItem) {
                    Timber.i("Rewarded Ad reward complete -- $reward.")
                    // Setting isRewardedLoadMoreEnabled lifts the eight-item cap and allows the
                    // load-more button in render.
                    viewModel { copy(isLoading = false, isRewardedLoadMoreEnabled = true) }
                }
                override fun onRewardedAdOpened() {}
            })
        }

        requireView().findViewById<TextView>(R.id.photos_list_load_more).setOnClickListener {
            // A blank nextMaxId means there is no further page, so the click does nothing, and a
            // valid id is sent together with userPk as a pair.
            viewModel.state.nextMaxId.takeIf { it.isNotBlank() }?.let { nextMaxId ->
                mainActivity.observeRangeLimits.accept(Pair(userPk, nextMaxId))
            }
        }
    }

    override fun render(state: MainState) {
        Timber.d("Profile tools fragment rendering. %s", state)

        // While a search is running, the scroll container is told to intercept touch events.
        requireView().findViewById<NestedScrollView>(R.id.profile_container).setInterceptTouchEvent(state.searching)

        state.queriedProfile?.let { profile ->
            if (!profile.preferredPictureUrl.isNullOrEmpty()) {
                Picasso.with(mainActivity)
                    .load(profile.preferredPictureUrl)
                    .fit()
                    .into(requireView().findViewById<ImageView>(R.id.profile_picture), null)
            }

            requireView().findViewById<AppCompatTextView>(R.id.display_name).text = profile.fullName

            requireView().findViewById<AppCompatTextView>(R.id.profile_username).text = profile.username

            val followersTotal = profile.getFollowerCount()
            // Counts below 9999 are shown as is, and larger ones are divided by 1000.0. For
            // example 9998 gives "9998", 9999 gives "9.999k" and 12500 gives "12.5k".
            requireView().findViewById<AppCompatTextView>(R.id.followers_total).text = if (followersTotal < 9999) followersTotal.toString() else "${followersTotal / 1000.0}k"

            val followingTotal = profile.getFollowingCount()
            requireView().findViewById<AppCompatTextView>(R.id.following_total).text = if (followingTotal < 9999) followingTotal.toString() else "${followingTotal / 1000.0}k"
        }

        // The text chosen for the notes box depends only on state.isPrivateProfile.
        requireView().findViewById<NoteView>(R.id.faq_container).setContent(requireView().findViewById<NoteView>(R.id.faq_container).resources.getString(if (state.isPrivateProfile) {
            R.string.private_profile_disclaimer
        } else {
            R.string.profile_privacy
        }))

        state.prediction?.let { prediction ->
            if (prediction.first != null && prediction.second != null) {
                // Only the first value of the pair is compared, and a verdict is shown only when
                // both values are present. A score of 0.81 reads "Authentic profile.", while
                // exactly 0.8 reads "Possibly a spam profile.".
                requireView().findViewById<TextView>(R.id.auth_status).text = if (prediction.first!! > 0.8) "Authentic profile." else "Possibly a spam profile."
            }
        }

        // Without pro or an earned reward only the first 8 media items are shown
        val paginatedMediaList = state.media.take(
            if (!state.isRewardedLoadMoreEnabled && !Feature.isEnabled(ProFeature)) {
                8
            } else {
                // With 20 media items and no Pro or reward, take(8) yields 8. With either one,
                // take(size) keeps all 20.
                state.media.size
            }
        )

        // The notice and the grid are toggled on the capped list, so the grid is hidden only when
        // the state holds no media at all.
        if (paginatedMediaList.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.photos_list_notice).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.photos_list).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.photos_list_notice).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.photos_list).visibility = View.GONE
        }

        (requireView().findViewById<RecyclerView>(R.id.photos_list).adapter as PhotoFeedGridAdapter)
            .update(paginatedMediaList)

        // In any mode other than "on_demand", the max notice stays visible unless both Pro is
        // enabled and a reward has been earned. In "on_demand" mode it is made INVISIBLE, which
        // keeps its layout space.
        requireView().findViewById<TextView>(R.id.photos_list_max_notice).visibility =
            if (RewardedProFeature.mode != "on_demand" && !(Feature.isEnabled(ProFeature) && state.isRewardedLoadMoreEnabled)) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        // The rewarded video is only offered for on-demand rewards while more media can be loaded
        requireView().findViewById<TextView>(R.id.rewarded_video).visibility =
            if (RewardedProFeature.mode == "on_demand" && !Feature.isEnabled(
                    ProFeature
                ) && !state.isRewardedLoadMoreEnabled && !state.nextMaxId.isBlank()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        requireView().findViewById<TextView>(R.id.photos_list_load_more).visibility =
            if ((!state.isRewardedLoadMoreEnabled && !Feature.isEnabled(ProFeature)) || state.nextMaxId.isBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // A null stories list leaves the story grid and its notice as they were. An empty list
        // shows the notice and hides the grid.
        state.stories?.let { stories ->
            if (stories.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.stories_list_notice).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.stories_list).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.stories_list_notice).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.stories_list).visibility = View.GONE
            }

            (requireView().findViewById<RecyclerView>(R.id.stories_list).adapter as StoryGridAdapter)
                .update(stories)
        }
    }

    /**
     * username, userPk and hasStories are filled from the navigation arguments in onCreate, and
     * both lateinit fields stay unset when arguments is null.
     */
    private lateinit var username: String
    private lateinit var userPk: String
    private var hasStories: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val safeArguments = arguments

        if (safeArguments != null) {
            // SearchFragmentArgs.fromBundle turns the arguments bundle into a typed object, from
            // which the three fields are copied.
            val args = SearchFragmentArgs.fromBundle(safeArguments)
            username = args.username
            userPk = args.userPk
            hasStories = args.hasStories
        }
    }

    /**
     * The listener is an inner class so that it can reach viewModel, mainActivity, username and
     * dispatcher of the fragment.
     */
    inner class PictureClickListener(private val parentView: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            Timber.d("Fetching %s", v)

            // Nothing happens on click until the state holds a queried profile.
            viewModel.state.queriedProfile?.apply {
                // Prefer the last HD version, fall back to the regular picture
                val imageUrl = if (hdProfilePicVersions.size > 0) {
                    // A null last HD entry, or a null url inside it, falls back to profilePicUrl,
                    // and a null result at the end skips the dialog.
                    hdProfilePicVersions.last()?.url ?: profilePicUrl
                } else {
                    profilePicUrl
                }

                imageUrl?.let {
                    val dialogLayout = LayoutInflater.from(mainActivity)
                        .inflate(R.layout.dialog_layout_profile_picture, null, false)

                    // Picasso's fit() waits until the dialog's ImageView has been measured and
                    // then resizes the image to its bounds.
                    Picasso.with(mainActivity).load(it).fit()
                        .into(dialogLayout.findViewById<ImageView>(R.id.image), null)

                    AlertDialog.Builder(parentView.context)
                        .setView(dialogLayout)
                        .setPositiveButton(
                            mainActivity.getText(R.string.stories_button_download_photo)
                        ) { _, _ ->
                            DownloadHelper.enqueueDownload(
                                context = mainActivity.applicationContext,
                                source = it,
                                fileName = "${this@ProfileToolsFragment.username}_profile_picture_${InsightsHelper.randomPositiveInt}",
                                description = "${this@ProfileToolsFragment.username}'s profile picture."
                            )

                            Analytics.logEvent(dispatcher, mainActivity, "download_profile_picture")
                        }
                        .create().apply {
                            // The positive button exists only once the dialog is shown, so its
                            // accent colour is applied in the show listener.
                            setOnShowListener {
                                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                                    parentView.resources.getColor(
                                        R.color.colorAccent
                                    )
                                )
                            }
                        }.takeIf { !mainActivity.isFinishing }?.run {
                            // The dialog is shown, and the view event logged, only while the
                            // activity is not finishing, because showing a dialog in a finishing
                            // activity can fail with a window token error.
                            show()

                            Analytics.logEvent(dispatcher, mainActivity, "view_profile_picture")
                        }
                }
            }
        }
    }
}

/* The names this screen calls on the features, the grid adapters and the analytics tracker. */
/** The rewarded Pro mode ("on_demand" or "timed"). */
private val app.features.RewardedProFeature.mode: String get() = rewardedProMode

/** Replaces the grid's items. */
private fun <T> DiffListAdapter<T>.update(items: List<T>) = submitList(items)

/** Logs an analytics event; the fragment's dispatcher is this tracker (BaseFragment.dispatcher). */
private fun FirebaseAnalyticsTracker.logEvent(dispatcher: AnalyticsTracker, context: Context, event: String) {
    // This forwards to the tracker's own three-argument logEvent with a null parameter bundle.
    logEvent(context, event, null)
}
