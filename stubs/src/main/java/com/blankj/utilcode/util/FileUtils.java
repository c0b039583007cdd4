// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: FileUtils — path parts, directory creation and clearing.
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {
    private FileUtils() { }

    /** "a/b/c.apk" gives "apk"; no dot in the last part gives "". */
    public static String getFileExtension(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) return "";
        int dot = filePath.lastIndexOf('.');
        int sep = filePath.lastIndexOf(File.separator);
        if (dot == -1 || sep >= dot) return "";
        return filePath.substring(dot + 1);
    }

    /** "a/b/c.apk" gives "c.apk". */
    public static String getFileName(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) return "";
        int sep = filePath.lastIndexOf(File.separator);
        return sep == -1 ? filePath : filePath.substring(sep + 1);
    }

    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null || dirPath.trim().isEmpty()) return false;
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && !filePath.trim().isEmpty() && new File(filePath).exists();
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    public static boolean deleteFilesInDir(String dirPath) {
        if (dirPath == null || dirPath.trim().isEmpty()) return false;
        File dir = new File(dirPath);
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files == null) return true;
        for (File f : files) {
            if (!delete(f)) return false;
        }
        return true;
    }

    private static boolean delete(File f) {
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    if (!delete(c)) return false;
                }
            }
        }
        return f.delete();
    }
}
