/*
 * Extension properties that look up views by id in a fragment's inflated layout, plus small
 * adapters the main screen uses. Each property calls requireView on every read, so it throws
 * IllegalStateException before the fragment has a view or after that view is destroyed, and it
 * repeats the findViewById search on every read. The declared property type is inferred into the
 * generic findViewById, so a layout view of a different type fails with ClassCastException at the
 * read.
 */
package feature.main.navigation

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.features.Feature
import common.widget.ItemContainer
import common.widget.NestedScrollView
import common.widget.NoteView
import common.widget.NumberFocusContainer
import common.widget.RatingContainer
import io.karn.insights.R

/* The views of fragment_main.xml under the names MainFragment uses (they were synthetic properties). */
internal val Fragment.profile_container: NestedScrollView get() = requireView().findViewById(R.id.profile_container)
internal val Fragment.profile_picture: ImageView get() = requireView().findViewById(R.id.profile_picture)
internal val Fragment.display_name: TextView get() = requireView().findViewById(R.id.display_name)
internal val Fragment.username: TextView get() = requireView().findViewById(R.id.username)
internal val Fragment.status_container: NoteView get() = requireView().findViewById(R.id.status_container)
internal val Fragment.rating_container: RatingContainer get() = requireView().findViewById(R.id.rating_container)
/**
 * The count tiles are NumberFocusContainer; the number they show sits in a child TextView with id
 * item_number, which the start-up test reads.
 */
internal val Fragment.followers_total_container: NumberFocusContainer get() = requireView().findViewById(R.id.followers_total_container)
internal val Fragment.following_total_container: NumberFocusContainer get() = requireView().findViewById(R.id.following_total_container)
internal val Fragment.mutual_container: NumberFocusContainer get() = requireView().findViewById(R.id.mutual_container)
internal val Fragment.fans_container: NumberFocusContainer get() = requireView().findViewById(R.id.fans_container)
internal val Fragment.unrequited_container: NumberFocusContainer get() = requireView().findViewById(R.id.unrequited_container)
internal val Fragment.recent_unfollows_container: ItemContainer get() = requireView().findViewById(R.id.recent_unfollows_container)
internal val Fragment.ghost_followers_container: ItemContainer get() = requireView().findViewById(R.id.ghost_followers_container)
internal val Fragment.trends_container: ItemContainer get() = requireView().findViewById(R.id.trends_container)
internal val Fragment.stats_container: ItemContainer get() = requireView().findViewById(R.id.stats_container)
internal val Fragment.profile_tools_container: ItemContainer get() = requireView().findViewById(R.id.profile_tools_container)
internal val Fragment.hashtag_recommendations_container: ItemContainer get() = requireView().findViewById(R.id.hashtag_recommendations_container)
internal val Fragment.tag_performace_container: ItemContainer get() = requireView().findViewById(R.id.tag_performace_container)

/** A feature flag that needs no context. */
internal fun Feature.isEnabled(): Boolean = isEnabled(null)

/* The rating handlers are raw Function1 lambdas (decompiled); the container takes them as (Boolean) -> Unit. */
@Suppress("UNCHECKED_CAST")
internal fun RatingContainer.setPositiveButtonClickHandler(handler: unnamed.RatingFeedbackHandler) =
    setPositiveButtonClickHandler(handler as (Boolean) -> Unit)

/**
 * The handler object is passed on as the container's (Boolean) -> Unit callback; because generic
 * argument types are erased, the cast only checks that the object is a Function1.
 */
@Suppress("UNCHECKED_CAST")
internal fun RatingContainer.setHideButtonClickHandler(handler: unnamed.RatingFeedbackHandler) =
    setHideButtonClickHandler(handler as (Boolean) -> Unit)
