package loader

import android.content.Context

/** The versions of a loadable module: the one installed for preference, and the bundled fallback. */
interface ModuleVersions {
    fun getPreferredVersion(context: Context, name: String, forceStaging: Boolean): Int

    fun getFallbackVersion(context: Context, name: String): Int
}
