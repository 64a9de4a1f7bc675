/*
 * Builds two week-long line charts of stored relationship counts and shows the average of each
 * series beside them. onViewCreated first sets the shared presenter's title and subtitle. It then
 * builds seven date labels and fetches stored trends for each type over the last week. Each type
 * is reduced to the latest trend per date and turned into one float per label, with -1 marking a
 * day that has no data. The same series feed the charts and the averages. The tooltip formatters
 * get this fragment and reach its views through findCachedViewById, while render only logs.
 */
package feature.main.navigation

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import app.main.MainPresenter
import app.main.MainState
import app.feedback.DeltasTooltipFormatter
import app.feedback.RelationshipTooltipFormatter
import feature.main.navigation.RelationshipTrends as RelationshipRepository
import app.main.copy

import common.base.BaseFragment
import common.widget.NumberFocusContainer

import feature.main.MainActivity

import io.karn.charter.charts.LineChart
import io.karn.insights.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

class TrendsFragment : BaseFragment<MainState, MainPresenter>() {
    /**
     * ViewModelProvider keyed on the activity returns the same MainPresenter to every fragment of
     * that activity, so the title update below lands in shared state.
     */
    override fun getViewModel(): MainPresenter = ViewModelProvider(mainActivity).get(MainPresenter::class.java)

    /**
     * The cast throws if the fragment is detached or hosted by another activity, so it is only
     * read while the view exists.
     */
    val mainActivity: MainActivity
        get() = activity as MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_trends, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.updateState { copy(title = getString(R.string.trends_title), subtitle = getString(R.string.trends_subtitle)) }

        val ms = System.currentTimeMillis()
        // The fetch window starts seven days back, one day further than the oldest label.
        val weekAgo = ms - (7 * DateUtils.DAY_IN_MILLIS)
        // Labels are filled newest first, for i = 0 (today) through i = 6.
        val dateLabels = mutableListOf<String>()
        (0..6).forEach { i ->
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // The pattern must match the date keys that latestTrendPerDate produces, because the
            // series below are looked up by these exact strings.
            val date = formatter.format(Date(ms - (i * DateUtils.DAY_IN_MILLIS)))
            dateLabels.add(date)
        }

        // The labels are reversed so the oldest day comes first and the charts read left to right
        // in time.
        dateLabels.reverse()
        // followings chart.
        val storedTrends = RelationshipRepository.getTrendsSince(type = "following", since = weekAgo)
        val storedFollowersTrends = RelationshipRepository.getTrendsSince(type = "followers", since = weekAgo)

        val trendsPerDay = RelationshipRepository.latestTrendPerDate(storedTrends)

        // A date missing from the map becomes -1F rather than 0, so an empty day can be told apart
        // from a real zero count.
        val followingsSet = dateLabels.map { date -> trendsPerDay[date]?.count?.toFloat() ?: -1F }
        val followedByTrendsPerDay = RelationshipRepository.latestTrendPerDate(storedFollowersTrends)

        val followersSet = dateLabels.map { date -> followedByTrendsPerDay[date]?.count?.toFloat() ?: -1F }

        // "dd/MM" part of each date.
        val labels = dateLabels.map { date ->
            date.substring(0..4)
        }
        // Followers and following get their own colours. The same list order is used when both
        // series go into the chart data.
        val sets = arrayListOf(
            LineChart.b(
                "followers".capitalize(),
                mainActivity.resources.getColor(R.color.colorAccent),
                followersSet
            ),
            LineChart.b(
                "following".capitalize(),
                mainActivity.resources.getColor(R.color.colorErrorBackground),
                followingsSet
            )
        )
        view.findViewById<LineChart>(R.id.relationship_chart).data = LineChart.a(
            labels,
            sets
        )

        // The formatter is called back by the chart when its tooltip changes and writes the text
        // through this fragment.
        view.findViewById<LineChart>(R.id.relationship_chart).onTooltipChanged = RelationshipTooltipFormatter(this) as (List<Pair<String, Float>>) -> Unit
        view.findViewById<TextView>(R.id.relationship_tooltip).text =
            mainActivity.getString(R.string.trends_tooltip)

