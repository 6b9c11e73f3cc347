/*
 * Abstract WalkState subtype whose constructor only passes its file up to WalkState.
 */
package app.filewalk;

import java.io.File;

public abstract class FileNode extends WalkState {

    public FileNode(File file) {
        super(file);
    }

}
