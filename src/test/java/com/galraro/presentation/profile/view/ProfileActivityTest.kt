package com.galraro.presentation.profile.view

import android.content.Intent
import android.view.View
import app.bottomsheet.BottomSheetOptionsAdapter
import app.bottomsheet.BottomSheetProductPicker
import app.model.OptionType
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import backend.texts
import com.galraro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A user's public profile: name and activity tab from the stand-in, and the follow option of its options sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ProfileActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun profileShowsItsActivityAndIsFollowed() {
        app.signIn("demo", "demo")
        // As a search result opens it (SearchCategoryPresenter, IntentExtrasBuilder kind 25: the profile's id).
        val intent = Intent(app, ProfileActivity::class.java).putExtra("profile_id", 2)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val root = { activity.window.decorView }
        idleUntil(root) { "Nova Lane" in texts(root()) && activity.isInCollection != null }
        assertEquals("Editors", activity.binding.profileName.text.toString())
        assertTrue(texts(root()).toString(), "First Light" in texts(root()))
        assertEquals(false, activity.isInCollection)
        assertEquals(1, activity.binding.tabs.tabCount) // Editors created no playlist: no Playlists tab, only its activity

        // The header's options button opens the profile's sheet; its follow option follows the user.
        activity.binding.moreButton.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetProductPicker }
        val list = (ShadowDialog.getLatestDialog() as BottomSheetProductPicker).binding.optionsList
        val options = list.adapter as BottomSheetOptionsAdapter
        idleUntil({ list }) { OptionType.FOLLOW in options.items }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(options.items.indexOf(OptionType.FOLLOW))!!.itemView.performClick()
        idleUntil { activity.presenter.followToggleSource == null && activity.isInCollection == true }
        assertEquals(activity.getString(R.string.collection_remove), activity.binding.collection.text.toString())
        // The state's icon goes on the collection control; the shuffle button keeps its own.
        assertEquals(R.drawable.ic_collection_added, activity.binding.collection.compoundDrawables[0]?.let { shadowOf(it).createdFromResId })
        assertNull(activity.binding.shuffle.drawable)
        assertEquals(true, activity.presenter.facade.profileRepository.isFollowing(2).blockingGet())
    }
}
