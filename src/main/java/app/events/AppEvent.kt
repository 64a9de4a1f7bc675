/*
 * Turns app events into attribution events by pushing a (name, null) pair to
 * UserAttribution.eventSubject.
 */
package app.events

import app.ads.UserAttribution
import kotlin.Pair

/** App events that are recorded as attribution events (event_sync_success, ...). */
enum class AppEvent { SYNC_SUCCESS }

/**
 * Kotlin's lowercase() uses the root locale, so the event name is the same on every device.
 */
fun AppEvent.record() = UserAttribution.eventSubject.onNext(Pair("event_" + name.lowercase(), null))
