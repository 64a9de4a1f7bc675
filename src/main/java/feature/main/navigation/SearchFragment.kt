/*
 * Search screen that sends the typed query to MainActivity.searchPressed and draws results from
 * the activity-scoped MainState. onStart applies SearchStateReset. onViewCreated sets the title,
 * wires the search button and builds a result list whose rows open a profile once storage
 * permission is granted. render then mirrors state into the list, the scroll container's touch
 * interception and the ad slot.
 */
package feature.main.navigation

import app.ads.AdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import app.feed.RelationshipAdapter as ProfilesAdapter
import common.base.BaseFragment
import common.widget.NestedScrollView
import feature.main.MainActivity
import app.main.MainState
import app.main.MainPresenter as MainViewModel
import app.main.copy
import app.feedback.SearchFragmentArgs
import app.features.ProFeature.instance as ProFeature
import io.karn.insights.R
import timber.log.Timber

class SearchFragment : BaseFragment<MainState, MainViewModel>() {

    /**
     * The presenter is scoped to the activity, so this fragment shares one presenter and one state
     * with SettingsFragment and any other screen of MainActivity.
     */
    override fun getViewModel(): MainViewModel = run {
        ViewModelProvider(mainActivity).get(MainViewModel::class.java)
    }

    /**
     * Throws if the fragment is detached or is hosted by another activity.
     */
    val mainActivity: MainActivity get() = activity as MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onStart() {
        // Clears isRewardedLoadMoreEnabled each time the screen starts, before the base class's
        // onStart runs.
        viewModel.setState(SearchStateReset)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setState {
            copy(
                title = getString(R.string.profile_tools_title),
                subtitle = getString(R.string.profile_tools_subtitle)
            )
        }
        view.findViewById<TextView>(R.id.button_search).setOnClickListener {
            // The input text is read at click time and sent as is, so an empty field emits an
            // empty string.
            mainActivity.searchPressed.onNext(
                view.findViewById<EditText>(R.id.search_input).text.toString()
            )
        }
        view.findViewById<RecyclerView>(R.id.search_results_recycler_view).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = ProfilesAdapter {
                // If storage permission is missing, a tap only asks for it; once it is granted,
                // rows without a username do nothing.
                if (!mainActivity.hasStoragePermission()) {
                    mainActivity.requestStoragePermission()
                } else if (it.username != null) {
                    mainActivity.navigateToProfile(
                        SearchFragmentArgsBuilder(
                            it.username ?: "", it.pk.toString(), it.isFlagged
                        ).build()
                    )
                }
            }.apply {
                submitList(ArrayList())
            }
        }
        mainActivity.requestStoragePermission()
    }

    override fun render(state: MainState) {
        Timber.d("Search fragment rendering. %s", state)

        requireView().findViewById<NestedScrollView>(R.id.search_container)
            .setInterceptTouchEvent(state.syncing || state.searching)

        // Only non-empty results are submitted, so an empty result leaves the previous list on
        // screen.
        if (state.usersSearchResult.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.search_results_recycler_view).apply {
                (adapter as ProfilesAdapter).submitList(state.usersSearchResult)
            }
        }

        // The ad slot is hidden for Pro users or whenever there are results; otherwise showBanner
        // is called on every render.
        if (isFeatureEnabled(ProFeature) || state.usersSearchResult.isNotEmpty()) {
            requireView().findViewById<FrameLayout>(R.id.ad_view_container).visibility = View.GONE
        } else {
            AdManager.instance.showBanner(
                requireView().findViewById<FrameLayout>(R.id.ad_view_container),
                AdSize.MEDIUM_RECTANGLE
            )
        }
    }

}
