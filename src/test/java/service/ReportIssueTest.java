/*
 * Shows the report sheet in a bare activity, submits it, and then runs the upload service by hand
 * to check what ends up in Firebase Storage and Firestore. Because the plain Application class is
 * configured, the test itself initialises Firebase, the crash logger and remote config before
 * anything else. Submitting with details writes one log file and starts the service. The service
 * then gzips and uploads that file under a name built from the instance id, deletes the local
 * copy, shows progress in a notification and saves one feedback document that names the uploaded
 * file.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.CrashLogger;
import app.feedback.ReportIssueSheet;
import app.feedback2.RemoteConfigController;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import io.karn.insights.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPInputStream;

/** Report an issue: the sheet starts the upload, the log reaches Storage and the report Firestore. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportIssueTest {

    @Test
    public void reportUploadsTheLogAndSavesTheFeedback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As Insights.onCreate does.
        FirebaseApp.initializeApp(app);
        CrashLogger.INSTANCE.initialize(app);
        // The order follows the app's start: Firebase comes first because the other two use it,
        // and remote config writes the log line that is checked in the upload.
        RemoteConfigController.INSTANCE.init(app);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReportIssueSheet sheet = new ReportIssueSheet();
        sheet.show(activity.getSupportFragmentManager(), "report");
        // Idling the main looper commits the fragment transaction, so the sheet's view exists
        // before it is searched.
        shadowOf(Looper.getMainLooper()).idle();

        // Empty details are refused: nothing is started.
        sheet.getView().findViewById(R.id.report_submit).performClick();
        // With empty details the submit is refused and no service intent is recorded.
        assertEquals(null, shadowOf(app).getNextStartedService());

        ((EditText) sheet.getView().findViewById(R.id.feedback)).setText("Sync never ends");
        ((EditText) sheet.getView().findViewById(R.id.feedback_email)).setText(" me@example.com ");
        sheet.getView().findViewById(R.id.report_submit).performClick();
        // Submitting writes exactly one file under files/logs; its remote name is the instance id,
        // an underscore, then the local file name.
        File[] logs = new File(app.getFilesDir(), "logs").listFiles();
        assertEquals(1, logs.length);
        String remoteName = RemoteConfigController.INSTANCE.getInstanceId(app) + "_" + logs[0].getName();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LogUploadService.class.getName(), started.getComponent().getClassName());
        // The service is created through Robolectric and its handler is called directly on the
        // test thread, so the upload work finishes before the next line runs.
        LogUploadService service = Robolectric.buildService(LogUploadService.class, started).create().get();
        service.onHandleIntent(started);
        shadowOf(Looper.getMainLooper()).idle();

        // The foreground notification shows the one file uploaded.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1110);
        assertNotNull(notification);
        // One file to upload gives a progress maximum of 1, and after the upload the progress is
        // also 1.
        assertEquals(1, notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(1, notification.extras.getInt(Notification.EXTRA_PROGRESS));

        // Storage holds the gzipped log, which has the app's log lines; the local copy is gone.
        byte[] uploaded = FirebaseStorage.getInstance().getReference().child("logs/" + remoteName)
                .getBytes(1 << 20).getResult();
        StringBuilder text = new StringBuilder();
        try (Reader in = new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(uploaded)), StandardCharsets.UTF_8)) {
            // Decompresses the uploaded bytes and reads them as UTF-8 text, one char at a time,
            // until the end of the stream.
            for (int c; (c = in.read()) != -1; ) text.append((char) c);
        }
        assertTrue(text.toString().contains("Remote config ready"));
        // The local log directory is empty after the upload, so a file is never sent twice.
        assertEquals(0, new File(app.getFilesDir(), "logs").listFiles().length);

        // Firestore holds the report with the email and details and the uploaded file's name.
        List<DocumentSnapshot> feedback = FirebaseFirestore.getInstance().collection("feedback").get()
                .getResult().getDocuments();
        assertEquals(1, feedback.size());
        DocumentSnapshot report = feedback.get(0);
        assertEquals("log_upload", report.get("source"));
        assertEquals("me@example.com", report.get("email").toString());
        assertEquals("Sync never ends", report.get("feedback").toString());
        // The report is marked "forced", uses the source "log_upload", and lists exactly the one
        // remote name under app_metadata.log_files.
        assertEquals(true, report.get("forced"));
        assertEquals(List.of(remoteName), ((java.util.Map<?, ?>) report.get("app_metadata")).get("log_files"));
    }
}
