/*
 * Uploads one local log file to Firebase Storage each time an Observable built on this source is
 * subscribed. subscribe() tags the upload with the instance id from RemoteConfigController and
 * stores it as logs/<instanceId>_<fileName>. It then registers three listeners on the upload task.
 * Failure is forwarded as an error. Success deletes the local file and emits the remote name.
 * Completion completes the emitter.
 */
package app.sync;

import android.net.Uri;
import android.text.TextUtils;

import app.ads.CrashLogger;
import app.feedback2.RemoteConfigController;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;

import service.LogUploadService;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

public final class LogUploader<T> implements ObservableOnSubscribe<T>  {
    /**
     * Used only to look up the instance id that names and tags the upload.
     */
    public final LogUploadService service;
    /**
     * Source of the upload; it is deleted after a successful upload.
     */
    public final File file;
    public final FirebaseStorage storage;


    /**
     * Forwards an upload failure to the subscriber. tryOnError does not hand the error to RxJava's
     * global handler when the stream is already disposed.
     */
    public static final class UploadFailureListener implements OnFailureListener {
        public final ObservableEmitter emitter;

        public final void onFailure(Exception it) {
            if (it != null) {
                emitter.tryOnError(it);
            } else {
                Intrinsics.checkParameterIsNotNull(it, "it");
                throw null;
            }
        }

        public UploadFailureListener(ObservableEmitter emitter) {
            this.emitter = emitter;
        }
    }

    public static final class UploadCompleteListener<TResult> implements OnCompleteListener<UploadTask.TaskSnapshot> {
        public final ObservableEmitter emitter;

        public final void onComplete(Task<UploadTask.TaskSnapshot> it) {
            if (it != null) {
                this.emitter.onComplete();
            } else {
                Intrinsics.checkParameterIsNotNull(it, "it");
                throw null;
            }
        }

        public UploadCompleteListener(ObservableEmitter emitter) {
            this.emitter = emitter;
        }
    }

    /**
     * Each subscription starts its own upload of the same file.
     */
    public final void subscribe(ObservableEmitter emitter) {
        try {
            if (emitter == null) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                throw null;
            }

            // The same id is written into the metadata and used as the file-name prefix.
            String instance =
                RemoteConfigController.instance.getInstanceId(this.service);

            StorageMetadata.Builder builder = new StorageMetadata.Builder();
            builder.setContentType("text/plain");
            // The bytes are streamed as they are, so readers can only decode this gzip encoding if
            // the file is already gzip-compressed.
            builder.setContentEncoding("gzip");
            builder.setCustomMetadata("instance_id", instance);
            StorageMetadata metadata = builder.build();
            Intrinsics.checkExpressionValueIsNotNull(metadata, "builder.build()");

            StringBuilder sb = new StringBuilder();
            sb.append(instance);
            sb.append("_");
            sb.append(this.file.getName());
            // For example, instance "abc" and file "log1.txt" give "abc_log1.txt", stored at
            // logs/abc_log1.txt.
            String fileName = sb.toString();

            FirebaseStorage storage = this.storage;
            // Without a configured bucket, getReference() throws IllegalStateException, which
            // leaves subscribe() through rethrow.
            StorageReference child = storage.getReference().child("logs/" + fileName);
            // If the file cannot be opened, the FileNotFoundException leaves through rethrow
            // before any listener is registered.
            FileInputStream stream = new FileInputStream(this.file);
            UploadTask task = child.putStream(stream, metadata);

            UploadFailureListener failureListener = new UploadFailureListener(emitter);
            task.addOnFailureListener(failureListener);
            // removes the local log once uploaded and emits its remote name
            OnSuccessListener successListener = new OnSuccessListener() {
                @Override
                public void onSuccess(Object result) {
                    UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) result;
                    try {
                        // A false return from delete() is ignored; only an exception such as
                        // SecurityException reaches the crash logger, and the name is emitted
                        // either way.
                        LogUploader.this.file.delete();
                    } catch (Exception e) {
                        CrashLogger.instance.log(e);
                    }
                    // Emits the name without the "logs/" prefix.
                    emitter.onNext(fileName);
                }
            };
            task.addOnSuccessListener(successListener);
            UploadCompleteListener completeListener = new UploadCompleteListener<>(emitter);
            // Ignores the task's outcome and calls onComplete() on the emitter in every case.
            task.addOnCompleteListener(completeListener);
        } catch (Throwable throwable) {
            // Checked exceptions leave subscribe() unchanged, with no wrapping.
            throw rethrow(throwable);
        }
    }

    public LogUploader(LogUploadService service, File file, FirebaseStorage storage) {
        this.service = service;
        this.file = file;
        this.storage = storage;
    }

    // rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
