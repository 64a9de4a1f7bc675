/*
 * Object-style entry point that forwards feature checks to the top-level isFeatureEnabled, which
 * passes a null context.
 */
package feature.main.navigation

import app.features.Feature

/** Feature checks as the profile screen calls them: Feature.isEnabled(feature). */
internal object FeatureCheck {
    fun isEnabled(feature: Feature): Boolean = isFeatureEnabled(feature)
}
