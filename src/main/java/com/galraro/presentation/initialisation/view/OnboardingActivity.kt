/*
 * Collects optional profile details during onboarding: gender, interest tags, age and content
 * languages, each held in fields on the activity. onCreate applies edge-to-edge padding, builds
 * wrapping rows of tag chips from a comma-separated translation, fills a horizontal age list and
 * wires the buttons. The injected presenter acts as view and router and joins the lifecycle
 * through a LifecycleDelegate. onSaveInstanceState writes the tags, gender and age, and onCreate
 * restores the tag selection and the age list position from them.
 */
package com.galraro.presentation.initialisation.view

import app.tour.ui.ActionDispatcher
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import clickhandlers.TagClickHandler
import com.galraro.data.user.model.ContentLanguage
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import com.galraro.data.user.model.Gender
import databinding.OnboardingBinding
import app.resources.ResourceUtils.dimenPx as pixelSize
import extensions.extendBehindSystemBars
import app.helpers.hide
import extensions.inflateLayout
import app.helpers.navigationBarHeight
import app.helpers.screenWidth
import app.helpers.setVisible
import app.actions.MiscDispatcher
import app.actions.OnboardingCoroutine
import app.actions.OnboardingInitializer
import app.actions.OptionAdapter
import app.actions.SpacingItemDecoration
import onboardingpresenter.OnboardingPresenter
import extensions.setPaddingBottom
import app.helpers.onClick
import java.util.Locale
import javax.inject.Inject

class OnboardingActivity : LifecycleActivity() {

    val binding by lazy { OnboardingBinding.inflate(layoutInflater) }

    @Inject lateinit var presenter: OnboardingPresenter
    @Inject lateinit var translations: TranslationTextResolver
    @Inject lateinit var config: AppConfig

    var selectedGender = Gender.UNSPECIFIED
    val selectedTags = ArrayList<String>()
    val selectedLanguages = ArrayList<ContentLanguage>()
    /** The chosen content languages, under the name the language chips use. */
    val items: ArrayList<ContentLanguage> get() = selectedLanguages
    val selectedOptions = ArrayList<String>()
    /**
     * Null until an age is chosen, and saved as -1 in that case.
     */
    var selectedAge: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val component = (applicationContext as TunedApplication).createFactory()
        component.inject(this)
        presenter.view = this
        presenter.router = this

        ViewCompat.setOnApplyWindowInsetsListener(binding.frame, MiscDispatcher(1))

        applyStatusBarColor()

        val layoutParams = binding.bottomBar.layoutParams
        // The bottom bar grows by the navigation bar height and pads its bottom by the same
        // amount, so its content keeps its height above the bar drawn behind it.
        layoutParams.height += navigationBarHeight()
        binding.bottomBar.setPaddingBottom(navigationBarHeight())
        val footer = binding.footer
        // Adds to the footer's existing bottom padding rather than replacing it.
        footer.setPaddingBottom(navigationBarHeight() + footer.paddingBottom)

        // Only one of infoText and footer is visible, chosen by onboardingTextEnabled.
        binding.infoText.setVisible(config.onboardingTextEnabled, onShown = OnboardingInitializer(this, 1))
        binding.footer.setVisible(!config.onboardingTextEnabled, onShown = OnboardingInitializer(this, 2))

        binding.genderTitle.setVisible(config.isGenderSelectionEnabled)
        binding.genderSection.setVisible(config.isGenderSelectionEnabled)

        binding.backButton.onClick(OnboardingCoroutine(this, null, 0))
        binding.skipButton.onClick(OnboardingCoroutine(this, null, 1))
        binding.doneButton.onClick(OnboardingCoroutine(this, null, 2))
        binding.maleButton.onClick(OnboardingCoroutine(this, null, 3))
        binding.femaleButton.onClick(OnboardingCoroutine(this, null, 4))

        if (savedInstanceState != null) {
            // Tags are restored before the chips are built, so each saved tag is drawn as selected
            // below.
            selectedTags.addAll(savedInstanceState.getStringArray("selected_tags") ?: emptyArray())
        }

