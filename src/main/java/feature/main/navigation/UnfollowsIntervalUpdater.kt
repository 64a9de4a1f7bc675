package feature.main.navigation

import app.model.proxy.y_2
import app.model.StoryConfig

class UnfollowsIntervalUpdater(
    private val period: String
) : Function2<y_2, StoryConfig?, StoryConfig?> {
    /**
     * A null config is returned as null, so nothing is stored. Only period is changed.
     */
    override fun invoke(realm: y_2, config: StoryConfig?): StoryConfig? {
        config?.period = period
        return config
    }
}
