// Stand-in for com.google.firebase.storage.StorageReference (see FirebaseStorage in stubs/).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        String child = pathString.replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /** Reads the stream to its end and keeps the bytes and the metadata under this path. */
    public UploadTask putStream(InputStream stream, StorageMetadata metadata) {
        UploadTask task = new UploadTask();
        // The whole upload happens on the calling thread and the task is done on return; Firebase
        // uploads in the background.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            stream.close();
            byte[] bytes = out.toByteArray();
            synchronized (storage) {
                storage.objects.put(path, bytes);
                storage.metadata.put(path, metadata);
            }
            task.complete(new UploadTask.TaskSnapshot(this, metadata, bytes.length));
        } catch (IOException e) {
            task.fail(e);
        }
        return task;
    }

    public UploadTask putStream(InputStream stream) {
        return putStream(stream, new StorageMetadata.Builder().build());
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        byte[] bytes;
        synchronized (storage) {
            bytes = storage.objects.get(path);
        }
        if (bytes == null) {
            // Firebase fails these two cases with a StorageException instead.
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + getPath()));
        }
        if (bytes.length > maxDownloadSizeBytes) {
            return Tasks.forException(new IOException("the maximum allowed buffer size was exceeded."));
        }
        return Tasks.forResult(bytes.clone());
    }

    public Task<StorageMetadata> getMetadata() {
        StorageMetadata metadata;
        synchronized (storage) {
            metadata = storage.metadata.get(path);
        }
        // The metadata comes back as given, without the size, name and times Firebase fills in.
        return metadata != null ? Tasks.forResult(metadata)
                : Tasks.forException(new FileNotFoundException("Object does not exist at location: " + getPath()));
    }
}
