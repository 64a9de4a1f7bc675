/*
 * Drives the media bottom sheet under Robolectric. setUp initializes Firebase and the remote
 * config controller and starts a themed AppCompatActivity. showPost builds a two-item
 * MediaCollection (a photo, then an .mp4), passes it as the "model" argument, shows the sheet on
 * that activity and idles the main looper so the view exists. Each test then works the sheet's
 * buttons and checks the effects through Robolectric shadows: the DownloadManager's queued
 * requests, the next started activity and the latest toast. The dismissed array is set by the
 * sheet's callback, so tests can see whether the sheet closed itself.
 */
package app.media.sheet;

import static app.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback2.RemoteConfigController;
import app.model.MediaCollection;
import app.model.MediaThumbnail;
import com.google.firebase.FirebaseApp;
import io.karn.insights.R;
import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** A post's sheet: its carousel, and the download that needs the storage permission. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaSheetTest {
    private AppCompatActivity activity;
    /**
     * A one-element array lets the lambda in showPost write to it. JUnit builds a new test object
     * for each test method, so every test starts with false.
     */
    private final boolean[] dismissed = new boolean[1];

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Firebase is initialized before RemoteConfigController.init, which receives the same
        // application, and the activity is built only after both.
        FirebaseApp.initializeApp(app);
        RemoteConfigController.INSTANCE.init(app);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup() runs onCreate through onResume, so the
        // AppCompat views inflate against it.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    private MediaSheet showPost() {
        return showPost("http://127.0.0.1/11.jpg");
    }

    private MediaSheet showPost(String photo) {
        RealmList<MediaThumbnail> media = new RealmList<>();
        media.add(new MediaThumbnail(11, 1, "http://127.0.0.1/11_thumb.jpg", photo, 1.0));
        media.add(new MediaThumbnail(12, 2, "http://127.0.0.1/12_thumb.jpg", "http://127.0.0.1/12.mp4", 1.0));
        MediaSheet sheet = new MediaSheet(() -> { dismissed[0] = true; return Unit.INSTANCE; });
        Bundle arguments = new Bundle();
        arguments.putParcelable("model", new MediaCollection("10_1", 10, "owner", media, 4, 1, "caption"));
        sheet.setArguments(arguments);
        sheet.show(activity.getSupportFragmentManager(), "media_download_bottom_sheet");
        // show() only commits the fragment transaction. Idling the main looper runs it, so
        // requireView() works as soon as this method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void showsTheCarouselAndDownloadsThePhoto() {
        // Granting the storage permission on the shadow application lets the download go ahead.
        // withoutStoragePermissionNothingIsDownloaded leaves out this grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MediaSheet sheet = showPost();
        View view = sheet.requireView();
        // The two MediaThumbnail entries in the model give two carousel pages.
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.carousel_list)).getAdapter().getItemCount());
        // The first page is a photo: it can be reposted and is downloaded as a photo.
        assertTrue(view.findViewById(R.id.photo_repost).isEnabled());
        assertEquals(View.GONE, view.findViewById(R.id.repost_disclaimer).getVisibility());
        assertEquals("Download photo", ((TextView) view.findViewById(R.id.photo_download)).getText().toString());

        view.findViewById(R.id.photo_download).performClick();
        // The click's work is posted to the main looper. Idling lets the request be enqueued and
        // the sheet dismiss before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://127.0.0.1/11.jpg", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertTrue(dismissed[0]);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void repostSharesThePhotoAsAContentUri() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // A real 4x4 PNG in the cache directory gives the repost a readable file URI as the photo
        // address, where the default is an HTTP address.
        File photo = new File(activity.getCacheDir(), "11.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        showPost(Uri.fromFile(photo).toString()).requireView().findViewById(R.id.photo_repost).performClick();
        // The repost finishes asynchronously, so await polls until an activity start is recorded.
        // peek leaves it in the queue for the next line to take.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Instagram is not installed, so a chooser offers the share.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The regex strips the last path segment, so only the provider authority and the shared/
        // path are compared, not the generated file name.
        assertEquals("content://io.karn.insights.fileprovider/shared/", stream.toString().replaceAll("[^/]+$", ""));
    }

    @Test
    public void withoutStoragePermissionNothingIsDownloaded() {
        MediaSheet sheet = showPost();
        // The checks follow the click without idling the looper: the refusal toast is already
        // shown, no request is queued and the sheet stays open.
        sheet.requireView().findViewById(R.id.photo_download).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(0, downloads.getRequestCount());
        assertEquals("Please ensure that storage permissions are granted before proceeding.", ShadowToast.getTextOfLatestToast());
        assertFalse(dismissed[0]);
    }
}
