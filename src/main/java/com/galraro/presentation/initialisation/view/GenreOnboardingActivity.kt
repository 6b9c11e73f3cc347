/*
 * Lets the user pick genre tags during onboarding from a three-column grid, and keeps a selected
 * count and the continue button's look in step with the adapter's selection. onCreate sets the
 * content view, the edge-to-edge insets and the bar padding, then injects dependencies. It then
 * wires the presenter as view and router and hands it the translated tag query. Both the tag
 * adapter's callback and an initial call run renderSelectedCount, and the presenter joins the
 * lifecycle through a LifecycleDelegate.
 */
package com.galraro.presentation.initialisation.view

import app.helpers.ViewUtils
import android.os.Bundle
import android.util.TypedValue
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import databinding.GenreOnboardingBinding
import app.ui2.GridSpacingDecoration
import extensions.extendBehindSystemBars
import app.helpers.navigationBarHeight
import app.helpers.statusBarHeight
import app.onboarding.GenreOnboardingPresenter
import app.image.ThumborImageManager
import javax.inject.Inject
import app.actions.GenreOnboardingContinuation
import app.actions.MiscDispatcher
import app.actions.TagSelectionAdapter
import extensions.setPaddingBottom
import extensions.setPaddingTop
import app.helpers.onClick

class GenreOnboardingActivity : LifecycleActivity() {

    val binding by lazy { GenreOnboardingBinding.inflate(layoutInflater) }

    @Inject lateinit var presenter: GenreOnboardingPresenter
    @Inject lateinit var imageManager: ThumborImageManager
    @Inject lateinit var translations: TranslationTextResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.frame, MiscDispatcher(0))

        applyStatusBarColor()

        val component = (applicationContext as TunedApplication).createFactory()
        // Injection has to come before every use of presenter, imageManager or translations below.
        component.inject(this)

        presenter.view = this
        presenter.router = this

        // The presenter's search query is set only when a translation exists; otherwise it keeps
        // its own value.
        translations.translate(this, "onboarding_tags")?.toString()?.let { presenter.searchQuery = it }

        // 16dp padding less the 8dp item spacing
        val outerPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        // applyDimension returns a float that toInt truncates. At density 2 the outer padding is
        // 32px and the inner padding is 32 - 16 = 16px.
        val innerPadding = outerPadding - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()

        binding.tagList.setPadding(innerPadding, innerPadding, innerPadding, innerPadding)
        binding.tagList.setLayoutManager(GridLayoutManager(this, 3))
        binding.tagList.setAdapter(TagSelectionAdapter(imageManager, 4, 8, 16) {
            renderSelectedCount()
        })
        // The column count here matches the GridLayoutManager's 3, so the spacing lines up with
        // the columns.
        binding.tagList.addItemDecoration(GridSpacingDecoration(3, 8))

        binding.skipButton.onClick(GenreOnboardingContinuation(this, null, 0))
        binding.continueButton.onClick(GenreOnboardingContinuation(this, null, 1))
        // Runs once before any selection is made, so the continue button starts dimmed and
        // unclickable with the count shown as (0).
        renderSelectedCount()
        binding.doneButton.onClick(GenreOnboardingContinuation(this, null, 2))

        components.add(LifecycleDelegate(presenter))
    }

    private fun applyStatusBarColor() {
        window.extendBehindSystemBars()
        // The window now draws behind both system bars, so the bottom bar takes the status bar
        // height as top padding and the navigation bar height as bottom padding.
        binding.bottomBar.setPaddingTop(statusBarHeight())
        binding.bottomBar.setPaddingBottom(navigationBarHeight())
    }

    /** After a failed submit the list and the bottom bar come back and the progress goes. */
    fun resetViews() {
        ViewUtils.show(binding.tagList, null)
        ViewUtils.show(binding.bottomBar, null)
        ViewUtils.hide(binding.lprTags, null)
    }

    fun renderSelectedCount() {
        val adapter = binding.tagList.adapter as TagSelectionAdapter
        val text = StringBuilder(getString(R.string.onboarding_selected_tags))
        val genreCount = adapter.selectedIds.size
        // The selection size is never negative, so this branch is the empty case. With 3 tags
        // selected, the else branch appends the formatted count for 3 and makes the button
        // clickable.
        if (genreCount <= 0) {
            binding.continueButton.setBackgroundResource(R.drawable.background_button_green_thin_dimmed)
            binding.continueButton.isClickable = false
            text.append(" (0)")
        } else {
            binding.continueButton.setBackgroundResource(R.drawable.background_button_green_thin)
            binding.continueButton.isClickable = true
            text.append(" ${getString(R.string.dialog_selection_of_available_formatted, genreCount)}")
        }
        binding.selectedCountText.text = text.toString()
    }

    /**
     * What GenreOnboardingBinder kind 0 runs, the tag adapter's selection callback: the count and
     * the continue button are brought up to date.
     */
    fun setupViews() = renderSelectedCount()
}
