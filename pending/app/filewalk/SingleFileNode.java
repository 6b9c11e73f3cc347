package app.filewalk;

import java.io.File;

public final class SingleFileNode extends WalkState {

    /**
     * Set by the first takeFile and never reset, so the root is handed out only once.
     */
    public boolean visited;

    // Hands out the root file once, then null.
    @Override
    public File takeFile() {
        if (this.visited) {
            return null;
        }
        this.visited = true;
        return this.root;
    }

    public SingleFileNode(File file) {
        super(file);
    }

}
