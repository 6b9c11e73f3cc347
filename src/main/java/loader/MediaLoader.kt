package loader

import android.content.Context
import result.LaunchResult

/** Chooses which version of module [name] to load. */
interface MediaLoader {
    fun selectModule(context: Context, name: String, versions: ModuleVersions): LaunchResult
}
