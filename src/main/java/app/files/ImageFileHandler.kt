package app.files

import java.io.File

/** Told when an image it asked for has been fetched to [File]; no screen in this tree implements it. */
interface ImageFileHandler {
    fun onFetchSuccess(file: File)
}
