/*
 * Shows one relationship section, picked by a navigation argument, as an Epoxy list driven by the
 * presenter shared with the host activity. onCreate picks the section and records the current
 * filter. onViewCreated installs the model builder and asks the activity's loader for that
 * section. render reloads when the filter has changed; otherwise it rebuilds the list and may
 * place a banner ad. onPause empties the list and nulls relationshipList in the shared state, so
 * the next screen waits for the loader to fill it again.
 */
package feature.main.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.feedback.RelationshipFragmentArgs
import app.main.MainPresenter
import app.main.MainState
import app.main.relationshipItems
import com.airbnb.epoxy.EpoxyModel
import app.main.ProfileSection
import app.model.StoryInfo
import app.ui.model.NoteViewModel_ as NoteViewModel
import ui.relationship.EmptyStateItem
import ui.relationship.RelationshipItem
import app.insights.InsightsHelper
import app.ads.AdManager
import app.ads.UserAttribution
import app.relations.UserRepository
import app.features.ProFeature
import common.base.BaseFragment
import com.google.android.gms.ads.AdSize
import feature.main.MainActivity
import io.karn.insights.R
import timber.log.Timber

class RelationshipFragment : BaseFragment<MainState, MainPresenter>() {
  /**
   * The cast to a non-null type throws if the fragment has no activity.
   */
  private val mainActivity: MainActivity
    get() = activity as MainActivity
  override fun getViewModel(): MainPresenter = ViewModelProvider(mainActivity).get(MainPresenter::class.java)
  /**
   * render compares each state's filter with this to detect a change.
   */
  private var lastFilter: String? = null
  private var relationshipType: ProfileSection = ProfileSection.Mutual
  /**
   * Built once, on first use, from relationshipType, so it must not be read before onCreate sets
   * the section; the RecentUnfollows choice is also fixed at that moment.
   */
  private val emptyStateView by lazy { getEmptyStateFor(relationshipType) }

  /**
   * A null or blank value only logs a warning; the open call still runs with it.
   */
  private val onProfileClick: (String?) -> Unit = { it: String? ->
    if (it.isNullOrBlank()) {
      Timber.w("Unable to launch profile for null value -- nothing to do")
    }
    InsightsHelper.instance.openInstagramProfile(requireContext(), it)
  }

  /**
   * The row's callback travels with the request, so the activity's follow updater can report the
   * result back to that row.
   */
  private val onFollowToggle: (StoryInfo, Boolean, callback: (result: Boolean) -> Unit) -> Unit =
      { user: StoryInfo, checked: Boolean, callback: (result: Boolean) -> Unit ->
        mainActivity.followUpdater()
            .update(Triple(user.key, checked, callback))
      }

  private fun getEmptyStateFor(p: ProfileSection): EmptyStateItem {
    // Mutual and any section not listed fall through to the mutual-followers art.
    return when (p) {
      ProfileSection.Fans -> EmptyStateItem(R.drawable.empty_state_fans,
          R.string.empty_state_fans)
      ProfileSection.Unrequited -> EmptyStateItem(R.drawable.empty_state_unrequited_followers,
          R.string.empty_state_unrequited)
      ProfileSection.RecentUnfollows -> {
        val lastTask = UserRepository.currentUser()
        // The full empty state needs a limit above 1; no current user, or a limit of 0 or 1, shows
        // the first-time loading art instead.
        if ((lastTask?.limit ?: 0) > 1) {
          EmptyStateItem(R.drawable.empty_state_recent_unfollows,
              R.string.empty_state_recent_unfollows)
        } else {
          EmptyStateItem(R.drawable.empty_state_recent_unfollows_loading,
              R.string.empty_state_recent_unfollows_first_time)
        }
      }
      ProfileSection.Following -> EmptyStateItem(R.drawable.empty_state_relationship,
          R.string.empty_state_following)
      ProfileSection.Followers -> EmptyStateItem(R.drawable.empty_state_relationship,
          R.string.empty_state_followers)
      ProfileSection.Ghosts -> EmptyStateItem(R.drawable.empty_state_ghost_followers,
          R.string.empty_state_ghost)
      else -> EmptyStateItem(R.drawable.empty_state_mutual_followers,
          R.string.empty_state_mutual)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.let {
      RelationshipFragmentArgs.fromBundle(it).let {
        // The argument is an index into the enum's declaration order; reordering ProfileSection
        // changes which section opens, and an index out of range throws.
        relationshipType = ProfileSection.values()[it.relationshipType]
      }
    }

    // Recording the filter now keeps the first render from treating it as changed.
    lastFilter = viewModel.state.filter
  }

  override fun onPause() {
    super.onPause()
    relationship_list?.clear()
    // Clearing the shared list keeps another section from briefly showing these rows before its
    // own load finishes.
    viewModel.state.relationshipList = null
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_relationship, container, false)
  }

