package app.media

import app.model.MediaCollection

/** copy with named arguments for Kotlin callers (MediaState is a Java class). */
fun MediaState.copy(
    title: String? = this.title,
    subtitle: String? = this.subtitle,
    syncing: Boolean = this.syncing,
    model: MediaCollection? = this.model
): MediaState = MediaState(title, subtitle, syncing, model)
