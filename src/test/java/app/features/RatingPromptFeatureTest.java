/*
 * Checks the rating prompt's rule by writing the open count straight into the rating preferences
 * and then asking the feature whether it is enabled.
 */
package app.features;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rating.RatingPreferences;

/** The rating prompt is offered from 20 opens on, or where 20 less the opens is a perfect square. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatingPromptFeatureTest {

    private boolean enabledAt(Context context, int opens) {
        // commit() writes synchronously, so isEnabled reads the count that was just set.
        RatingPreferences.preferences(context).edit().putInt("rating_application_open_count", opens).commit();
        return RatingPromptFeature.instance.isEnabled(context);
    }

    @Test
    public void promptRule() {
        Context context = RuntimeEnvironment.getApplication();
        StringBuilder asked = new StringBuilder();
        for (int opens = 0; opens <= 25; opens++) {
            if (enabledAt(context, opens)) asked.append(opens).append(' ');
        }
        // 20 less the opens is 16, 9, 4, 1 or 0 at 4, 11, 16, 19 and 20; from 20 on, every count
        // qualifies.
        assertEquals("4 11 16 19 20 21 22 23 24 25 ", asked.toString());

        // Once the user has answered (RatingHelper.dismiss), it is not asked again.
        support.rating.util.RatingHelper.dismiss(context);
        // A count of 25 would otherwise qualify.
        assertEquals(false, enabledAt(context, 25));
    }
}
