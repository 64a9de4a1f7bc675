package app.sync;

import android.net.Uri;
import android.text.TextUtils;

import app.ads.CrashLogger;
import app.feedback2.RemoteConfigController;

import c0.d.o_2;
import c0.d.p_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;

import service.LogUploadService;

import app.dispatch.q;
import x.g.d.w.a0_2;
import x.g.d.w.f0_2;
import x.g.d.w.y_2;

/**
 * Uploads one log file to Firebase Storage under logs/, deletes the local copy on success and
 * passes on the remote name.
 */
public final class LogUploader<T> implements p_2<T>  {
    public final LogUploadService service;
    public final File file;
    public final x.g.d.w.b storage;


    public static final class UploadFailureListener implements x.g.b.b.n.e_2 {
        public final o_2 emitter;

        public final void onFailure(Exception it) {
            if (it != null) {
                ((c0.d.c0.e.d.d_2.a)emitter).a(it);
            } else {
                Intrinsics.checkParameterIsNotNull(it, "it");
                throw null;
            }
        }

        public UploadFailureListener(o_2 emitter) {
            this.emitter = emitter;
        }
    }

    public static final class UploadCompleteListener<TResult> implements x.g.b.b.n.d_2<f0_2.b> {
        public final o_2 emitter;

        public final void onComplete(x.g.b.b.n.h<f0_2.b> it) {
            if (it != null) {
                this.emitter.b();
            } else {
                Intrinsics.checkParameterIsNotNull(it, "it");
                throw null;
            }
        }

        public UploadCompleteListener(o_2 emitter) {
            this.emitter = emitter;
        }
    }

    public final void a(o_2 emitter) {
        try {
            if (emitter == null) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                throw null;
            }

            String instance =
                RemoteConfigController.instance.getInstanceId(this.service);

            x.g.d.w.f_2.b builder = new x.g.d.w.f_2.b();
            builder.a.f = x.g.d.w.f_2.c.b("text/plain");
            builder.a.n = x.g.d.w.f_2.c.b("gzip");
            // Attached so an upload can be matched to the installation that sent it.
            builder.a("instance_id", instance);
            x.g.d.w.f_2 metadata = new x.g.d.w.f_2(builder.a, builder.b, null);
            Intrinsics.checkExpressionValueIsNotNull(metadata, "builder.build()");

            // Example: instance "abc" and file "log1.txt" give "abc_log1.txt", stored at
            // logs/abc_log1.txt.
            StringBuilder sb = new StringBuilder();
            sb.append(instance);
            sb.append("_");
            sb.append(this.file.getName());
            String fileName = sb.toString();

            x.g.d.w.b storage = this.storage;
            // Without a configured bucket, no reference can be built. The IllegalStateException
            // leaves a() through rethrow.
            if (TextUtils.isEmpty(storage.c)) {
                CharSequence message = (CharSequence)"FirebaseApp was not initialized with a bucket name.";
                throw new IllegalStateException(message.toString());
            }
            Uri uri = new Uri.Builder().scheme("gs").authority(storage.c).path("/").build();
            q.a(uri, "uri must not be null");
            String bucket = storage.c;
            // Holds by construction, because the authority was built from this same bucket string.
            q.a(TextUtils.isEmpty(bucket) || uri.getAuthority().equalsIgnoreCase(bucket),
                    "The supplied bucketname does not match the storage bucket of the current instance.");
            x.g.d.w.g_2 root = new x.g.d.w.g_2(uri, storage);
            String childPath = "logs/" + fileName;
            q.a(!TextUtils.isEmpty(childPath), "childName cannot be null or empty");
            // The child path is normalized, then encoded before being appended to the root URI.
            String normalizedPath = x.g.b.b.e.n.w.b.d(childPath);
            Uri childUri = root.f.buildUpon().appendEncodedPath(x.g.b.b.e.n.w.b.f(normalizedPath)).build();
            x.g.d.w.g_2 child = new x.g.d.w.g_2(childUri, root.g);
            // A missing file throws FileNotFoundException here, before any listener is attached.
            FileInputStream stream = new FileInputStream(this.file);
            q.a(true, "stream cannot be null");
            q.a(true, "metadata cannot be null");
            y_2 task = new f0_2(child, metadata, stream);
            if (task.a(2, false)) {
                a0_2.a_4.c(() -> y_2.a(task));
            }

            // Upload errors go to the emitter.
            UploadFailureListener failureListener = new UploadFailureListener(emitter);
            q.b(failureListener);
            task.c_3.a(null, null, failureListener);
            // removes the local log once uploaded and emits its remote name
            x.g.b.b.n.f_2 successListener = new x.g.b.b.n.f_2() {
                @Override
                public void onSuccess(Object result) {
                    f0_2.b snapshot = (f0_2.b) result;
                    try {
                        // A failed delete must not stop the name from being passed on; exceptions
                        // are only logged.
                        LogUploader.this.file.delete();
                    } catch (Exception e) {
                        CrashLogger.instance.log(e);
                    }
                    // Passes the name without the logs/ prefix.
                    emitter.a(fileName);
                }
            };
            q.b(successListener);
            task.b_3.a(null, null, successListener);
            UploadCompleteListener completeListener = new UploadCompleteListener<>(emitter);
            q.b(completeListener);
            // Ignores the task's outcome and calls b() on the emitter in every case.
            task.d.a(null, null, completeListener);
        } catch (Throwable throwable) {
            // Checked exceptions leave a() unchanged, with no wrapping.
            throw rethrow(throwable);
        }
    }

    public LogUploader(LogUploadService service, File file, x.g.d.w.b storage) {
        this.service = service;
        this.file = file;
        this.storage = storage;
    }

    // rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
