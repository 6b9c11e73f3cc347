/*
 * Holds a root file and its list of path segments, compared as a value by both parts: equals needs
 * both to match, and hashCode is root's hash times 31 plus the segments' hash. The segments field
 * is typed Object, though the constructor accepts only a List. A null root or segments makes
 * equals and hashCode throw NullPointerException.
 */
package app.filewalk;

import java.io.File;
import java.util.List;

public final class FilePathComponents {
    public final File root;

    public final Object segments;

    public FilePathComponents(File root, List segments) {
        this.root = root;
        this.segments = segments;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FilePathComponents)) {
            return false;
        }
        FilePathComponents filePathComponents = (FilePathComponents) object;
        return this.root.equals(filePathComponents.root) && this.segments.equals(filePathComponents.segments);
    }

    public int hashCode() {
        return (this.root.hashCode() * 31) + this.segments.hashCode();
    }

    public String toString() {
        return "FilePathComponents(root=" + this.root + ", segments=" + this.segments + ")";
    }
}
