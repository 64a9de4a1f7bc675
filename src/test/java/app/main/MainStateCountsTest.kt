/*
 * Builds a MainState copy that holds a stored StoryStats summary and checks the counts the state
 * derives from it. It also checks that copy() keeps the title passed alongside the summary.
 */
package app.main

import app.model.StoryStats
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import io.realm.Realm
import org.robolectric.RuntimeEnvironment

/** The main screen's counts come from the stored relationship summary (CountsStateUpdate). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainStateCountsTest {

    @Test
    fun storedSummaryGivesTheCountsAndKeepsTheRest() {
        Realm.init(RuntimeEnvironment.getApplication())
        // yield (ghosts) 1, epoch (fans) 2, zone (mutual) 3, level (unrequited) 4, then the
        // averages, step (recent unfollows) 5 and bucket (media count) 6.
        val stats = StoryStats(1, 2, 3, 4, 10.5, 2.5, 5, 6, 0)
        // Copying from a fresh MainState shows that the counts follow accountStats rather than the
        // defaults.
        val state = MainState().copy(title = "t", accountStats = stats)

        assertEquals("t", state.title)
        assertEquals(5, state.accountFollowerCount)   // mutual + fans
        assertEquals(7, state.accountFollowingCount)  // mutual + unrequited
        assertEquals(listOf(3, 2, 4, 5), listOf(state.mutualFollowersCount, state.fansCount,
                state.unrequitedFollowerCount, state.recentUnfollowsCount))
        // sampleSize comes out as bucket, not as a follower total.
        assertEquals(6, state.sampleSize)
    }
}