  override fun logScreenName() {
    // Gives each section its own screen name, such as RelationshipFragment_Fans.
    UserAttribution.INSTANCE.trackScreen("""${this.javaClass.simpleName}_${relationshipType.name}""")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    relationship_list.withModels {
      // Nothing to build while the fragment is not added
      if (!isAdded) return@withModels

      // Disclaimer shown only on the recent unfollows list
      NoteViewModel()
          .apply { id(b().toLong(), 1L) }
          .icon(R.drawable.ic_help)
          .content(R.string.relationship_list_unfollower_disclaimer)
          .addIf(relationshipType == ProfileSection.RecentUnfollows, this)

      // statsMediaCount picks the plural form and also fills in the number shown.
      NoteViewModel()
          .apply { id(b().toLong(), 2L) }
          .icon(R.drawable.ic_help)
          .content(
              view.resources.getQuantityString(
                  R.plurals.relationship_list_ghosts_disclaimer,
                  viewModel.state.statsMediaCount,
                  viewModel.state.statsMediaCount
              )
          )
          .addIf(relationshipType == ProfileSection.Ghosts, this)

      // With no items yet, nothing is added. An empty list with no filter shows the empty state;
      // an empty list under a filter adds nothing and stays blank.
      viewModel.state.relationshipItems()?.let {
        if (it.isEmpty() && viewModel.state.filter == null) {
          emptyStateView
              .apply { id(b(), 3) }
              .addTo(this)
        } else {
          // Row ids use the list index, so the same position keeps its id across rebuilds.
          it.forEachIndexed { index, item ->
            RelationshipItem(item)
                .apply { id(b(), index) }
                .onTitleSelected(onProfileClick)
                .onFollowChanged(onFollowToggle)
                .addTo(this)
          }
        }
      }
    }

    mainActivity.relationshipLoader()
        .load(relationshipType)
  }

  override fun render(state: MainState) {
    Timber.d("Relationship fragment rendering. %s", state)

    // On a filter change this only starts a reload and returns, skipping the rebuild and ad logic
    // until a later state arrives.
    if (state.filter != lastFilter) {
      Timber.i("Filter updated -- triggering relationship list fetch.")
      mainActivity.relationshipLoader()
          .load(relationshipType)
      lastFilter = state.filter
      return
    }

    relationship_list.setInterceptTouchEvent(state.syncing)

    val relationshipList = state.relationshipList
    if (relationshipList != null && context != null) {
      // Queue an epoxy refresh once the list is available
      relationship_list.requestModelBuild()

      // Show ad when there's enough room from empty state
      if (relationshipList.isNotEmpty()) {
        if (!ProFeature.instance.isActive()) {
          // Check if the space is available for ad
          if (ad_content_container.measuredHeight > InsightsHelper.instance.dpToPx(450f, requireContext())) {
            Timber.w("Loading ad in available space.")
            AdManager.instance.showBanner(ad_view_container, AdSize.MEDIUM_RECTANGLE)
            // Returning here leaves the ad container visible.
            return
          }
        }
        // An empty list leaves the ad container's visibility as it was; only a non-empty list
        // without room or with Pro hides it.
        ad_view_container.visibility = View.GONE
      }
    }
  }
}

/* The names this screen calls on the Epoxy models and on ProFeature. */
/** The model's layout, the first part of its id. */
private fun EpoxyModel<*>.b(): Int = layout

private fun NoteViewModel.icon(icon: Int) = setIcon(icon)

private fun NoteViewModel.content(content: Int) = setContent(content)

private fun NoteViewModel.content(content: CharSequence) = setContent(content)

/**
 * Both listener setters return the item, so the calls can chain in the list builder.
 */
private fun RelationshipItem.onTitleSelected(listener: (String?) -> Unit) = apply { onTitleSelected = listener }

private fun RelationshipItem.onFollowChanged(listener: (StoryInfo, Boolean, (Boolean) -> Unit) -> Unit) =
    apply { onFollowChanged = listener }

/** Whether Pro is on (the published Pro state). */
private fun ProFeature.isActive(): Boolean = isEnabled(null)
