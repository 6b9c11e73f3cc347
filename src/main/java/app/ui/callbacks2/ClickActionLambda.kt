/*
 * Runs the click work for list rows that show episodes, followable profiles, onboarding options
 * and tags, live shows, pages, package costs, artists, artwork, sync state, alarms, tracks,
 * albums, reward messages, audiobook chapters and number ranges, all behind one suspend function
 * type that takes a scope and a view. A caller builds the object with three values and a case
 * number, then invokes it. invoke hands off to start, which makes a copy carrying the same values
 * and runs invokeSuspend on it with Unit. invokeSuspend casts the values to the types its case
 * expects, usually an adapter, a view holder and a callback. Most cases read the clicked item from
 * the adapter's list at the holder's position and pass it on, and every path ends in Unit.
 */
package app.ui.callbacks2

import com.galraro.R
import kotlinx.coroutines.CoroutineScope
import alarm.ui.AddAlarmViewHolder
import alarm.ui.AlarmAdapter
import alarm.ui.AlarmItemAction
import alarm.ui.AlarmViewHolder
import alarm.ui.TrackListAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.actions.ChipViewHolder
import app.actions.FrameLayoutViewHolder
import app.actions.OptionAdapter
import app.actions.OnboardingOptionAdapter
import app.actions.OptionViewHolder
import app.actions.TagSelectionAdapter
import app.album.dialog.AlbumAdapter
import app.album.dialog.AlbumItemViewHolder
import app.artist.tagfilter.ArtistAdapter
import app.artist.presenter.ArtistSelectionCallback
import app.artist.tagfilter.ArtistViewHolder
import app.audiobook2.AudiobookChapterAdapter
import app.audiobook2.AudiobookEventHandler
import app.audiobook2.ChapterViewHolder
import app.binding.GalleryItemBinding
import app.content.layout.ProductClickHandler
import app.dispatch2.AlbumHost
import app.feed.receivers.FollowUserCallback
import app.feed.receivers.ProfileAdapter
import app.feed.receivers.ProfileListAdapter
import app.feed.receivers.ProfileViewHolder
import app.feed.receivers.ProfileListViewHolder
import app.feed.receivers.UiActionHandler
import util.ViewHelpers
import app.helpers.ViewUtils
import app.landing.PageAdapter
import app.landing.PageCursor
import app.landing.PageSmallViewHolder
import app.landing.PlaylistRowViewHolder
import app.live.LiveShowAdapter
import app.live.LiveShowDateViewHolder
import app.live.LiveShowViewHolder
import app.myprofile.ui.FenriRixAdapter
import app.myprofile.ui.ProfileViewHolder as FenriRixViewHolder
import app.myprofile.ui.ErrorAction as ProfileClickCallback
import app.otp.PackageCostAdapter
import app.otp.PackageCostViewHolder
import app.player.callbacks.ProductCarouselAdapter as PlayerImageAdapter
import app.player.callbacks.ArtworkViewHolder
import app.podcast.ui.PodcastEventHandler
import reward.list.MessageAdapter
import reward.list.MessageViewHolder
import reward.list.MessageClickHandler
import app.search.ui.NumberRangeAdapter
import app.search.ui.SearchItemViewHolder
import app.sync.ItemBinding
import app.tour.ui.ActionDispatcher
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.page.model.Page
import com.galraro.data.podcast.model.Episode
import com.galraro.data.profile.model.Profile
import com.galraro.data.reward.model.RewardMessage
import com.galraro.data.tag.model.Tag
import com.galraro.data.user.model.ContentLanguage
import com.galraro.presentation.initialisation.view.OnboardingActivity
import com.wang.avi.AVLoadingIndicatorView
import kotlin.Unit
import kotlin.coroutines.Continuation

/**
 * Click handler bodies shared by many lists; [caseIndex] selects the body and
 * [first], [second] and [third] hold the values it works on.
 */
class ClickActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : suspend (CoroutineScope, View?) -> Unit {

