/*
 * Puts a StoryAdapter in a four-column grid inside an AppCompat activity, submits one story posted
 * two hours ago, lays the grid out and taps its first cell. The tap must show an alert dialog
 * labelled with the story's age. The dialog's positive button must queue exactly one download of
 * the story's full-size URL, which the shadow download manager records.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback2.RemoteConfigController;
import app.model.StoryModel;
import com.google.firebase.FirebaseApp;
import io.karn.insights.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** A story in the profile's grid opens in a dialog whose button downloads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoryAdapterTest {

    @Test
    public void aTappedStoryIsShownAndDownloaded() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        RemoteConfigController.INSTANCE.init(app);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() creates the activity, so the activity is built with the
        // app's theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();

        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        StoryAdapter adapter = new StoryAdapter();
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        // This is the time in epoch seconds less 7200, which is two hours ago and is what the
        // dialog shows as "2h ago".
        long postedAt = System.currentTimeMillis() / 1000 - 7200;
        adapter.submitList(Collections.singletonList(new StoryModel(5, "friend", "http://127.0.0.1/5_thumb.jpg", 1, "http://127.0.0.1/5.jpg", postedAt, 0)));
        // Measuring and laying out at exactly 1080 by 1920 makes the grid bind and attach the
        // cell; without this, getChildAt(0) would be null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);

        grid.getChildAt(0).performClick();
        // Idling runs the main-looper work that the click posts, so the dialog exists when it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button is the story's age, as a label.
        assertEquals("2h ago", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The expected URL is the story's full image, not the thumbnail passed as its third value.
        assertEquals("http://127.0.0.1/5.jpg", shadowOf(downloads.getRequest(0)).getUri().toString());
    }
}
