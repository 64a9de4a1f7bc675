/*
 * Write step for UserRepository that sets period on the given StoryConfig and returns it; a null
 * config stays null.
 */
package feature.main.navigation

import io.realm.Realm
import app.model.StoryConfig

class UnfollowsIntervalUpdater(
    private val period: String
) : Function2<Realm, StoryConfig?, StoryConfig?> {
    override fun invoke(realm: Realm, config: StoryConfig?): StoryConfig? {
        config?.period = period
        return config
    }
}
