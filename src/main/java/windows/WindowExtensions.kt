package windows

import android.view.Window
import androidx.core.view.WindowCompat

/** Lays the window's content out behind the system bars ([enabled]) or inside them. */
fun Window.setEdgeToEdge(enabled: Boolean) = WindowCompat.setDecorFitsSystemWindows(this, !enabled)
