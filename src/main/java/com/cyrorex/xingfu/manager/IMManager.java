package com.cyrorex.xingfu.manager;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The files a chat app keeps on external storage, grouped by file type: the files that lie in, or below, a
 * folder named for the type, under the app's root folders.
 */
public abstract class IMManager {

    public static final int IMAGE = 0;
    public static final int VIDEO = 1;
    public static final int VOICE = 2;
    public static final int FILE = 3;
    public static final int EMOJI = 4;

    /** The app's root folders, relative to external storage. */
    protected abstract String[] roots();

    /** For each file type, the names of the folders that hold it. */
    protected abstract String[][] typeFolders();

    public List<File> getFiles(int fileType) {
        List<String> names = Arrays.asList(typeFolders()[fileType]);
        List<File> files = new ArrayList<>();
        for (String root : roots()) {
            File folder = new File(Environment.getExternalStorageDirectory(), root);
            collect(folder, names.contains(folder.getName()), names, files);
        }
        Collections.sort(files, Comparator.comparing(File::getPath));
        return files;
    }

    private static void collect(File folder, boolean inType, List<String> names, List<File> out) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, inType || names.contains(child.getName()), names, out);
            } else if (inType) {
                out.add(child);
            }
        }
    }
}
