// Stand-in for the Vungle SDK's internal file helpers (x/n/b/download/FileJournal): writes a
// serializable object to a file; a failure is logged.
package app.ads.sdk.utility;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class FileUtility {
    private FileUtility() {
    }

    public static void write(File file, Serializable object) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (IOException e) {
            Log.e("FileUtility", "Cannot write " + file, e);
        }
    }
}