        // relationship averages.
        val followingAverage = followingsSet.filterNot { item -> item.toFloat() == -1F }.average().takeUnless { it.isNaN() } ?: 0.0
        view.findViewById<NumberFocusContainer>(R.id.following_average)
            .number = if (followingAverage < 9999.0) "%.1f".format(followingAverage) else "${followingAverage / 1000.0}k"
        val followersAverage = followersSet.filterNot { item -> item.toFloat() == -1F }.average().takeUnless { it.isNaN() } ?: 0.0
        view.findViewById<NumberFocusContainer>(R.id.followers_average)
            .number = if (followersAverage < 9999.0) "%.1f".format(followersAverage) else "${followersAverage / 1000.0}k"

        // deltas chart.
        val storedMutualTrends = RelationshipRepository.getTrendsSince(type = "Mutual", since = weekAgo)
        val storedFans = RelationshipRepository.getTrendsSince(type = "fans", since = weekAgo)
        val storedUnrequited =
            RelationshipRepository.getTrendsSince(type = "Unrequited", since = weekAgo)

        val mutualTrendsPerDay = RelationshipRepository.latestTrendPerDate(storedMutualTrends)

        val mutualSet = dateLabels.map { date -> mutualTrendsPerDay[date]?.count?.toFloat() ?: -1F }
        val fanTrendsPerDay = RelationshipRepository.latestTrendPerDate(storedFans)

        val fanSet = dateLabels.map { date -> fanTrendsPerDay[date]?.count?.toFloat() ?: -1F }
        val unrequitedTrendsPerDay = RelationshipRepository.latestTrendPerDate(storedUnrequited)

        val unrequitedSet =
            dateLabels.map { date -> unrequitedTrendsPerDay[date]?.count?.toFloat() ?: -1F }

        // These are built the same way as labels, giving "dd/MM" for each day, oldest first.
        val deltaLabels = dateLabels.map { date ->
            date.substring(0..4)
        }
        // Three series share this chart, and capitalize only raises the first letter of each name.
        val deltaSets = arrayListOf(
            LineChart.b(
                "Mutual".capitalize(),
                mainActivity.resources.getColor(R.color.colorAccent),
                mutualSet
            ),
            LineChart.b(
                "Fans",
                mainActivity.resources.getColor(R.color.colorErrorBackground),
                fanSet
            ),
            LineChart.b(
                "Unrequited".capitalize(),
                mainActivity.resources.getColor(R.color.colorPositive),
                unrequitedSet
            )

        )
        view.findViewById<LineChart>(R.id.deltas_chart).data = LineChart.a(
            deltaLabels,
            deltaSets
        )

        // The second chart uses its own formatter, which also writes through this fragment.
        view.findViewById<LineChart>(R.id.deltas_chart).onTooltipChanged = DeltasTooltipFormatter(this) as (List<Pair<String, Float>>) -> Unit

        view.findViewById<TextView>(R.id.deltas_tooltip).text =
            mainActivity.getString(R.string.trends_tooltip)

        // deltas averages.
        val mutualAverage = mutualSet.filterNot { item -> item.toFloat() == -1F }.average().takeUnless { it.isNaN() } ?: 0.0
        view.findViewById<NumberFocusContainer>(R.id.mutual_average)
            .number = if (mutualAverage < 9999.0) "%.1f".format(mutualAverage) else "${mutualAverage / 1000.0}k"
        val fansAverage = fanSet.filterNot { item -> item.toFloat() == -1F }.average().takeUnless { it.isNaN() } ?: 0.0
        view.findViewById<NumberFocusContainer>(R.id.fans_average)
            .number = if (fansAverage < 9999.0) "%.1f".format(fansAverage) else "${fansAverage / 1000.0}k"
        val unrequitedAverage = unrequitedSet.filterNot { item -> item.toFloat() == -1F }.average().takeUnless { it.isNaN() } ?: 0.0
        view.findViewById<NumberFocusContainer>(R.id.unrequited_average)
            .number = if (unrequitedAverage < 9999.0) "%.1f".format(unrequitedAverage) else "${unrequitedAverage / 1000.0}k"
    }

    /**
     * The charts and averages are built once in onViewCreated, so later state changes are only
     * logged here and do not redraw them.
     */
    override fun render(state: MainState) {
        Timber.d("Trends fragment rendering. %s", state)
    }

    /**
     * No extra cleanup happens here. The formatters' view lookups return null once the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The tooltip formatters write into the tooltips through this; null once the view is gone. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
