package app.helpers

import java.io.File

/**
 * The files holding this cached file's content, in order: the file itself, then the parts written
 * after it as "<path>_1", "<path>_2", ...; it stops at the first one missing.
 */
fun File.getCachedFiles(): ArrayList<File> {
    val files = ArrayList<File>()
    var part = this
    while (part.exists()) {
        files += part
        part = File("${path}_${files.size}")
    }
    return files
}
