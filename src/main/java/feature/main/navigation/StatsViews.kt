package feature.main.navigation

import common.widget.EpoxyRecyclerView
import io.karn.insights.R

/* The views of StatsFragment's layout (epoxy_fragment) that it binds. */
internal val StatsFragment.epoxy_container: EpoxyRecyclerView
    get() = requireView().findViewById(R.id.epoxy_container)
