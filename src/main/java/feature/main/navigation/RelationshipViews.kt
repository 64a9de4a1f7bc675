/*
 * View lookups for the relationship screen's ad area and list. Each read calls requireView and
 * searches again, so these properties work only while the fragment's view exists.
 */
package feature.main.navigation

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import common.widget.EpoxyRecyclerView
import io.karn.insights.R

/* The views of fragment_relationship.xml under the names RelationshipFragment uses (they were synthetic properties). */
internal val Fragment.ad_content_container: LinearLayout get() = requireView().findViewById(R.id.ad_content_container)
internal val Fragment.relationship_list: EpoxyRecyclerView get() = requireView().findViewById(R.id.relationship_list)
internal val Fragment.ad_view_container: FrameLayout get() = requireView().findViewById(R.id.ad_view_container)
