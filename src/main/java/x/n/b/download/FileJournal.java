/*
 * Keeps an insertion-ordered set of files in memory and writes it to a journal file inside a named
 * folder of the storage directory. add and remove change only the in-memory set; save must be
 * called to persist it, and it re-creates the folder when needed.
 */
package x.n.b.download;

import app.ads.sdk.storage.StorageDir;
import app.ads.sdk.utility.FileUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class FileJournal {

    public final StorageDir storage;
    public final String folderName;
    public LinkedHashSet<File> files = new LinkedHashSet();

    public FileJournal(StorageDir storage, String folderName) {
        this.storage = storage;
        this.folderName = folderName;
    }

    public List<File> getFiles() {
        // Returns a copy in journal order, so callers can't alter the set.
        return new ArrayList<>(files);
    }

    public final File getJournalFile() {
        File storageDir = new File(storage.getDirectory(), folderName);
        // A plain file sitting where the folder belongs is deleted so mkdirs can create the
        // directory.
        if (storageDir.exists() && !storageDir.isDirectory())
            storageDir.delete();
        if (!storageDir.exists()) storageDir.mkdirs();
        return new File(storageDir, "cache_policy_journal");
    }

    public void save() {
        FileUtility.write(getJournalFile(), files);
    }

    // A positive size moves an already journaled file to the end of the order.
    public void add(Object o, long maxSize) {
        // Any argument that is not a File throws ClassCastException.
        File file = (File) o;
        if (maxSize > 0) files.remove(file);
        // With zero or negative size a re-added file keeps its old place, because the set ignores
        // the duplicate.
        files.add(file);
    }

    public void remove(Object o) {
        File file = (File) o;
        files.remove(file);
    }

}
