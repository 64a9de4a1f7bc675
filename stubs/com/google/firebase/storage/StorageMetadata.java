// Stand-in for com.google.firebase.storage.StorageMetadata (see FirebaseStorage in stubs/).
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Carries only content type, encoding and custom metadata; the library's StorageMetadata also
 * reports name, path, size, MD5 hash, creation time and cache control.
 */
public class StorageMetadata {
    private String contentType;
    private String contentEncoding;
    private final Map<String, String> customMetadata = new HashMap<>();

    public String getContentType() {
        return contentType;
    }

    public String getContentEncoding() {
        return contentEncoding;
    }

    public String getCustomMetadata(String key) {
        return customMetadata.get(key);
    }

    public Set<String> getCustomMetadataKeys() {
        return customMetadata.keySet();
    }

    public static class Builder {
        private final StorageMetadata metadata = new StorageMetadata();

        public Builder setContentType(String contentType) {
            metadata.contentType = contentType;
            return this;
        }

        public Builder setContentEncoding(String contentEncoding) {
            metadata.contentEncoding = contentEncoding;
            return this;
        }

        public Builder setCustomMetadata(String key, String value) {
            metadata.customMetadata.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            StorageMetadata built = new StorageMetadata();
            built.contentType = metadata.contentType;
            built.contentEncoding = metadata.contentEncoding;
            built.customMetadata.putAll(metadata.customMetadata);
            return built;
        }
    }
}
