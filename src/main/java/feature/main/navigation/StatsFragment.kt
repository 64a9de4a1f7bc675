/*
 * Shows a statistics screen as an Epoxy list that draws on the activity's shared MainPresenter
 * state. When the view is created, it writes this screen's title and subtitle into that state and
 * registers a model builder. Each render pushes the state's touch-interception flag to the
 * container and rebuilds the note and three number cards.
 */
package feature.main.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import common.widget.NumberFocusContainer
import app.feedback.AverageCommentsItem
import app.feedback.AverageLikesItem
import feature.main.MainActivity
import app.main.MainState
import app.main.MainPresenter as MainViewModel
import io.karn.insights.R
import app.feedback.EngagementScoreItem
import timber.log.Timber
import app.ui.model.NoteViewModel
import app.feedback.StatsAdapter
import app.feedback.TrendsHolder
import app.main.copy
import app.main.interceptTouchEvent
import app.main.sampleSize

class StatsFragment : common.base.BaseFragment<MainState, MainViewModel>() {
  override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.epoxy_fragment, parent, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel { copy(title = getString(R.string.stats_title), subtitle = getString(R.string.stats_subtitle)) }

    epoxy_container.withModels {
      // Builds nothing once the fragment is detached, because the resources lookup and the
      // fragment references below need an attached host.
      if (isAdded) {
        NoteViewModel {
          ids(1)
          icon(R.drawable.ic_help)
          // The first sampleSize picks the plural form and the second fills the number into the
          // text, so a sample size of 1 gives the singular string.
          content(resources.getQuantityString(R.plurals.stats_disclaimer, viewModel.getState().sampleSize, viewModel.getState().sampleSize))
        }.addTo(this)

        AverageLikesItem(R.layout.epoxy_number_focus_container, StatsAdapter(this@StatsFragment)).id(2).addTo(this)

        AverageCommentsItem(R.layout.epoxy_number_focus_container, StatsAdapter(this@StatsFragment)).id(3).addTo(this)

        EngagementScoreItem(R.layout.epoxy_number_focus_container, TrendsHolder(this@StatsFragment)).id(4).addTo(this)
      }
    }
  }

  override fun render(state: MainState) {
    Timber.d("Stats fragment rendering. %s", state)
    epoxy_container.setInterceptTouchEvent(state.interceptTouchEvent)
    // Every state change rebuilds all models, which read sampleSize again through getState.
    epoxy_container.requestModelBuild()
  }

  override fun getViewModel(): MainViewModel = run {
    // Scoped to the activity, so this fragment shares one presenter and its state with anything
    // else that gets it from MainActivity.
    ViewModelProvider(getMainActivity()).get(MainViewModel::class.java)
  }

  /**
   * Fails if the fragment is detached or hosted by another activity type.
   */
  fun getMainActivity(): MainActivity = activity as MainActivity

  /** The state the models show when they are built. */
  private fun MainViewModel.getState(): MainState = state
}
