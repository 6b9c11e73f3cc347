/*
 * Builds the advanced song search form: text fields, mood and toggle buttons, two horizontal BPM
 * pickers and buttons that submit the query. onCreate resolves the presenter and config from the
 * application's factory and registers this activity as both the presenter's view and its router.
 * It then wires the controls to small handler objects built with this activity and, for most of
 * them, an index that sets each apart from its siblings. The presenter follows the activity
 * lifecycle through LifecycleDelegate. The companion holds fixed lists of string resource ids for
 * the search field and release options.
 */
package com.galraro.presentation.search.view

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.R
import com.galraro.application.TunedApplication
import app.galsalin.AppConfig
import app.binding.AdvancedSearchBinding
import app.ui2.InsetDecoration
import extensions.applyClearAction
import extensions.applyClick
import extensions.applyFocusChange
import dagger.internal.Preconditions
import app.login.facebook.FocusInputCoroutine
import navigation.Navigator
import app.search.handlers.AdvancedSongSearchPresenter
import app.resources.ResourceUtils
import app.search.ui.SearchQuerySubmitLambda
import app.search.ui.KeyboardHideListener
import app.search.ui.ClearSearchFieldsLambda
import app.search.ui.NumberRangeAdapter
import app.search.ui.BpmRangeClickHandler
class AdvancedSongSearchActivity : LifecycleActivity() {

  lateinit var presenter: AdvancedSongSearchPresenter

  val binding by lazy { AdvancedSearchBinding.inflate(layoutInflater) }
  lateinit var config: AppConfig

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    // Resolve dependencies from the application component
    val component = (applicationContext as TunedApplication).createFactory()
    presenter = component.advancedSongSearchPresenterProvider.get() as AdvancedSongSearchPresenter
    val providedConfig = component.appComponent.appConfig
    Preconditions.checkNotNullFromComponent(providedConfig)
    config = providedConfig
    presenter.view = this
    presenter.router = this

    setSupportActionBar(binding.toolbar)

    // Enables the toolbar's up arrow, which onOptionsItemSelected handles as android.R.id.home.
    if (supportActionBar != null) {
      supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }
    // The input hint follows the config flag: it shows artist search when isArtistToggleTablet is
    // set, and keyword otherwise.
    binding.textInputLayout.hint = getString(if (config.isArtistToggleTablet) R.string.search_artist else R.string.keyword)

    // listeners
    with(binding) {
      clearButtonView.applyClearAction(ClearSearchFieldsLambda(this@AdvancedSongSearchActivity, null))
      // Four submit actions share SearchQuerySubmitLambda and differ only by index:
      // searchFromAround 0, search 1, mood 2, toggle 3.
      searchButton.applyClick(SearchQuerySubmitLambda(this@AdvancedSongSearchActivity, null, 1))
      etSong.setOnEditorActionListener(KeyboardHideListener(this@AdvancedSongSearchActivity, 0))
      etArtist.setOnEditorActionListener(KeyboardHideListener(this@AdvancedSongSearchActivity, 1))
      etThematic.setOnEditorActionListener(KeyboardHideListener(this@AdvancedSongSearchActivity, 2))
      moodButton.applyClick(SearchQuerySubmitLambda(this@AdvancedSongSearchActivity, null, 2))
      toggleButton.applyClick(SearchQuerySubmitLambda(this@AdvancedSongSearchActivity, null, 3))
      containerLayout.applyFocusChange(FocusInputCoroutine(this@AdvancedSongSearchActivity, null, 6))

      // The from and to BPM rows are set up the same way: a horizontal layout, a
      // NumberRangeAdapter whose click handler carries 0 for from and 1 for to, spacing from
      // R.dimen.space_1_2, and nested scrolling turned off.
      with(rvBpmFrom) {
        layoutManager = LinearLayoutManager(this@AdvancedSongSearchActivity, LinearLayoutManager.HORIZONTAL, false)
        NumberRangeAdapter(BpmRangeClickHandler(this@AdvancedSongSearchActivity, 0)).also { adapter = it }
        addItemDecoration(InsetDecoration(ResourceUtils.dimenPx(R.dimen.space_1_2, this@AdvancedSongSearchActivity), null, 6))
        isNestedScrollingEnabled = false
      }
      with(rvBpmTo) {
        layoutManager = LinearLayoutManager(this@AdvancedSongSearchActivity, LinearLayoutManager.HORIZONTAL, false)
        NumberRangeAdapter(BpmRangeClickHandler(this@AdvancedSongSearchActivity, 1)).also { adapter = it }
        addItemDecoration(InsetDecoration(ResourceUtils.dimenPx(R.dimen.space_1_2, this@AdvancedSongSearchActivity), null, 6))
        isNestedScrollingEnabled = false
      }
      searchFromAround.applyClick(SearchQuerySubmitLambda(this@AdvancedSongSearchActivity, null, 0))
    }
    components.add(LifecycleDelegate(presenter))
    components.add(BackPressCallback(this, true))
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The home item closes the screen, but the method still returns super's result rather than
    // true.
    if (item.itemId == android.R.id.home) {
      Navigator.finish(this)
    }
    return super.onOptionsItemSelected(item)
  }

  companion object {
    /**
     * String resource ids kept in a fixed order from artist to song title; toInt leaves the Int
     * values unchanged.
     */
    val searchIds: List<Int> = listOf(R.string.artist.toInt(),
        R.string.album.toInt(),
        R.string.tags.toInt(),
        R.string.label.toInt(),
        R.string.lyrics.toInt(),
        R.string.producer.toInt(),
        R.string.singer.toInt(),
        R.string.songwriter.toInt(),
        R.string.song_title.toInt())

    /**
     * The release dialog's options: the "any" option first (preselected while nothing is
     * chosen), then the decades, whose year the request reads (SearchDataSource.advancedSearch).
     */
    val decadeOptions: List<Int> = listOf(R.string.bpm_range_default_option,
        R.string.decade_1950s, R.string.decade_1960s, R.string.decade_1970s, R.string.decade_1980s,
        R.string.decade_1990s, R.string.decade_2000s, R.string.decade_2010s, R.string.decade_2020s)
  }
}
