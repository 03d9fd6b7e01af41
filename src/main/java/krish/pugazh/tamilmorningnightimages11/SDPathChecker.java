/*
 * Picks the directory for shared image copies from the storage state, so both storage states yield
 * a usable path.
 */
package krish.pugazh.tamilmorningnightimages11;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Finds the directory that shared copies of the images are written to.
 */
public class SDPathChecker {
    /**
     * The app's own pictures directory on the SD card when it is mounted, else the app's internal
     * files directory. The directory is created when missing.
     */
    public static String DirectoryPath(Context context) {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            dir = context.getFilesDir();
        }
        // Creating the directory here lets callers write a file into it at once.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
