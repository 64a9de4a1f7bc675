package app.main;

import app.model.Profile;
import app.model.StoryConfig;
import app.model.StoryStats;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A transform that copies over the metric stats from the [accountSource] to the state.
 *
 * @property accountSource The selected account source.
 * @property stats The state whose values are used where the account source has none.
 */
public final class AccountStatsCopier extends Lambda implements Function1 {
    public final StoryConfig accountSource;
    public final MainState stats;

    /**
     * Copies the values from the [accountSource] to the [MainState]; where the source has no stats
     * or policy, the values of [stats] are copied over instead.
     */
    @Override
    public Object invoke(Object o) {
        // Each value comes from the account source when it has stats or a policy; otherwise it
        // comes from stats.
        MainState state = (MainState) o;
        StoryStats zoneStats = accountSource.getStats();
        // Fallbacks pair zone with mutual friends, epoch with fans and level with unrequited fans.
        int zone = zoneStats != null ? zoneStats.getZone() : stats.getMutualFriends();
        StoryStats epochStats = accountSource.getStats();
        int epoch = epochStats != null ? epochStats.getEpoch() : stats.getFans();
        StoryStats levelStats = accountSource.getStats();
        int level = levelStats != null ? levelStats.getLevel() : stats.getUnrequitedFans();
        Profile followerPolicy = accountSource.getPolicy();
        // The count is narrowed to int, so a value outside the int range does not survive the
        // cast.
        int accountFollowerCount = followerPolicy != null ? (int) followerPolicy.getFollowerCount() : stats.followers;
        Profile followingPolicy = accountSource.getPolicy();
        // Arguments are positional and must keep MainState.copy's parameter order.
        return MainState.copy(state, null, null, false, false, false, null, null, null,
                followingPolicy != null ? (int) followingPolicy.getFollowingCount() : stats.getFollowing(),
                accountFollowerCount, zone, epoch, level, 0, 0.0, 0.0, 0, 0, null, null, false, false, false, false,
                false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -7941, 63);
    }

    public AccountStatsCopier(StoryConfig accountSource, MainState stats) {
        // The arity passed is one, matching the single state argument.
        super(1);
        this.accountSource = accountSource;
        this.stats = stats;
    }
}
