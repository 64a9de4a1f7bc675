/*
 * Feature-check helper plus a builder that packs the three profile-screen arguments into a map and
 * wraps that map in SearchFragmentArgs.
 */
package feature.main.navigation

import app.feedback.SearchFragmentArgs
import app.features.Feature

/** Whether a feature is on; the features here read no context. */
internal fun isFeatureEnabled(feature: Feature): Boolean = feature.isEnabled(null)

/** Builds the profile screen's arguments (username, userPk, hasStories), as Safe Args' Builder does. */
internal class SearchFragmentArgsBuilder(username: String, userPk: String, hasStories: Boolean) {
    // The keys must match the ones SearchFragmentArgs reads; hasStories is stored as a boxed
    // Boolean.
    private val arguments = hashMapOf<String, Any>("username" to username, "userPk" to userPk, "hasStories" to hasStories)

    fun build(): SearchFragmentArgs = SearchFragmentArgs(arguments)
}
