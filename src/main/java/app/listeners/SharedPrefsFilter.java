/*
 * Accepts any file name ending in ".xml", case-sensitively, whatever the directory or the action
 * it was given.
 */
package app.listeners;

import java.io.File;
import java.io.FilenameFilter;

/** Keeps the files of shared preferences. */
public final class SharedPrefsFilter implements FilenameFilter {
    public final int action;

    public SharedPrefsFilter(int action) {
        this.action = action;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".xml");
    }
}