    /**
     * Builds a fresh instance with the same three values and case for each call, then runs its
     * body at once with Unit as the result; the returned value is that same Unit, so callers
     * never see anything the body produced.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // start ignores the scope and the view. No case reads them, so the click's effect depends
        // only on first, second, third and caseIndex.
        start(scope, view, null)
    }

    /**
     * Four-argument form for callers with no continuation; it delegates with null in that slot,
     * and caseIndex still picks the body that invokeSuspend runs.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) : this(first, second, third, null, caseIndex)

    /**
     * Returns Unit for every caseIndex. For 0 through 28 the copy keeps the same case. Any other
     * index, say 35 or -1, builds the copy with caseIndex 29. invokeSuspend has no branch for 29,
     * so it runs its else body, the number-range click.
     */
    fun start(scope: CoroutineScope?, view: View?, continuation: Continuation<Any?>?): Any? {
        // The branches differ only in their local names, so the copy and the Unit result are the
        // same for whichever case is picked; the work itself happens only in invokeSuspend.
        when (caseIndex) {
            0 -> {
                val clickActionLambda = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u = Unit
                clickActionLambda.invokeSuspend(u)
                return u
            }
            1 -> {
                val clickActionLambda2 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u2 = Unit
                clickActionLambda2.invokeSuspend(u2)
                return u2
            }
            2 -> {
                val clickActionLambda3 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u3 = Unit
                clickActionLambda3.invokeSuspend(u3)
                return u3
            }
            3 -> {
                val clickActionLambda4 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u4 = Unit
                clickActionLambda4.invokeSuspend(u4)
                return u4
            }
            4 -> {
                val clickActionLambda5 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u5 = Unit
                clickActionLambda5.invokeSuspend(u5)
                return u5
            }
            5 -> {
                val clickActionLambda6 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u6 = Unit
                clickActionLambda6.invokeSuspend(u6)
                return u6
            }
            6 -> {
                val clickActionLambda7 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u7 = Unit
                clickActionLambda7.invokeSuspend(u7)
                return u7
            }
            7 -> {
                val clickActionLambda8 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u8 = Unit
                clickActionLambda8.invokeSuspend(u8)
                return u8
            }
            8 -> {
                val clickActionLambda9 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u9 = Unit
                clickActionLambda9.invokeSuspend(u9)
                return u9
            }
            9 -> {
                val clickActionLambda10 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u10 = Unit
                clickActionLambda10.invokeSuspend(u10)
                return u10
            }
            10 -> {
                val clickActionLambda11 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u11 = Unit
                clickActionLambda11.invokeSuspend(u11)
                return u11
            }
            11 -> {
                val clickActionLambda12 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u12 = Unit
                clickActionLambda12.invokeSuspend(u12)
                return u12
            }
            12 -> {
                val clickActionLambda13 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u13 = Unit
                clickActionLambda13.invokeSuspend(u13)
                return u13
            }
            13 -> {
                val clickActionLambda14 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u14 = Unit
                clickActionLambda14.invokeSuspend(u14)
                return u14
            }
            14 -> {
                val clickActionLambda15 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u15 = Unit
                clickActionLambda15.invokeSuspend(u15)
                return u15
            }
            15 -> {
                val clickActionLambda16 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u16 = Unit
                clickActionLambda16.invokeSuspend(u16)
                return u16
            }
            16 -> {
                val clickActionLambda17 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u17 = Unit
                clickActionLambda17.invokeSuspend(u17)
                return u17
            }
            17 -> {
                val clickActionLambda18 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u18 = Unit
                clickActionLambda18.invokeSuspend(u18)
                return u18
            }
            18 -> {
                val clickActionLambda19 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u19 = Unit
                clickActionLambda19.invokeSuspend(u19)
                return u19
            }
            19 -> {
                val clickActionLambda20 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u20 = Unit
                clickActionLambda20.invokeSuspend(u20)
                return u20
            }
            20 -> {
                val clickActionLambda21 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u21 = Unit
                clickActionLambda21.invokeSuspend(u21)
                return u21
            }
            21 -> {
                val clickActionLambda22 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u22 = Unit
                clickActionLambda22.invokeSuspend(u22)
                return u22
            }
            22 -> {
                val clickActionLambda23 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u23 = Unit
                clickActionLambda23.invokeSuspend(u23)
                return u23
            }
            23 -> {
                val clickActionLambda24 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u24 = Unit
                clickActionLambda24.invokeSuspend(u24)
                return u24
            }
            24 -> {
                val clickActionLambda25 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u25 = Unit
                clickActionLambda25.invokeSuspend(u25)
                return u25
            }
            25 -> {
                val clickActionLambda26 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u26 = Unit
                clickActionLambda26.invokeSuspend(u26)
                return u26
            }
            26 -> {
                val clickActionLambda27 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u27 = Unit
                clickActionLambda27.invokeSuspend(u27)
                return u27
            }
            27 -> {
                val clickActionLambda28 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u28 = Unit
                clickActionLambda28.invokeSuspend(u28)
                return u28
            }
            28 -> {
                val clickActionLambda29 = ClickActionLambda(first, second, third, continuation, caseIndex)
                val u29 = Unit
                clickActionLambda29.invokeSuspend(u29)
                return u29
            }
            else -> {
                // Unknown indices become 29 here instead of keeping caseIndex, so the copy's own
                // caseIndex field reads 29 even when this instance holds another value.
                val clickActionLambda30 = ClickActionLambda(first, second, third, continuation, 29)
                val u30 = Unit
                clickActionLambda30.invokeSuspend(u30)
                return u30
            }
        }
    }

