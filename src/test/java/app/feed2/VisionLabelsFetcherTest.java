/*
 * Runs VisionLabelsFetcher on small bitmaps and compares the hashtags it emits. label() subscribes
 * a test observer and idles the main looper until the fetch emits, fails or ten seconds pass. It
 * then returns the first emitted list.
 */
package app.feed2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import io.reactivex.observers.TestObserver;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Hashtag recommendations: a picture's labels looked up as hashtags in the label store (res/raw/firestore_seed.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisionLabelsFetcherTest {

    @Before
    public void initFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachLabelGivesItsFiveMostUsedTagsOnce() {
        // Three fifths red, two fifths orange: both labels; "sunset" belongs to both.
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // Orange fills the bitmap, then columns 0 to 5 turn red: 60 of the 100 pixels are red and
        // 40 are orange.
        bitmap.eraseColor(Color.rgb(255, 140, 0));
        for (int x = 0; x < 6; x++) {
            for (int y = 0; y < 10; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }

        List<?> tags = label(bitmap);

        Set<Object> expected = new HashSet<>(List.of("red", "sunset", "rose", "redaesthetic", "colorred",
                "orange", "autumn", "fall"));
        assertEquals(expected, new HashSet<>(tags));
        // Equal sizes as well as equal sets show that no tag is listed twice, so the tag shared by
        // both labels appears once.
        assertEquals(expected.size(), tags.size());
    }

    @Test
    public void aPictureWithNoLabelsGivesNoTags() {
        // A new ARGB_8888 bitmap has only transparent pixels; an empty list is expected rather
        // than an error.
        Bitmap transparent = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

        assertTrue(label(transparent).isEmpty());
    }

    private static List<?> label(Bitmap bitmap) {
        TestObserver<Object> observer = new VisionLabelsFetcher().fetchAsync(bitmap).test();
        long deadline = System.currentTimeMillis() + 10_000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        observer.assertNoErrors();
        // If the deadline passes with nothing emitted, get(0) throws and the test fails.
        return (List<?>) observer.values().get(0);
    }
}
