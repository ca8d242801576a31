/*
 * Replacement for Paper (io.paperdb), which no registry here serves: books of values kept as
 * files under the app's files folder, so that what is written outlives the process.
 */
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {

    private static File dir;

    public static void init(Context context) {
        dir = new File(context.getFilesDir(), "io.paperdb");
    }

    /**
     * The default book.
     */
    public static Book book() {
        // Before init, dir is null here, where Paper throws.
        return new Book(dir);
    }
}
