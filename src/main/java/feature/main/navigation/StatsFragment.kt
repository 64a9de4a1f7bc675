package feature.main.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import common.widget.NumberFocusContainer
import common.widget.layoutModel
import common.widget.withModels
import feature.main.MainActivity
import app.main.MainState
import feature.main.MainViewModel
import io.karn.insights.R
import kotlinx.android.synthetic.main.epoxy_fragment.epoxy_container
import timber.log.Timber
import app.ui.model.NoteViewModel

class StatsFragment : common.base.BaseFragment<MainState, MainViewModel>() {
  override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.epoxy_fragment, parent, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel { copy(title = getString(R.string.stats_title), subtitle = getString(R.string.stats_subtitle)) }

    epoxy_container.withModels {
      // Model builds can run after the fragment is detached, when getString and resources would
      // throw, so models are added only while it is attached.
      if (isAdded) {
        NoteViewModel {
          ids(1)
          icon(R.drawable.ic_help)
          // The sample size both picks the plural form and fills the number in the text.
          content(resources.getQuantityString(R.plurals.stats_disclaimer, viewModel.getState().sampleSize, viewModel.getState().sampleSize))
        }.addTo(this)

        layoutModel<NumberFocusContainer>(R.layout.epoxy_number_focus_container, 2) {
          bind(viewModel.getState())
        }

        layoutModel<NumberFocusContainer>(R.layout.epoxy_number_focus_container, 3) {
          bind(viewModel.getState())
        }

        layoutModel<NumberFocusContainer>(R.layout.epoxy_number_focus_container, 4) {
          bind(viewModel.getState())
        }
      }
    }
  }

  override fun render(state: MainState) {
    Timber.d("Stats fragment rendering. %s", state)
    epoxy_container.setInterceptTouchEvent(state.interceptTouchEvent)
    // The models read viewModel.getState() when they are built, so each render rebuilds them to
    // show the latest state.
    epoxy_container.requestModelBuild()
  }

  /**
   * Scoped to the activity, so every fragment of MainActivity shares this MainViewModel.
   */
  override val viewModel: MainViewModel by lazy {
    ViewModelProvider(getMainActivity()).get(MainViewModel::class.java)
  }

  fun getMainActivity(): MainActivity = activity as MainActivity
}
