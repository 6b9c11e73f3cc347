package app.browse

import android.os.Bundle
import app.ui.host.LifecycleActivity
import tv.home.view.TvHomeFragment

/** The TV build's home screen (its launcher): shows the TV home. */
class HomeActivity : LifecycleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, TvHomeFragment()).commit()
    }
}
