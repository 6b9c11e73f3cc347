/*
 * Shows the music-language list with a save button and connects them to a MusicLanguagesPresenter.
 * onCreate takes the presenter from the factory and sets only its view, not a router. It then
 * fills a vertical RecyclerView through MusicLanguagesAdapter, with LanguageCheckedCallback
 * receiving the check events and a thin grey separator between rows. The back and lifecycle
 * components are added after the presenter and list are set up.
 */
package com.galraro.presentation.myprofile.view

import app.feed.receivers.SuspendDispatchLambda
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.galraro.R
import com.galraro.application.TunedApplication
import databinding.MusicLanguagesBinding
import app.helpers.onClick
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import navigation.Navigator
import app.profile.MusicLanguagesPresenter
import app.myprofile.ui.LanguageCheckedCallback
import app.myprofile.ui.MusicLanguagesAdapter
import app.ui2.SeparatorDecoration

class MusicLanguagesActivity : LifecycleActivity() {

    lateinit var presenter: MusicLanguagesPresenter
    val binding by lazy { MusicLanguagesBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val component = (applicationContext as TunedApplication).createFactory()
        // The cast throws ClassCastException if the provider yields another presenter type.
        presenter = component.contentPresenterProvider2.get() as MusicLanguagesPresenter
        presenter.view = this

        // Setup toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Bind actions
        binding.saveButton.onClick(SuspendDispatchLambda(this, null, 5))

        // Setup recycler view
        val dividerDecoration = SeparatorDecoration(this)
        // The !! turns a missing drawable resource into an immediate NullPointerException, rather
        // than a separator with no drawable.
        dividerDecoration.drawable = ContextCompat.getDrawable(this, R.drawable.sl_separator_grey_thin)!!

        binding.languagesList.also {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.adapter = MusicLanguagesAdapter(this, LanguageCheckedCallback())
            it.addItemDecoration(dividerDecoration)
            // Nested scrolling is disabled, so the list does not take part in the nested scrolling
            // of its parent.
            it.isNestedScrollingEnabled = false
        }

        components.add(BackPressCallback(this, true))
        components.add(LifecycleDelegate(presenter))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                Navigator.finish(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object
}
