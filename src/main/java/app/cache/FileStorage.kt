package app.cache

import java.io.File

/** Files kept under one directory, addressed by their path relative to it. */
class FileStorage(private val directory: File) {

    fun storageDir(): String = directory.path

    /** Deletes the file or whole directory at [relativePath]. */
    fun remove(relativePath: String) {
        File(directory, relativePath).deleteRecursively()
    }
}
