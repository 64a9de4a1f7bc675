package feature.main.navigation

import app.model.MediaCollection
import common.widget.EpoxyRecyclerView
import io.karn.insights.R

/* The views of TagPerformanceFragment's layout (epoxy_fragment); null until the view exists. */
internal val TagPerformanceFragment.epoxy_container: EpoxyRecyclerView?
    get() = view?.findViewById(R.id.epoxy_container)

/** The like count of a post as the sync stored it. */
internal val MediaCollection.likes: Long get() = a0()
