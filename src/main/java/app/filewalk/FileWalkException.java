package app.filewalk;

import java.io.File;

import kotlin.io.FileSystemException;

/**
 * File-system error that carries the failing file, a second file and a reason text.
 */
public final class FileWalkException extends FileSystemException {
    public FileWalkException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
