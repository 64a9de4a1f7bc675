/*
 * Each time a host binds, the view model collects the host's title values and looks each one up as
 * a media item. Each value is converted from a shortcode to a media id and passed to the parser.
 * Lookup errors become an empty MediaCollection. An item without an id only clears the syncing
 * flag. An item with an id is logged to analytics and stored in the state as the model.
 */
package app.media

import app.ads.FirebaseAnalyticsTracker
import app.ads.UserAttribution
import app.feed2.MediaItemParser
import app.insights.InsightsHelper
import app.model.MediaCollection
import app.ui.common.StateViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class MediaViewModel : StateViewModel<MediaStateHost, MediaState>(MediaState()) {

    override fun bindView(view: MediaStateHost) {
        super.bindView(view)

        // The collection runs in viewScope, and launchIn(this) starts it as a child of that scope.
        viewScope.launch {
            view.titleFlow().asFlow().onEach {
                updateState {
                    copy(syncing = true)
                }
            }.map {
               // CancellationException is rethrown so that cancelling the scope stops the flow
               // instead of emitting an empty collection.
               try {
                   MediaItemParser.instance.parseFirstItem(InsightsHelper.shortcodeToMediaId(it))
               } catch (e: CancellationException) {
                   throw e
               } catch (e: Exception) {
                   MediaCollection()
               }
            }.catch {
                emit(MediaCollection())
            }.onEach {
                val id = it.id
                // If nothing was found, don't proceed.
                if (id.isNullOrBlank()) {
                    Timber.e("No ID found for item")
                    updateState {
                        copy(syncing = false)
                    }
                    return@onEach
                }
                // Analytics events are sent only for items that have an id.
                FirebaseAnalyticsTracker.INSTANCE.logEvent(view.hostContext, "share_to_insights", null)
                UserAttribution.instance.trackShareToInsights()
                Timber.w(it.toString())
                updateState {
                    copy(
                        syncing = false,
                        model = it
                    )
                }
            }.launchIn(this)
        }
    }

}