        // Add tags
        val margin = pixelSize(R.dimen.margin_small, this)
        // Chips are placed by greedy line wrapping. tempWidth sums the measured chip widths on the
        // current line, and a chip that would push it past maxWidth starts a new line. With
        // maxWidth 1032px, 900px used and a 200px chip, 1100 exceeds the limit, so the chip opens
        // a new line and tempWidth becomes 200. The half-margin gaps between chips are not counted
        // in tempWidth.
        val maxWidth = screenWidth() - (margin * 3)
        var currentLine = inflateLayout(R.layout.include_tag_line, binding.tagContainer) as LinearLayout
        binding.tagContainer.addView(currentLine)
        var tempWidth = 0
        // With no translation the chain stops at null, and only the first, empty line remains.
        // Each tag is trimmed and uppercased with the default locale, and selectedTags must hold
        // that same form for a tag to match.
        translations.translate(this, "onboarding_tags")
                ?.split(",")
                ?.map { it.trim().uppercase(Locale.getDefault()) }
                ?.forEachIndexed { idx, tag ->
                    val tagView = inflateLayout(R.layout.include_tag, currentLine) as TextView
                    if (idx != 0) {
                        tagView.layoutParams = (tagView.layoutParams as LinearLayout.LayoutParams).apply {
                            setMargins(margin / 2, 0, 0, 0)
                        }
                    }
                    tagView.setText(tag, TextView.BufferType.EDITABLE)
                    // Check if the tag is already selected and update its state
                    if (selectedTags.contains(tag)) {
                        tagView.isSelected = true
                    }
                    tagView.onClick(TagClickHandler(tagView, this, tag, null, 6))
                    // A measure spec of 0 is UNSPECIFIED, so measuredWidth is the chip's natural
                    // width.
                    tagView.measure(0, 0)
                    val viewWidth = tagView.measuredWidth
                    val lineMax = viewWidth + tempWidth
                    // Start a new line when the tag does not fit
                    if (lineMax > maxWidth) {
                        currentLine = inflateLayout(R.layout.include_tag_line, binding.tagContainer) as LinearLayout
                        binding.tagContainer.addView(currentLine)
                        tempWidth = 0

                        tagView.layoutParams = (tagView.layoutParams as LinearLayout.LayoutParams).apply {
                            // The first chip on each line gets no leading margin, the same as the
                            // chip at index 0.
                            setMargins(0, 0, 0, 0)
                        }
                    }
                    tempWidth += viewWidth
                    currentLine.addView(tagView)
                }

        // Add age options
        binding.ageList.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        binding.ageList.addItemDecoration(SpacingItemDecoration(0))
        val adapter = OptionAdapter(ActionDispatcher(this, 9))
        binding.ageList.setAdapter(adapter)
        binding.ageList.setNestedScrollingEnabled(false)

        // Restore selected age
        if (savedInstanceState != null) {
            val age = savedInstanceState.getInt("selected_age", -1)
            if (age != -1) {
                // Convert saved age to index
                val ageIndex = adapter.list.indexOf(age)
                adapter.selectedPosition = ageIndex
                adapter.notifyDataSetChanged()
            }
        }

        components.add(LifecycleDelegate(presenter))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putStringArray("selected_tags", selectedTags.toTypedArray())
        outState.putString("selected_gender", selectedGender.toString())
        // A null age is stored as -1, the same value onCreate treats as no saved age.
        outState.putInt("selected_age", selectedAge ?: -1)
    }

    private fun applyStatusBarColor() {
        // Drawing behind the system bars happens only when the config enables edge-to-edge.
        if (config.useEdgeToEdge) {
            window.extendBehindSystemBars()
        }
    }

    /** With no options to show, the footer goes away. */
    fun hideFooter() {
        binding.footer.hide()
    }

    fun hideProgress() {
        binding.progressBar.hide()
        binding.progressOverlay.hide()
    }
}