    /**
     * Every case ends by returning Unit. Each case casts first, second and third to the types it
     * expects, so the values must be built in the order that case reads them or the cast throws.
     */
    fun invokeSuspend(result: Any?): Any? {
        // i holds the resource id that cases 3 and 4 pass to ContextCompat.getColor; it keeps this
        // starting value unless the follow button is selected, and no other case reads it.
        var i = 2131099770
        when (caseIndex) {
            0 -> {
                // Case 0 expects first to be an EpisodeAdapter, second its EpisodeViewHolder and
                // third a one-argument function that receives the episode.
                val episodeAdapter = first as EpisodeAdapter
                val episodeHolder = second as EpisodeViewHolder
                // A negative bindingAdapterPosition means the holder is not bound to an adapter
                // row, so the click is dropped before the list is indexed; List.get would throw
                // for a negative index.
                if (episodeHolder.bindingAdapterPosition < 0) return Unit
                val episode = episodeAdapter.episodes.get(episodeHolder.bindingAdapterPosition)
                // The checks run in order. A non-streamable episode only shows a toast. An
                // explicit one opens a dialog unless the adapter allows explicit content. Only an
                // episode that passes both reaches the callback in third.
                if (episode.allowStream == false) {
                    ViewUtils.showToast(R.string.episode_not_streamable, episodeHolder.itemView.context, 0)
                } else if (episode.isExplicit && !episodeAdapter.explicitAllowed) {
                    // The dialog gets the context of the binding's container view in each of its
                    // three context arguments.
                    val context = episodeHolder.binding.container.context
                    ViewHelpers.showExplicitContentDialog(context, "getContext(...)", context, context)
                } else {
                    (third as Function1<Any?, *>).invoke(episode)
                }
            }
            // Passes the profile at the holder's layoutPosition to the follow callback; first must
            // not be null here, unlike in case 2.
            1 -> {
                (first as FollowUserCallback).invoke((second as ProfileListAdapter).items.get((third as ProfileListViewHolder).layoutPosition))
            }
            2 -> {
                // Same lookup as case 1, but first may be null, and then the click does nothing.
                val function1 = first as Function1<Any?, *>?
                if (function1 != null) {
                    function1.invoke((second as ProfileListAdapter).items.get((third as ProfileListViewHolder).layoutPosition))
                }
            }
            3 -> {
                val itemBinding = (first as ProfileListViewHolder).binding
                // Clearing the listener first means further taps on this button do nothing until a
                // listener is set on it again.
                itemBinding.followButton.setOnClickListener(null)
                ViewUtils.show(itemBinding.followLoader, null)
                val profileListAdapter = second as ProfileListAdapter
                val context2 = profileListAdapter.context
                // The loader colour follows the current button state: a selected button switches i
                // to the second resource id, while an unselected one keeps the starting id.
                if (itemBinding.followButton.isSelected) {
                    i = 2131099768
                }
                itemBinding.followLoader.setIndicatorColor(androidx.core.content.ContextCompat.getColor(context2, i))
                // The label is emptied so that only the loader shows on the button.
                itemBinding.followButton.setText("")
                // The requested state is the opposite of the current one: a selected button sends
                // false and an unselected one sends true, together with the Profile held in third.
                profileListAdapter.onFollowToggle.invoke(third as Profile, !itemBinding.followButton.isSelected)
            }
            // Same steps as case 3, using ProfileViewHolder and ProfileAdapter in place of the
            // list variants, with the same colour choice and the same inverted follow state.
            4 -> {
                val itemBinding = (first as ProfileViewHolder).binding
                itemBinding.followButton.setOnClickListener(null)
                ViewUtils.show(itemBinding.followLoader, null)
                val profileAdapter = second as ProfileAdapter
                val context3 = profileAdapter.context
                if (itemBinding.followButton.isSelected) {
                    i = 2131099768
                }
                itemBinding.followLoader.setIndicatorColor(androidx.core.content.ContextCompat.getColor(context3, i))
                itemBinding.followButton.setText("")
                profileAdapter.onFollowToggle.invoke(third as Profile, !itemBinding.followButton.isSelected)
            }
            5 -> {
                // Single-choice selection: selectedPosition remembers the last chosen row so that
                // its chip can be redrawn when another one is picked.
                val optionAdapter = first as OptionAdapter
                val previousIndex = optionAdapter.selectedPosition
                // -1 means nothing was selected before; otherwise the old position is refreshed
                // before the new chip is marked selected.
                if (previousIndex != -1) {
                    optionAdapter.notifyItemChanged(previousIndex)
                }
                val chipViewHolder = second as ChipViewHolder
                // The new position is stored before the dispatcher runs, and the chip is marked
                // selected directly rather than by rebinding its row; the dispatcher receives the
                // option at that same position.
                optionAdapter.selectedPosition = chipViewHolder.layoutPosition
                chipViewHolder.binding.chip.setSelected(true)
                (third as ActionDispatcher).invoke(optionAdapter.list.get(chipViewHolder.layoutPosition))
            }
            6 -> {
                // first is the tag's TextView, second the OnboardingActivity and third the tag
                // string. isSelected is read before it is flipped, so a selected view removes the
                // tag and an unselected one adds it.
                val textView = first as TextView
                if (textView.isSelected) {
                    (second as OnboardingActivity).selectedTags.remove(third as String)
                } else {
                    (second as OnboardingActivity).selectedTags.add(third as String)
                }
                // Flipping last keeps the view's selected state in step with whether the tag is
                // now in selectedTags.
                textView.setSelected(!textView.isSelected)
            }
            7 -> {
                // Same toggle as case 6, but third is a ContentLanguage and the activity's items
                // collection holds the choices.
                val textView2 = first as TextView
                if (textView2.isSelected) {
                    (second as OnboardingActivity).items.remove(third as ContentLanguage)
                } else {
                    (second as OnboardingActivity).items.add(third as ContentLanguage)
                }
                textView2.setSelected(!textView2.isSelected)
            }
            8 -> {
                // Here the holder comes from third and the adapter from second; the option at the
                // holder's layoutPosition goes to the dispatcher in first.
                val optionViewHolder = third as OptionViewHolder
                (first as ActionDispatcher).invoke((second as OnboardingOptionAdapter).items.get(optionViewHolder.layoutPosition))
            }
            9 -> {
                // Multi-select capped by spanCount. A selected tag is always removed, and an
                // unselected one is added only while fewer than spanCount ids are selected. For
                // example, with spanCount 3 and three ids selected, tapping a fourth tag changes
                // nothing and the callback does not run.
                val tagSelectionAdapter = first as TagSelectionAdapter
                val frameLayoutViewHolder = second as FrameLayoutViewHolder
                val tag = tagSelectionAdapter.tags.get(frameLayoutViewHolder.layoutPosition)
                // Membership is decided by tag id in selectedIds, not by position, so the same tag
                // at another position would read as selected too.
                val contains = tagSelectionAdapter.selectedIds.contains(tag.id)
                val tagItemBinding = frameLayoutViewHolder.binding
                // third may be null. When it is present, it runs after each change to selectedIds
                // and to the icon, but not when the cap blocks an addition.
                val function0 = third as Function0<*>?
                if (contains) {
                    tagSelectionAdapter.selectedIds.remove(tag.id)
                    // Removing the id hides this row's selected icon, and adding one shows it, so
                    // only the clicked row's icon is updated.
                    ViewUtils.hide(tagItemBinding.selectedIcon as ImageView, null)
                    if (function0 != null) {
                        function0.invoke()
                    }
                } else if (tagSelectionAdapter.selectedIds.size < tagSelectionAdapter.spanCount) {
                    tagSelectionAdapter.selectedIds.add(tag.id)
                    ViewUtils.show(tagItemBinding.selectedIcon as ImageView, null)
                    if (function0 != null) {
                        function0.invoke()
                    }
                }
            }
            10 -> {
                (first as Function1<Any?, *>).invoke((second as LiveShowAdapter).shows.get((third as LiveShowViewHolder).layoutPosition))
            }
            11 -> {
                (first as Function1<Any?, *>).invoke((second as LiveShowAdapter).shows.get((third as LiveShowDateViewHolder).layoutPosition))
            }
            12 -> {
                // Cases 12 to 14 share this shape: the page at the holder's position goes to the
                // callback in third, and a null entry in pages is skipped without calling it.
                val page = (first as PageAdapter).pages.get((second as PlaylistRowViewHolder).layoutPosition)
                if (page != null) {
                    (third as Function1<Any?, *>).invoke(page)
                }
            }
            13 -> {
                val page2 = (first as PageAdapter).pages.get((second as PageCursor).layoutPosition)
                if (page2 != null) {
                    (third as Function1<Any?, *>).invoke(page2)
                }
            }
            14 -> {
                val page3 = (first as PageAdapter).pages.get((second as PageSmallViewHolder).layoutPosition)
                if (page3 != null) {
                    (third as Function1<Any?, *>).invoke(page3)
                }
            }
            15 -> {
                val fenriRixAdapter = second as FenriRixAdapter
                val profile = fenriRixAdapter.profiles.get((third as FenriRixViewHolder).layoutPosition)
                (first as ProfileClickCallback).invoke(profile)
                // The adapter is refreshed after the callback, so it is updated once the click has
                // been handled.
                fenriRixAdapter.notifyDataSetChanged()
            }
            16 -> {
                // Same as case 15: the profile at the holder's position goes to the callback, then
                // the whole adapter is refreshed.
                val fenriRixAdapter2 = second as FenriRixAdapter
                val profile2 = fenriRixAdapter2.profiles.get((third as FenriRixViewHolder).layoutPosition)
                (first as ProfileClickCallback).invoke(profile2)
                fenriRixAdapter2.notifyDataSetChanged()
            }
            17 -> {
                // A third copy of case 15, with the same order of callback first and refresh
                // second.
                val fenriRixAdapter3 = second as FenriRixAdapter
                val profile3 = fenriRixAdapter3.profiles.get((third as FenriRixViewHolder).layoutPosition)
                (first as ProfileClickCallback).invoke(profile3)
                fenriRixAdapter3.notifyDataSetChanged()
            }
            18 -> {
                val packageCostAdapter = first as PackageCostAdapter
                // showCost works as a one-time gate. It is set to false before the handler runs,
                // so while it stays false, later clicks on any row of this adapter do nothing.
                if (packageCostAdapter.showCost) {
                    packageCostAdapter.showCost = false
                    val packageCostViewHolder = second as PackageCostViewHolder
                    // The loader is shown and the price text is cleared, so the row shows the
                    // loader in place of a price.
                    ViewUtils.show(packageCostViewHolder.binding.loader as AVLoadingIndicatorView, null)
                    (packageCostViewHolder.binding.priceText as TextView).setText("")
                    // The cost is read at the holder's position after the row has been switched to
                    // the loader, and then handed to the ProductClickHandler.
                    val cost = packageCostAdapter.costs.get(packageCostViewHolder.layoutPosition)
                    (third as ProductClickHandler).invoke(cost)
                }
            }
            19 -> {
                (first as ArtistSelectionCallback).invoke((second as ArtistAdapter).profiles.get((third as ArtistViewHolder).layoutPosition - 1))
            }
            20 -> {
                // first may be null, and then the click does nothing; otherwise the function gets
                // the product at the holder's position.
                val function12 = first as Function1<Any?, *>?
                if (function12 != null) {
                    function12.invoke((second as PlayerImageAdapter).products.get((third as ArtworkViewHolder).layoutPosition))
                }
            }
            21 -> {
                // The visible sync icon picks the action. A visible download or re-download icon
                // runs second, a visible completed icon runs third, and if none of the three is
                // visible nothing runs. Download is checked first, so if both download icons show,
                // second still runs only once.
                val itemBinding = first as ItemBinding
                val syncDownload = (itemBinding.binding.syncLayout as GalleryItemBinding).syncDownload as ImageView
                if (!ViewUtils.isVisible(syncDownload)) {
                    val syncReDownload = (itemBinding.binding.syncLayout as GalleryItemBinding).syncReDownload as ImageView
                    if (!ViewUtils.isVisible(syncReDownload)) {
                        val syncCompleted = (itemBinding.binding.syncLayout as GalleryItemBinding).syncCompleted as ImageView
                        if (ViewUtils.isVisible(syncCompleted)) {
                            (third as Function0<*>).invoke()
                        }
                    } else {
                        (second as Function0<*>).invoke()
                    }
                } else {
                    (second as Function0<*>).invoke()
                }
            }
            22 -> {
                (first as AlarmItemAction).invoke((second as AlarmAdapter).alarms.get((third as AlarmViewHolder).layoutPosition))
            }
            23 -> {
                val alarmItemAction = first as AlarmItemAction?
                if (alarmItemAction != null) {
                    alarmItemAction.invoke((second as AlarmAdapter).alarms.get((third as AlarmViewHolder).layoutPosition))
                }
            }
            24 -> {
                // Unlike the other cases, the handler gets the position as a second argument,
                // together with the track at that position in the adapter's tracks.
                val tracks = (second as TrackListAdapter).tracks
                val addAlarmViewHolder = third as AddAlarmViewHolder
                val track = tracks.get(addAlarmViewHolder.layoutPosition)
                val position = addAlarmViewHolder.layoutPosition
                (first as UiActionHandler).invoke(track, position)
            }
            25 -> {
                (first as Function1<Any?, *>).invoke((second as AlbumAdapter).albums.get((third as AlbumItemViewHolder).layoutPosition))
            }
            26 -> {
                val function14 = first as Function1<Any?, *>?
                if (function14 != null) {
                    function14.invoke((second as AlbumAdapter).albums.get((third as AlbumItemViewHolder).layoutPosition))
                }
            }
            27 -> {
                // Takes the message at the holder's layoutPosition from the MessageAdapter and
                // passes it to the handler in third.
                val message = (first as MessageAdapter).messages.get((second as MessageViewHolder).layoutPosition)
                (third as MessageClickHandler).invoke(message)
            }
            28 -> {
                // Follows case 0 step for step, with chapters in place of episodes. It checks the
                // bound position, shows the toast for a non-streamable chapter, shows the explicit
                // dialog unless allowExplicit is set, and only then calls the
                // AudiobookEventHandler.
                val audiobookChapterAdapter = first as AudiobookChapterAdapter
                val chapterViewHolder = second as ChapterViewHolder
                if (chapterViewHolder.bindingAdapterPosition < 0) return Unit
                val audiobookChapter = audiobookChapterAdapter.chapters.get(chapterViewHolder.bindingAdapterPosition)
                if (audiobookChapter.allowStream == false) {
                    ViewUtils.showToast(R.string.audiobook_chapter_not_streamable, chapterViewHolder.itemView.context, 0)
                } else if (audiobookChapter.isExplicit && !audiobookChapterAdapter.allowExplicit) {
                    val context4 = chapterViewHolder.binding.container.context
                    ViewHelpers.showExplicitContentDialog(context4, "getContext(...)", context4, context4)
                } else {
                    (third as AudiobookEventHandler).invoke(audiobookChapter)
                }
            }
            else -> {
                // Reached for caseIndex 29 and, through start, for any index outside 0 to 28.
                // first must be a one-argument function that takes the computed value.
                val numberRangeAdapter = second as NumberRangeAdapter
                val minIndex = numberRangeAdapter.minIndex
                // The value is the holder's position times step plus minValue, as the row shows it;
                // for example, position 3 with step 10 and minValue 40 gives 70.
                val value = (third as SearchItemViewHolder).layoutPosition * numberRangeAdapter.step + numberRangeAdapter.minValue
                (first as Function1<Any?, *>).invoke(value)
            }
        }
        // Cases that return early return the same Unit, so callers get Unit from every path
        // whatever the case did.
        return Unit
    }
}
