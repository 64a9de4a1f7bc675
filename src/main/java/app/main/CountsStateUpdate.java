/*
 * Copies a StoryStats snapshot into a MainState. Ten consecutive numeric fields are filled from
 * its getters and two derived sums, and everything else is kept.
 */
package app.main;

import app.model.StoryStats;

public final class CountsStateUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final StoryStats source;

    @Override
    public Object invoke(Object obj) {
        MainState mainState2 = (MainState) obj;
        if (mainState2 != null) {
            int step = this.source.getStep();
            int zone = this.source.getZone();
            int epoch = this.source.getEpoch();
            int level = this.source.getLevel();
            StoryStats storyStats = this.source;
            // With zone 3, epoch 4 and level 2, the ninth field gets level+zone = 5 and the tenth
            // gets zone+epoch = 7. Mask -261889 clears bits 8 to 17, exactly these ten arguments.
            int zone2 = this.source.getZone() + this.source.getEpoch();
            StoryStats storyStats2 = this.source;
            // Cleared bits in the two masks mark the fields taken from the arguments; the rest are copied.
            return MainState.copy$default(mainState2, null, null, false, false, false, null, null, null, storyStats2.getLevel() + storyStats2.getZone(), zone2, zone, epoch, level, step, storyStats.copyRatio(), storyStats.copyScore(), this.source.getBucket(), this.source.copyLevel(), null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -261889, 63);
        }
        // A null state fails the Kotlin parameter check, which throws.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mainState2, "$receiver");
        throw null;
    }

    public CountsStateUpdate(StoryStats storyStats) {
        super(1);
        this.source = storyStats;
    }
}
