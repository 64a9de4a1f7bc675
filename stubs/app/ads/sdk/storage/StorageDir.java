// Stand-in for the Vungle SDK's internal storage directory (x/n/b/download/FileJournal): the folder
// the SDK keeps its files in.
package app.ads.sdk.storage;

import java.io.File;

public class StorageDir {
    private final File directory;

    public StorageDir(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }
}
