/*
 * Thin forwarder to RelationshipRepository's singleton; callers may omit the Realm argument.
 */
package feature.main.navigation

import app.model.Badge
import app.relations.RelationshipRepository
import io.realm.Realm

/**
 * RelationshipRepository's trend queries in the form TrendsFragment calls them: the stored daily
 * counts of one relationship type since a time (on the default Realm unless one is given), and the
 * latest of them per date.
 */
internal object RelationshipTrends {
    /**
     * The default is evaluated on every call that omits realm, so each such call opens the default
     * Realm instance on the calling thread.
     */
    fun getTrendsSince(realm: Realm = Realm.getDefaultInstance(), type: String, since: Long): List<Badge> =
        RelationshipRepository.INSTANCE.getTrendsSince(realm, type, since)

    fun latestTrendPerDate(trends: List<Badge>): Map<String, Badge> = RelationshipRepository.INSTANCE.latestTrendPerDate(trends)
}
