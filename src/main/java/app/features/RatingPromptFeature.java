/*
 * Decides whether to ask the user for a rating: never once the user turned asking off in the
 * global preferences, always from 20 app opens on, and below that only on particular open counts.
 */
package app.features;

import android.content.Context;
import android.content.SharedPreferences;

import rating.RatingPreferences;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class RatingPromptFeature extends Feature {

    public static final RatingPromptFeature instance = new RatingPromptFeature();

    @Override
    public boolean isEnabled(Context context) {
        // This check reads preferences, so it needs a context and calling it with null throws.
        if (context == null) {
            throw new IllegalStateException("Non-null context required.");
        }

        final SharedPreferences sharedPreferences = context.getSharedPreferences("global_preferences", 0);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026REFERENCES, MODE_PRIVATE)");
        if (sharedPreferences.getBoolean("rating_ask_disabled", false)) {
            Timber.d("Rating ask disabled by user -- returning false.");
            return false;
        }

        double count = RatingPreferences.openCount(context);
        if (count >= 20.0) {
            Timber.d("Rating enabled -- application open count is %s.", count);
            return true;
        }

        // Below the threshold, ask only when the remaining count is a perfect square.
        final double n = 20.0 - RatingPreferences.openCount(context);
        final double sqrt = Math.sqrt(n);
        // For example 4 opens gives 16, whose root 4 squares back to 16, so true; 5 opens gives
        // 15, whose root rounds to 4, and 16 differs, so false. Counts 4, 11, 16 and 19 ask.
        if (Math.rint(sqrt) * Math.rint(sqrt) == n) {
            Timber.d("Rating enabled -- rating magic number is %s.", n);
            return true;
        }

        Timber.d("Rating disabled -- rating magic number is %s.", n);
        return false;
    }
}
