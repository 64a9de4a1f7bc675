// Stand-in for com.google.firebase.storage.UploadTask (see FirebaseStorage in stubs/).
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask() {
    }

    public static class TaskSnapshot {
        private final StorageReference reference;
        private final StorageMetadata metadata;
        private final long bytesTransferred;

        TaskSnapshot(StorageReference reference, StorageMetadata metadata, long bytesTransferred) {
            this.reference = reference;
            this.metadata = metadata;
            this.bytesTransferred = bytesTransferred;
        }

        public StorageReference getStorage() {
            return reference;
        }

        public StorageMetadata getMetadata() {
            return metadata;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            // Returns the bytes transferred, where Firebase returns the upload's total size.
            return bytesTransferred;
        }
    }
}
