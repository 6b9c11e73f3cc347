/*
 * Drives the tag preferences onboarding screen: it loads two tag lists into the view's grids,
 * checks the user's picks, and saves them through OnboardingFacade. The loads and the save are
 * kept as Singles, so onResume can subscribe to them and onPause can dispose the subscriptions. A
 * finished load clears its source, and a finished save sets saveFinished, so later resumes do not
 * repeat that work. firstSelectionKey and secondSelectionKey must be set before onCreate, because
 * the sources read them there. validateAndSubmit reads the adapters built by the loads and passes
 * the picked tags on to submit.
 */
package app.onboarding

import android.os.Bundle
import app.actions.TagSelectionAdapter
import app.galsalin.AppConfig
import app.sync2.OnboardingFacade
import app.helpers.ViewUtils
import app.helpers.isViewVisible
import app.helpers.showToast
import app.helpers.subscribeBy
import app.helpers.textOf
import app.helpers.applySchedulers
import app.lifecycle.Presenter
import com.galraro.R
import com.galraro.data.tag.model.Tag
import com.galraro.presentation.initialisation.view.PreferencesOnboardingActivity
import io.reactivex.disposables.Disposable
class PreferencesOnboardingPresenter(val config: AppConfig,
                                     val facade: OnboardingFacade) : Presenter {

    lateinit var view: PreferencesOnboardingActivity
    lateinit var router: PreferencesOnboardingActivity

    var tagsSource: io.reactivex.Single<*>? = null
    var tagsSubscription: Disposable? = null
    var contentSource: io.reactivex.Single<*>? = null
    var contentSubscription: Disposable? = null

    private var saveSource: io.reactivex.Single<*>? = null
    private var saveSubscription: Disposable? = null
    /**
     * Once this is true, onResume stops subscribing to the save, so a completed save is reported
     * only once.
     */
    private var saveFinished = false

    var firstSelectionKey: String = ""
    var secondSelectionKey: String = ""
    private var otherSelectionText: String = ""

    /** The tag of the category last picked on the category selector. */
    var selectedTag: String? = null

    /**
     * The tag sources are built here and loaded when the screen resumes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Each result replaces the grid's adapter with a new one. A result that is not a List
        // becomes an empty tag list, and because of type erasure the as? check does not look at
        // element types.
        tagsSource = facade.getObservableWithoutStrings(firstSelectionKey).doOnSuccess { tagSelectionTags ->
            view.binding.tagsList.adapter = TagSelectionAdapter(view.imageManager, 2, 4, 16, null).apply { setTags(tagSelectionTags as? List<Tag> ?: emptyList()) }
        }.applySchedulers()

        // Without sub-genres no second source is built, so onResume loads only the first list.
        if(config.subGenresEnabled){
            contentSource = facade.getObservableWithoutStrings(secondSelectionKey).doOnSuccess { tagSelectionTags ->
                view.binding.atmosphereList.adapter = TagSelectionAdapter(view.imageManager, 2, 4, 16, null).apply { setTags(tagSelectionTags as? List<Tag> ?: emptyList()) }
            }.applySchedulers()
        }
    }

    override fun onResume() {
        // The tag loads do their work in doOnSuccess; a finished load clears its source, so
        // resuming does not load it again.
        tagsSubscription = tagsSource?.subscribeBy(onSuccess = { tagsSource = null }, onError = {})

        // Both loads ignore errors and keep their source, so a failed load runs again on the next
        // resume.
        contentSubscription = contentSource?.subscribeBy(onSuccess = { contentSource = null }, onError = {})

        // saveSource is cached, so subscribing again after a pause receives the stored result
        // instead of calling the facade a second time.
        if (!saveFinished)
            saveSubscription = saveSource?.subscribeBy(
                    onSuccess = { saveFinished = true; view.onSuccess() },
                    onError = { saveSource = null; view.showError(it) }
            )
    }

    override fun onPause() {
        tagsSubscription?.dispose()
        contentSubscription?.dispose()
        saveSubscription?.dispose()
    }

    override fun onDestroy() {
    }

    /** Back on this screen leaves it. */
    fun navigateBack() = ViewUtils.finishActivity(router)

    fun validateAndSubmit(){
        val firstSelectionAdapter = (view.binding.tagsList.adapter as TagSelectionAdapter)
        
        val secondSelectionAdapter = (view.binding.atmosphereList.adapter as TagSelectionAdapter)

        var isInputValidated = true
        
        // The two selection-count checks exclude each other through subGenresEnabled, and
        // whichever applies always shows its toast. The field checks below show a toast only if
        // nothing failed before them, so only the first message appears, while every failing field
        // still gets the error background. For example, one picked tag plus an empty category
        // shows only the tag toast but still marks categoryRow.
        if (view.config.subGenresEnabled && (firstSelectionAdapter.selectedIds.size < 2 || secondSelectionAdapter.selectedIds.size < 2)) {
            view.showToast(R.string.prefs_validate_genre_subgenre, 0)
            isInputValidated = false
        }

        if (!view.config.subGenresEnabled && firstSelectionAdapter.selectedIds.size < 2) {
            view.showToast(R.string.prefs_validate_min_three, 0)
            isInputValidated = false
        }

        if (view.binding.categoryText.text.isEmpty()) {
            view.binding.categoryRow.setBackgroundResource(R.drawable.et_background_error)
            if (isInputValidated)
                view.showToast(R.string.prefs_validate_date_of_birth, 0)

            isInputValidated = false
        }

        // The sub-category and other-input checks apply only while their view is visible, and both
        // of them mark locationContainer.
        if (view.binding.subCategoryText.text.isEmpty() && isViewVisible(view.binding.subCategoryLayout)) {
            view.binding.locationContainer.setBackgroundResource(R.drawable.et_background_error)
            if (isInputValidated)
                view.showToast(R.string.select_your_country_msg, 0)

            isInputValidated = false

        }

        if (textOf(view.binding.otherInput).isBlank() && isViewVisible(view.binding.otherInput)) {
            view.binding.locationContainer.setBackgroundResource(R.drawable.et_background_error)

            if (isInputValidated)
                view.showToast(R.string.prefs_please_enter_your_city_town, 0)

            isInputValidated = false
        }

        if (!isInputValidated) {
            return
        }

        view.presenter.submit(firstSelectionAdapter.getSelectedTags(), secondSelectionAdapter.getSelectedTags(), textOf(view.binding.otherInput))
    }

    /**
     * Only one save can run: while saveSource is set, later calls return at once; a failed save
     * clears it.
     */
    fun submit(selectedTags: List<Tag>, selectedCategory: List<Tag>, otherSubCategory: String){
        if(saveSource != null)
            return

        val s1 = selectedTags.map { it.name }
        val s2 = selectedCategory.map { it.name }

        // Names go in order: first list, then second list, then the free text. For tags a and b,
        // category c and text x, the list is [a, b, c, x].
        val updatedTags = (s1 + s2).toMutableList()

        var text: String? = otherSubCategory
        if(otherSelectionText == "#@RB#other")
            text = otherSelectionText

        // Empty text becomes null, so nothing is appended for it.
        if(text.isNullOrEmpty())
            text = null

        // a non-empty free-text entry is sent along with the selected tag names
        text?.let { updatedTags.add(it) }

        // doOnSuccess runs before the subscriber's onSuccess, so the view receives
        // onPreferencesSaved and then onSuccess.
        saveSource = facade.updateTagPreferences(updatedTags).doOnSuccess { view.onPreferencesSaved() }.applySchedulers().cache()
        saveSubscription = saveSource?.subscribeBy(
                onSuccess = { saveFinished = true; view.onSuccess() },
                onError = { saveSource = null; view.showError(it) }
        )
    }

}
