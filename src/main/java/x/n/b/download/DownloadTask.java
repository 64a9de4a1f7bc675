/*
 * Describes one download from a url to a local path, with fixed defaults of 3 retries, priority 1
 * and no resuming. Its uuid is derived from path and url, so two tasks for the same pair share an
 * id. Cancellation is an AtomicBoolean flag that other threads can set and read through
 * isCancelled.
 */
package x.n.b.download;

import android.text.TextUtils;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadTask {
    public final String url;
    public final String path;
    public final int maxRetries;
    public final int priority;
    public final boolean resumable;
    public final String uuid;
    public final String label;

    public AtomicBoolean cancelled = new AtomicBoolean(false);

    public DownloadTask(String url, String path, String label) {
        // Null or empty url or path throws IllegalArgumentException; label may be null.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Url or path is empty");
        }
        this.maxRetries = 3;
        this.priority = 1;
        this.url = url;
        this.path = path;
        // A name-based UUID over the bytes of "path_url" in the platform charset; for path "/a"
        // and url "u" the hashed text is "/a_u".
        this.uuid = UUID.nameUUIDFromBytes((path + "_" + url).getBytes()).toString();
        this.resumable = false;
        this.label = label;
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    @SuppressWarnings("checkstyle:NeedBraces")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DownloadTask.class != o.getClass()) return false;

        DownloadTask that = (DownloadTask) o;

        if (maxRetries != that.maxRetries) return false;
        if (priority != that.priority) return false;
        if (resumable != that.resumable) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (path != null ? !path.equals(that.path) : that.path != null) return false;
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        // AtomicBoolean keeps Object's equals, so flags compare by identity: two separate tasks
        // with equal fields are equal only if they share the same flag object.
        return cancelled != null ? cancelled.equals(that.cancelled) : that.cancelled == null;
    }

    @Override
    public int hashCode() {
        int result = maxRetries;
        result = 31 * result + priority;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (resumable ? 1 : 0);
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        // Matches equals: the flag contributes its identity hash, not its value.
        result = 31 * result + (cancelled != null ? cancelled.hashCode() : 0);
        return result;
    }
}
