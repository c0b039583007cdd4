// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: FileIOUtils — write a stream to a file.
package com.blankj.utilcode.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileIOUtils {
    private FileIOUtils() { }

    /** Creates the file (and its folders), copies the stream into it and closes the stream. */
    public static boolean writeFileFromIS(String filePath, InputStream is) {
        if (filePath == null || is == null) return false;
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try (InputStream in = is; OutputStream os = new BufferedOutputStream(new FileOutputStream(file, false))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
