/*
 * Checks that the int constants in StringIds, LayoutIds, DrawableIds and AnimRes equal the
 * generated R values, or resolve through the application's Resources to the expected text or entry
 * name. A rebuilt resource table that moves these ids fails here.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The numbers that the code holds for resources name the same resources in the built table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedIdsTest {

    @Test
    public void numericIdsResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Insights", context.getString(StringIds.app_name));
        // The app name is checked both ways: the number resolves to the expected text and equals
        // R.string.app_name.
        assertEquals(io.karn.insights.R.string.app_name, StringIds.app_name);
        assertEquals(io.karn.insights.R.layout.abc_action_bar_up_container,
                app.resources2.LayoutIds.abc_action_bar_up_container);
        assertEquals("abc_btn_check_material_anim", context.getResources()
                .getResourceEntryName(app.resources2.DrawableIds.abc_btn_check_material_anim));
        assertEquals("design_appbar_state_list_animator", context.getResources()
                .getResourceEntryName(app.resources3.AnimRes.design_appbar_state_list_animator));
    }
}
