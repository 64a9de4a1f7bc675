/*
 * Lists each story group stored in Realm as a header, a likes summary and a reversed media list.
 * onCreate loads the groups once, copies them out of Realm into tagList in reverse order and
 * requests a rebuild. onViewCreated registers the builder that reads tagList, and render rebuilds
 * on each state change.
 */
package feature.main.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import common.widget.HeaderView
import app.feedback.HeaderItem
import app.feedback.ReversedListItem
import app.model.StoryGroup as TagToMediaModel
import feature.main.MainActivity
import app.main.MainState
import app.main.MainPresenter as MainViewModel
import io.karn.insights.R
import io.realm.Realm
import app.main.copy
import timber.log.Timber
import app.ui.model.NoteViewModel
import app.ui.model.TwoLineItemModel

class TagPerformanceFragment : common.base.BaseFragment< MainState, MainViewModel>() {

  @SuppressLint("CheckResult")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val realm = Realm.getDefaultInstance()
    // Only the first loaded result is taken, and copyFromRealm detaches it, so tagList holds plain
    // objects rather than live Realm results.
    realm.where(TagToMediaModel::class.java)
      .findAll()
      .asFlowable()
      .filter { it.isLoaded }
      .map { realm.copyFromRealm(it) }
      .take(1)
      .autoDispose(getMainActivity().scope())
      .subscribe {
        // Clearing first keeps tagList equal to a single snapshot, and reversing puts the last
        // stored group first.
        tagList.clear()
        tagList.addAll(it)
        tagList.reverse()

        Timber.i(it.toString())
        // The query may finish before the view exists; the builder registered in onViewCreated
        // reads tagList whenever it runs.
        epoxy_container?.requestModelBuild()
      }
  }

  /**
   * Filled only by the subscription in onCreate, so a build before that shows only the note.
   */
  private val tagList = ArrayList<TagToMediaModel>()

  override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.epoxy_fragment, parent, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel { copy(title = getString(R.string.title_tag_performance), subtitle = getString(R.string.description_tag_performance)) }

    epoxy_container!!.withModels {
      NoteViewModel {
        ids(1)
        icon(R.drawable.ic_help)
        content(R.string.disclaimer_tag_performance)
      }.addTo(this)

      tagList.forEachIndexed { i, tag ->
        if (tag.media.size < 2) return@forEachIndexed

        HeaderItem(R.layout.epoxy_header_layout, tag).id("header", i.toLong()).addTo(this)

        val mediaList = tag.media.toList()
        // Integer division, so likes of 3 and 4 give 7 / 2 = 3; when the total is zero the divisor
        // becomes 1 and the average is 0.
        val averageLikes = mediaList.sumBy { it.likes.toInt() } / if (mediaList.size == 0 || mediaList.sumBy { it.likes.toInt() } == 0) 1 else mediaList.size
        // The 0 fallback covers an empty list.
        val topMedia = mediaList.maxBy { it.likes }?.likes ?: 0L
        val bottomMedia = mediaList.minBy { it.likes }?.likes ?: 0L

        TwoLineItemModel {
          ids(i)
          title("Average likes: $averageLikes")
          content("Max: $topMedia, Min: $bottomMedia")
        }.id("summary", i.toLong()).addTo(this)

        ReversedListItem(R.layout.epoxy_recyclerview_layout, tag).id("list", i.toLong()).addTo(this)
      }
    }
  }

  override fun render(state: MainState) {
    Timber.d("Tag performance fragment rendering. %s", state)
    // Null check because render can run while no view exists.
    epoxy_container?.requestModelBuild()
  }

  override fun getViewModel() = run {
    ViewModelProvider(getMainActivity()).get(MainViewModel::class.java)
  }

  fun getMainActivity(): MainActivity = activity as MainActivity
}
