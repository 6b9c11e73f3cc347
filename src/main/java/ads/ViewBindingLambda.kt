/*
 * Turns one function object into one of many deferred actions: invoke branches on kind, casts
 * target to the type that branch expects, and returns what that branch builds. Most branches
 * inflate a layout and assemble a generated view binding. A few fetch a component from the
 * application's applicationComponent or open an EncryptedPreferences store. The rest run a one-off
 * side effect such as pausing playback, adjusting a margin or width, or requesting the next page
 * of results. Every binding branch follows the same steps: inflate with no parent, look up each
 * required child by ID in a fixed order, stop at the first absent one, and throw a
 * NullPointerException that names that ID's resource entry. Nothing is cached between calls, so
 * each invoke of a binding branch inflates a new view tree.
 */
package ads

import com.galraro.R
import app.ui2.ConfirmationDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.galraro.application.TunedApplication
import com.galraro.presentation.alarm.view.AlarmActivity
import com.galraro.presentation.reward.view.MessageActivity
import com.galraro.presentation.reward.view.RewardActivity
import com.galraro.presentation.reward.view.RewardView
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import com.galraro.presentation.rewardoffline.view.RewardOfflineCompleteActivity
import com.galraro.presentation.search.view.AdvancedSongSearchActivity
import com.galraro.service.auto.misc.AndroidAutoLocalUriContentProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.galraro.service.music.MusicPlayerServiceImpl
import com.wang.avi.AVLoadingIndicatorView

import databinding.ActivityAlarmBinding
import databinding.ActivityMessagesBinding
import databinding.ActivityRewardBinding
import databinding.ActivityRewardOfflineOnlyBinding
import databinding.ActivityRewardOfflineOnlyCompleteBinding
import databinding.ActivitySearchBinding
import databinding.DialogAdBinding
import databinding.DialogButtonBinding
import databinding.DialogButtonTextBinding
import databinding.DialogDetailBinding
import databinding.DialogHeaderAlbumBinding
import databinding.DialogImageBinding
import databinding.DialogImageItemBinding
import databinding.DialogItemDetailBinding
import databinding.DialogItemTextBinding
import databinding.DialogListBinding
import databinding.DialogListDetailBinding
import databinding.DialogListItemBinding
import databinding.DialogListItemVideoBinding
import databinding.DialogPlaylistPickerBinding
import databinding.ViewAppBarBinding

import app.album.dialog.AlbumItemViewHolder
import app.bottomsheet.AddProductSearchView
import app.bottomsheet.AddProductSheetView
import app.bottomsheet.AddToPlaylistDialog
import app.bottomsheet.GdprConsentDialog
import app.bottomsheet.PlaybackSpeedDialog
import app.bottomsheet.VideoPlaylistDialog
import app.resources.ResourceUtils as DimensionUtils
import app.helpers.ViewUtils as Extensions
import layout.ViewSizeUtils
import app.dranera.PlaybackController
import app.audiobook2.PlayerCardHolder
import app.playlist.picker.SearchResultsHandler
import app.profile.ui.PlaylistsView
import app.secureprefs.EncryptedPreferences
import app.helpers.ViewUtils

// Lazily builds the view binding, dependency or paging step selected by [kind] for [target].
class ViewBindingLambda(val target: Any, val kind: Int) : () -> Any {
    /**
     * Returns Any because the branches return different kinds of values: a binding object, an
     * application component, an EncryptedPreferences instance, or kotlin.Unit for the side-effect
     * branches. target is cast with `as` in every branch, so a kind paired with the wrong target
     * type fails with ClassCastException before any work is done. Binding branches never return
     * null: they either return a fully populated binding or throw.
     */
    override fun invoke(): Any {
        // Kinds 0 through 28 each have their own branch. Any other value, negative ones included,
        // falls to the else branch, which treats target as an AddToPlaylistDialog.
        when (kind) {
            0 -> {
                // With a null parent and attachToRoot false, inflate returns the new layout's root
                // view detached from any hierarchy. No parent is available to resolve the XML
                // root's layout_* attributes against, so those attributes are not applied here.
                val view = (target as CompanionAdDialog).layoutInflater.inflate(2131558522, null, false)
                // The starting value covers the one failure path that never assigns missingId: the
                // final presence check of this same ID. Every earlier failed lookup overwrites it
                // in its own else branch before the throw is reached.
                var missingId = 2131364262
                val bannerLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131361876)
                if (bannerLayout != null) {
                    val bigDisplayPlaceholder = ViewBindings.findChildViewById<FrameLayout>(view, 2131361877)
                    if (bigDisplayPlaceholder != null) {
                        val bigDisplay = ViewBindings.findChildViewById<PlayerView>(view, 2131361879)
                        if (bigDisplay != null) {
                            val bigDisplayContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131361886)
                            if (bigDisplayContainer != null) {
                                val close = ViewBindings.findChildViewById<ImageView>(view, 2131362136)
                                if (close != null) {
                                    // This child must exist for the binding to be built, but no
                                    // reference to it is kept or passed to the binding
                                    // constructor.
                                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362710) != null) {
                                        val contentText = ViewBindings.findChildViewById<ImageView>(view, 2131362764)
                                        if (contentText != null) {
                                            // The cast comes after five successful lookups, so a
                                            // layout whose root is not a LinearLayout throws
                                            // ClassCastException here rather than the missing-view
                                            // NullPointerException.
                                            val nieLinearLayout = view as LinearLayout
                                            val top = ViewBindings.findChildViewById<LinearLayout>(view, 2131363060)
                                            if (top != null) {
                                                val text = ViewBindings.findChildViewById<TextView>(view, 2131364018)
                                                if (text != null) {
                                                    val title = ViewBindings.findChildViewById<TextView>(view, 2131364148)
                                                    if (title != null) {
                                                        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131364149)
                                                        if (titleText != null) {
                                                            if (ViewBindings.findChildViewById<TextView>(view, 2131364262) != null) {
                                                                // The root is passed in two constructor positions,
                                                                // once as the binding root and once for another
                                                                // field. The ID checked just above is required but
                                                                // not passed.
                                                                return DialogAdBinding(nieLinearLayout, bannerLayout, bigDisplayPlaceholder, bigDisplay, bigDisplayContainer, close, contentText, nieLinearLayout, top, text, title, titleText)
                                                            }
                                                        } else {
                                                            missingId = 2131364149
                                                        }
                                                    } else {
                                                        missingId = 2131364148
                                                    }
                                                } else {
                                                    missingId = 2131364018
                                                }
                                            } else {
                                                missingId = 2131363060
                                            }
                                        } else {
                                            missingId = 2131362764
                                        }
                                    } else {
                                        missingId = 2131362710
                                    }
                                } else {
                                    missingId = 2131362136
                                }
                            } else {
                                missingId = 2131361886
                            }
                        } else {
                            missingId = 2131361879
                        }
                    } else {
                        missingId = 2131361877
                    }
                } else {
                    missingId = 2131361876
                }
                // getResourceName returns the resource's full "package:type/entry" name, so the
                // message names the layout entry instead of a bare integer. If the ID is not a
                // known resource, this call throws Resources.NotFoundException instead of reaching
                // the throw below.
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            1 -> {
                // Only one child is required here. Its lookup happens before the root cast, so a
                // missing button is reported even when the root type would also be wrong.
                val view = (target as LoadingDialog).layoutInflater.inflate(2131558539, null, false)
                val btnNo = ViewBindings.findChildViewById<Button>(view, 2131362175)
                if (btnNo == null) {
                    val missingResourceName = view.resources.getResourceName(2131362175)
                    throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
                }
                val nieLinearLayout = view as LinearLayout
                return DialogButtonBinding(nieLinearLayout, btnNo)
            }
            2 -> {
                // This branch sets missingId just before each lookup rather than in else branches.
                // After any failed lookup, missingId already holds the ID that was not found.
                val view = (target as ImageDialog).layoutInflater.inflate(2131558540, null, false)
                var missingId = 2131362791
                val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362791)
                if (imageView != null) {
                    // Once the image view has been found, a failure from here on can only be the
                    // loader, so missingId moves to the loader's ID before that lookup.
                    missingId = 2131363169
                    val loader = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131363169)
                    if (loader != null) {
                        // Here the root is cast to FrameLayout, not LinearLayout. The cast runs
                        // only after both children have been found.
                        return DialogImageBinding(view as FrameLayout, imageView, loader)
                    }
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            3 -> {
                // missingId has no initial value. Kotlin accepts the read below because every path
                // that reaches the throw assigns it first. Example: button found and image found,
                // but the view for 2131363013 absent, so missingId is 2131363013 from the line
                // just before that lookup.
                val view = (target as LoadingDialog).layoutInflater.inflate(2131558543, null, false)
                val btnNo = ViewBindings.findChildViewById<Button>(view, 2131362150)
                var missingId: Int
                if (btnNo != null) {
                    val nieLinearLayout = view as LinearLayout
                    // This image ID must be present but is not kept. The same ID is also required,
                    // and likewise not kept, in the branches for kinds 4, 6 and 7, which inflate
                    // other layouts.
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362643) != null) {
                        missingId = 2131363013
                        val success = ViewBindings.findChildViewById<LinearLayout>(view, 2131363013)
                        if (success != null) {
                            missingId = 2131364193
                            val text = ViewBindings.findChildViewById<TextView>(view, 2131364193)
                            if (text != null) {
                                // The binding takes the root, the button, the success container
                                // and the text view. The image checked above is not among them.
                                return DialogButtonTextBinding(nieLinearLayout, btnNo, success, text)
                            }
                        }
                    } else {
                        missingId = 2131362643
                    }
                } else {
                    missingId = 2131362150
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            4 -> {
                // The branch mixes two styles: else branches record the early failures, while the
                // last two lookups are covered by the initial value and by an assignment just
                // before the title lookup.
                val view = (target as LoadingDialog).layoutInflater.inflate(2131558547, null, false)
                // The initial value covers the case where the position text view is absent, since
                // that failure has no else branch of its own.
                var missingId = 2131364033
                val btnNo = ViewBindings.findChildViewById<Button>(view, 2131362108)
                if (btnNo != null) {
                    val nieLinearLayout = view as LinearLayout
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362643) != null) {
                        val image = ViewBindings.findChildViewById<ImageView>(view, 2131362738)
                        if (image != null) {
                            val name = ViewBindings.findChildViewById<TextView>(view, 2131363525)
                            if (name != null) {
                                val position = ViewBindings.findChildViewById<TextView>(view, 2131364033)
                                if (position != null) {
                                    // From here on, only a missing title can reach the throw.
                                    missingId = 2131364096
                                    val title = ViewBindings.findChildViewById<TextView>(view, 2131364096)
                                    if (title != null) {
                                        return DialogDetailBinding(nieLinearLayout, btnNo, image, name, position, title)
                                    }
                                }
                            } else {
                                missingId = 2131363525
                            }
                        } else {
                            missingId = 2131362738
                        }
                    } else {
                        missingId = 2131362643
                    }
                } else {
                    missingId = 2131362108
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            5 -> {
                // Uses NowPlayingDialog as the target. The first lookup records its own failure in
                // an else branch, and every later lookup sets missingId just before it runs.
                val view = (target as NowPlayingDialog).layoutInflater.inflate(2131558548, null, false)
                // The initial value covers a failed presence check of 2131362738, which has no
                // else branch.
                var missingId = 2131362738
                val createNewAlarm = ViewBindings.findChildViewById<ImageView>(view, 2131362004)
                if (createNewAlarm != null) {
                    // Required but not kept. The binding receives only the views assigned to local
                    // variables.
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362738) != null) {
                        missingId = 2131362875
                        val titleBar = ViewBindings.findChildViewById<FrameLayout>(view, 2131362875)
                        if (titleBar != null) {
                            // The root is cast only after the title bar is found, so a wrong root
                            // type surfaces after the first three lookups have succeeded.
                            val nieLinearLayout = view as LinearLayout
                            missingId = 2131363519
                            val albumArtImage = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131363519)
                            if (albumArtImage != null) {
                                missingId = 2131363520
                                val albumDescription = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131363520)
                                if (albumDescription != null) {
                                    missingId = 2131363521
                                    val albumName = ViewBindings.findChildViewById<TextView>(view, 2131363521)
                                    if (albumName != null) {
                                        missingId = 2131363564
                                        val backdrop = ViewBindings.findChildViewById<ImageView>(view, 2131363564)
                                        if (backdrop != null) {
                                            missingId = 2131364438
                                            val loaderFadeOut = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131364438)
                                            if (loaderFadeOut != null) {
                                                // Eight values go to the constructor: the root plus
                                                // seven children, in this order. Two of them are
                                                // ShapeableImageView lookups.
                                                return DialogHeaderAlbumBinding(nieLinearLayout, createNewAlarm, titleBar, albumArtImage, albumDescription, albumName, backdrop, loaderFadeOut)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingId = 2131362004
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            6 -> {
                // The initial value covers a missing song loader, because that lookup has no else
                // branch. The two lookups after it set their own IDs just before running.
                val view = (target as LoadingDialog).layoutInflater.inflate(2131558549, null, false)
                var missingId = 2131363487
                val position = ViewBindings.findChildViewById<TextView>(view, 2131362055)
                if (position != null) {
                    val btnNo = ViewBindings.findChildViewById<Button>(view, 2131362157)
                    if (btnNo != null) {
                        val nieLinearLayout = view as LinearLayout
                        val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362468)
                        if (container != null) {
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131362643) != null) {
                                val song = ViewBindings.findChildViewById<LinearLayout>(view, 2131362995)
                                if (song != null) {
                                    val songLoader = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131363487)
                                    if (songLoader != null) {
                                        missingId = 2131364037
                                        val songName = ViewBindings.findChildViewById<TextView>(view, 2131364037)
                                        if (songName != null) {
                                            missingId = 2131364087
                                            // The last text view must exist but is not passed to
                                            // the binding.
                                            if (ViewBindings.findChildViewById<TextView>(view, 2131364087) != null) {
                                                // The constructor order (root, then the text view
                                                // found at 2131362055, then the button) differs from
                                                // the order in which the views were looked up. Any
                                                // change to the constructor signature has to keep
                                                // this mapping.
                                                return DialogItemDetailBinding(nieLinearLayout, position, btnNo, container, song, songLoader, songName)
                                            }
                                        }
                                    }
                                } else {
                                    missingId = 2131362995
                                }
                            } else {
                                missingId = 2131362643
                            }
                        } else {
                            missingId = 2131362468
                        }
                    } else {
                        missingId = 2131362157
                    }
                } else {
                    missingId = 2131362055
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            7 -> {
                // A shorter form of the kind 3 branch: the button, the shared image ID, and one
                // title text view. missingId is assigned on every failure path before the throw
                // reads it.
                val view = (target as LoadingDialog).layoutInflater.inflate(2131558550, null, false)
                val btnNo = ViewBindings.findChildViewById<Button>(view, 2131362131)
                var missingId: Int
                if (btnNo != null) {
                    val nieLinearLayout = view as LinearLayout
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362643) != null) {
                        missingId = 2131363914
                        val title = ViewBindings.findChildViewById<TextView>(view, 2131363914)
                        if (title != null) {
                            return DialogItemTextBinding(nieLinearLayout, btnNo, title)
                        }
                    } else {
                        missingId = 2131362643
                    }
                } else {
                    missingId = 2131362131
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            8 -> {
                // The root is cast to FrameLayout before any lookup, so a layout with a different
                // root type fails at once with ClassCastException.
                val view = (target as InfoDialog).layoutInflater.inflate(2131558552, null, false)
                var missingId = 2131362989
                val nieFrameLayout = view as FrameLayout
                // The local named close is an ImageView found at 2131362738. Its name does not
                // match the ID that other branches use for images or search buttons.
                val close = ViewBindings.findChildViewById<ImageView>(view, 2131362738)
                if (close != null) {
                    val container = ViewBindings.findChildViewById<LinearLayout>(view, 2131362989)
                    if (container != null) {
                        val text = ViewBindings.findChildViewById<TextView>(view, 2131364262)
                        if (text != null) {
                            // As in kind 0, the root is passed in two constructor positions.
                            return DialogListBinding(nieFrameLayout, nieFrameLayout, close, container, text)
                        }
                        // Reached only when the container was found but the text view was not. A
                        // missing container leaves missingId at its initial value, which is the
                        // container's ID.
                        missingId = 2131364262
                    }
                } else {
                    missingId = 2131362738
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            9 -> {
                // Targets ConfirmationDialog. The first two lookups record failures in else
                // branches, and later lookups pre-assign missingId, except the last, which assigns
                // it after failing.
                val view = (target as ConfirmationDialog).layoutInflater.inflate(2131558551, null, false)
                var missingId = 2131362989
                // Required but not kept by the binding.
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362286) != null) {
                    val completedFilled = ViewBindings.findChildViewById<FrameLayout>(view, 2131362452)
                    if (completedFilled != null) {
                        val nieFrameLayout = view as FrameLayout
                        val container = ViewBindings.findChildViewById<LinearLayout>(view, 2131362989)
                        if (container != null) {
                            missingId = 2131363371
                            val loader = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131363371)
                            if (loader != null) {
                                missingId = 2131364002
                                val position = ViewBindings.findChildViewById<TextView>(view, 2131364002)
                                if (position != null) {
                                    missingId = 2131364014
                                    val subtitle = ViewBindings.findChildViewById<TextView>(view, 2131364014)
                                    if (subtitle != null) {
                                        missingId = 2131364041
                                        val title = ViewBindings.findChildViewById<TextView>(view, 2131364041)
                                        if (title != null) {
                                            // The type text view is looked up last. If it is
                                            // missing, missingId is set just below, because no
                                            // pre-assignment covers it.
                                            val type = ViewBindings.findChildViewById<TextView>(view, 2131364262)
                                            if (type != null) {
                                                // The root again appears twice: first as the binding
                                                // root, and third after completedFilled.
                                                return DialogListItemBinding(nieFrameLayout, completedFilled, nieFrameLayout, container, loader, position, subtitle, title, type)
                                            }
                                            missingId = 2131364262
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        missingId = 2131362452
                    }
                } else {
                    missingId = 2131362286
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            10 -> {
                // Not a binding: returns the auto component from the application. The !! throws a
                // NullPointerException if the provider has no Context yet, as is the case for a
                // ContentProvider before it is attached.
                val context = (target as AndroidAutoLocalUriContentProvider).context!!
                // The cast requires the application object to be a TunedApplication. Any other
                // Application subclass causes a ClassCastException here.
                val uriContextServiceComponent = (context.applicationContext as TunedApplication).applicationComponent.autoComponent()
                return uriContextServiceComponent
            }
            11 -> {
                // A FirebaseMessagingService is a Service and therefore a Context, so the target
                // can be used directly as the Context.
                val context: Context = target as FirebaseMessagingService
                // The store name is the app's package name with "_notifications" appended. For
                // example, a package "a.b" gives "a.b_notifications", so the store stays specific
                // to the app.
                return EncryptedPreferences(context, context.packageName + "_notifications")
            }
            12 -> {
                // Targets AlarmActivity and returns an ActivityAlarmBinding. Each lookup sets
                // missingId just before it runs, so the ID in the exception always matches the
                // lookup that failed.
                val view = (target as AlarmActivity).layoutInflater.inflate(2131558430, null, false)
                var missingId = 2131362868
                // This LinearLayout must exist but is not kept. Its ID is also the initial value
                // of missingId.
                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362868) != null) {
                    missingId = 2131362897
                    val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362897)
                    if (contentLayout != null) {
                        missingId = 2131363555
                        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131363555)
                        if (recycler != null) {
                            missingId = 2131363959
                            val appBar = ViewBindings.findChildViewById<View>(view, 2131363959)
                            if (appBar != null) {
                                // The included app bar is found as a plain View and then turned
                                // into its own nested binding. If that binding's children are
                                // missing, bind throws its own exception before this branch's
                                // throw is reached.
                                val binding = ViewAppBarBinding.bind(appBar)
                                // The root must be a CoordinatorLayout. The cast runs only after
                                // every lookup has succeeded.
                                return ActivityAlarmBinding(view as CoordinatorLayout, contentLayout, recycler, binding)
                            }
                        }
                    }
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            13 -> {
                // A side-effect branch that returns Unit: it pauses playback, stops any fade in
                // progress and restores the volume.
                val service = target as MusicPlayerServiceImpl
                // The service's own playbackController is passed in together with a fixed code and
                // two false flags. Their meaning is defined by PlaybackController.pause.
                PlaybackController.pause(7, service.playbackController, false, false)
                // The safe call skips cancel when no fade animator exists, so this branch also
                // works when no fade was ever started.
                service.fadeAnimator?.cancel()
                // The player's volume is set to the stored fadeVolume after the fade is cancelled,
                // so within this branch that value is the last write to the volume.
                service.currentPlayer.setVolume(service.fadeVolume)
                return kotlin.Unit
            }
            14 -> {
                // Adjusts a single margin on the album name inside an already bound view holder,
                // and returns Unit.
                val albumViewHolder = target as AlbumItemViewHolder
                val albumName = albumViewHolder.binding.albumName
                // The cast assumes the parent supplies MarginLayoutParams. With any other params
                // type it throws ClassCastException.
                val image = albumName.layoutParams as ViewGroup.MarginLayoutParams
                val resources = albumViewHolder.itemView.resources
                // The 16 is a dp value turned into pixels with the item view's resources, so the
                // margin follows the screen density.
                image.setMarginEnd(Extensions.dpToPx(resources, 16))
                // Writing the params back through the setter asks the view to lay itself out
                // again. Changing the margin on the existing params object alone would not do
                // that.
                albumName.layoutParams = image
                return kotlin.Unit
            }
            15 -> {
                // Loads the next page of the profile's playlists, but only when no page source is
                // active.
                val presenter = (target as PlaylistsView).presenter
                // pageSource acts as the in-flight marker. While it is non-null, repeated calls,
                // for example from repeated scroll-to-end events, change nothing.
                if (presenter.pageSource == null) {
                    // The step is fixed at 10. Example: a page value of 0 becomes 10 before the
                    // load starts, and a second load (after pageSource clears) takes it to 20.
                    presenter.page += 10
                    // pageSource is assigned before subscribeToPages runs, so the guard above
                    // already blocks re-entry by the time the subscription starts.
                    presenter.pageSource = presenter.loadPage(presenter.profileId)
                    presenter.pageSubscription = presenter.subscribeToPages()
                }
                return kotlin.Unit
            }
            16 -> {
                // Targets MessageActivity. Early failures are recorded in else branches, and later
                // lookups pre-assign missingId. The initial value covers a missing app bar.
                val view = (target as MessageActivity).layoutInflater.inflate(2131558459, null, false)
                var missingId = 2131363961
                val close = ViewBindings.findChildViewById<Button>(view, 2131362103)
                if (close != null) {
                    val contentNieFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362453)
                    if (contentNieFrameLayout != null) {
                        val emptyLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362568)
                        if (emptyLayout != null) {
                            val loader = ViewBindings.findChildViewById<ImageView>(view, 2131362725)
                            if (loader != null) {
                                val appBar = ViewBindings.findChildViewById<View>(view, 2131363961)
                                if (appBar != null) {
                                    // The nested app bar binding is built before the date, time
                                    // and placeholder lookups. If the app bar's own children are
                                    // missing, that surfaces first.
                                    val binding = ViewAppBarBinding.bind(appBar)
                                    missingId = 2131364003
                                    val date = ViewBindings.findChildViewById<TextView>(view, 2131364003)
                                    if (date != null) {
                                        missingId = 2131364030
                                        val time = ViewBindings.findChildViewById<TextView>(view, 2131364030)
                                        if (time != null) {
                                            val title = ViewBindings.findChildViewById<TextView>(view, 2131364262)
                                            if (title != null) {
                                                // Only the placeholder lookup remains. A failure of
                                                // the title lookup sets its own ID in the else
                                                // branch below.
                                                missingId = 2131364280
                                                val txtHistoryPlaceholder = ViewBindings.findChildViewById<TextView>(view, 2131364280)
                                                if (txtHistoryPlaceholder != null) {
                                                    // Ten values, with the root cast to
                                                    // CoordinatorLayout here. The nested app bar binding
                                                    // sits between the loader and the date view.
                                                    return ActivityMessagesBinding(view as CoordinatorLayout, close, contentNieFrameLayout, emptyLayout, loader, binding, date, time, title, txtHistoryPlaceholder)
                                                }
                                            } else {
                                                missingId = 2131364262
                                            }
                                        }
                                    }
                                }
                            } else {
                                missingId = 2131362725
                            }
                        } else {
                            missingId = 2131362568
                        }
                    } else {
                        missingId = 2131362453
                    }
                } else {
                    missingId = 2131362103
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            17 -> {
                // Targets RewardActivity. The binding needs a RewardView and the included app bar.
                // The initial value covers a missing app bar.
                val view = (target as RewardActivity).layoutInflater.inflate(2131558482, null, false)
                var missingId = 2131363961
                // The lookup is typed as RewardView. A view with this ID of another type would
                // fail at the typed assignment rather than being reported as missing.
                val rewardView = ViewBindings.findChildViewById<RewardView>(view, 2131363571)
                if (rewardView != null) {
                    val appBar = ViewBindings.findChildViewById<View>(view, 2131363961)
                    if (appBar != null) {
                        val binding = ViewAppBarBinding.bind(appBar)
                        // Root cast to CoordinatorLayout, then the reward view and the nested app
                        // bar binding.
                        return ActivityRewardBinding(view as CoordinatorLayout, rewardView, binding)
                    }
                } else {
                    missingId = 2131363571
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            18 -> {
                // Loads the next page of rewards, with the same guard as kind 15 but a step of
                // pageSize instead of a fixed 10.
                val presenter = (target as RewardView).presenter
                if (presenter.loadRequest == null) {
                    // Example: a page value of 20 with a pageSize of 20 becomes 40 before
                    // fetchPage runs. No page advance happens while loadRequest is non-null.
                    presenter.page += presenter.pageSize
                    presenter.loadRequest = presenter.fetchPage()
                    // loadRequest is set before subscribePage is called, matching the order used
                    // in kind 15.
                    presenter.loadDisposable = presenter.subscribePage()
                }
                return kotlin.Unit
            }
            19 -> {
                // Shows the indicator, then sizes the bottom navigation list against the album art
                // and gives it a faded left edge. Returns Unit.
                val viewHolder = target as PlayerCardHolder
                // The extra arguments, null and 3, are passed through to ViewUtils.show unchanged.
                ViewUtils.show(viewHolder.binding.indicatorView, null, 3)
                val binding = viewHolder.binding
                // measure(0, 0) passes MeasureSpecs with mode UNSPECIFIED, so the album art
                // reports its desired size even if it has not been laid out yet.
                binding.albumArt.measure(0, 0)
                val recycler = binding.bottomNavigationRecycler
                val measuredWidth = binding.albumArt.measuredWidth
                val root = binding.root
                val context = root.context
                // The list's width is the album art's measured width minus one content_side_margin
                // in pixels. Example: 300 px measured with a 16 px margin gives 284 px.
                ViewSizeUtils.setWidth(recycler, measuredWidth - DimensionUtils.dimenPx(R.dimen.content_side_margin, context))
                // The left fading edge is enabled here, and its length is set to the same
                // content_side_margin that was subtracted from the width above.
                recycler.setLeftFadingEdgeEnabled(true)
                val rootContext = root.context
                recycler.setFadingEdgeLength(DimensionUtils.dimenPx(R.dimen.content_side_margin, rootContext))
                return kotlin.Unit
            }
            20 -> {
                // target only has to be some Context. Its application context supplies the
                // component, so an Activity, a Service or the application itself all work.
                val applicationContext = (target as Context).applicationContext
                // Same pattern as kind 10, but it returns the navigation component and does not
                // need a ContentProvider. A non-TunedApplication application causes a
                // ClassCastException.
                val uriContextServiceComponent = (applicationContext as TunedApplication).applicationComponent.navigationComponent()
                return uriContextServiceComponent
            }
            21 -> {
                // Targets RewardOfflineActivity. The initial value covers a missing text view at
                // 2131364033, and the last three lookups pre-assign their IDs.
                val view = (target as RewardOfflineActivity).layoutInflater.inflate(2131558484, null, false)
                var missingId = 2131364033
                val receiveVoucher = ViewBindings.findChildViewById<Button>(view, 2131362127)
                if (receiveVoucher != null) {
                    val redeemCompletedHistory = ViewBindings.findChildViewById<Button>(view, 2131362128)
                    if (redeemCompletedHistory != null) {
                        val redeemCompletedOnline = ViewBindings.findChildViewById<Button>(view, 2131362129)
                        if (redeemCompletedOnline != null) {
                            val image = ViewBindings.findChildViewById<ImageView>(view, 2131362738)
                            if (image != null) {
                                // Required but not passed to the binding.
                                if (ViewBindings.findChildViewById<ImageView>(view, 2131362753) != null) {
                                    val mainNieLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362989)
                                    if (mainNieLinearLayout != null) {
                                        val nieLinearLayout2 = ViewBindings.findChildViewById<LinearLayout>(view, 2131363165)
                                        if (nieLinearLayout2 != null) {
                                            val text = ViewBindings.findChildViewById<TextView>(view, 2131364033)
                                            if (text != null) {
                                                val titleText = ViewBindings.findChildViewById<TextView>(view, 2131364262)
                                                if (titleText != null) {
                                                    // From this point, each LinearLayout lookup records
                                                    // its ID beforehand.
                                                    missingId = 2131364453
                                                    val tredeemM = ViewBindings.findChildViewById<LinearLayout>(view, 2131364453)
                                                    if (tredeemM != null) {
                                                        missingId = 2131364454
                                                        val tredeemW = ViewBindings.findChildViewById<LinearLayout>(view, 2131364454)
                                                        if (tredeemW != null) {
                                                            missingId = 2131364455
                                                            // The last LinearLayout must be present but is not
                                                            // kept. The binding receives only the first two.
                                                            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131364455) != null) {
                                                                // The root here is a ConstraintLayout, and the
                                                                // binding takes eleven values.
                                                                return ActivityRewardOfflineOnlyBinding(view as ConstraintLayout, receiveVoucher, redeemCompletedHistory, redeemCompletedOnline, image, mainNieLinearLayout, nieLinearLayout2, text, titleText, tredeemM, tredeemW)
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    missingId = 2131364262
                                                }
                                            }
                                        } else {
                                            missingId = 2131363165
                                        }
                                    } else {
                                        missingId = 2131362989
                                    }
                                } else {
                                    missingId = 2131362753
                                }
                            } else {
                                missingId = 2131362738
                            }
                        } else {
                            missingId = 2131362129
                        }
                    } else {
                        missingId = 2131362128
                    }
                } else {
                    missingId = 2131362127
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            22 -> {
                // Targets RewardOfflineCompleteActivity. Three of the seven checked children are
                // only checked for presence. The initial value covers the final one.
                val view = (target as RewardOfflineCompleteActivity).layoutInflater.inflate(2131558485, null, false)
                var missingId = 2131364262
                val redeem = ViewBindings.findChildViewById<Button>(view, 2131362120)
                if (redeem != null) {
                    val image = ViewBindings.findChildViewById<ImageView>(view, 2131362761)
                    if (image != null) {
                        // This text view and the next one must both exist, but neither is passed
                        // to the binding.
                        if (ViewBindings.findChildViewById<TextView>(view, 2131364034) != null) {
                            if (ViewBindings.findChildViewById<TextView>(view, 2131364035) != null) {
                                val text = ViewBindings.findChildViewById<TextView>(view, 2131364045)
                                if (text != null) {
                                    val timestamp = ViewBindings.findChildViewById<TextView>(view, 2131364085)
                                    if (timestamp != null) {
                                        // The final presence check. The ID it checks is the
                                        // initial value of missingId, so this failure needs no
                                        // assignment of its own.
                                        if (ViewBindings.findChildViewById<TextView>(view, 2131364262) != null) {
                                            // Only the redeem button, the image and two text views
                                            // reach the binding, in addition to the
                                            // ConstraintLayout root.
                                            return ActivityRewardOfflineOnlyCompleteBinding(view as ConstraintLayout, redeem, image, text, timestamp)
                                        }
                                    } else {
                                        missingId = 2131364085
                                    }
                                } else {
                                    missingId = 2131364045
                                }
                            } else {
                                missingId = 2131364035
                            }
                        } else {
                            missingId = 2131364034
                        }
                    } else {
                        missingId = 2131362761
                    }
                } else {
                    missingId = 2131362120
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            23 -> {
                // The longest chain in this method: fifteen lookups, each preceded by setting
                // missingId to its own ID. Whichever lookup fails first is exactly the one
                // reported.
                val view = (target as AdvancedSongSearchActivity).layoutInflater.inflate(2131558428, null, false)
                var missingId = 2131362111
                val btnSearch = ViewBindings.findChildViewById<Button>(view, 2131362111)
                if (btnSearch != null) {
                    missingId = 2131362135
                    val empty = ViewBindings.findChildViewById<TextView>(view, 2131362135)
                    if (empty != null) {
                        missingId = 2131362345
                        val editTextArtist = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362345)
                        if (editTextArtist != null) {
                            missingId = 2131362357
                            val editTextTitle = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362357)
                            if (editTextTitle != null) {
                                missingId = 2131362359
                                val editTextWork = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362359)
                                if (editTextWork != null) {
                                    missingId = 2131362987
                                    val frameTitle = ViewBindings.findChildViewById<LinearLayout>(view, 2131362987)
                                    if (frameTitle != null) {
                                        missingId = 2131363059
                                        // A LinearLayout that must exist but is not kept. Only
                                        // frameTitle and frameTitleAll go to the binding.
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131363059) != null) {
                                            missingId = 2131363081
                                            val frameTitleAll = ViewBindings.findChildViewById<LinearLayout>(view, 2131363081)
                                            if (frameTitleAll != null) {
                                                missingId = 2131363314
                                                val mainScrollview = ViewBindings.findChildViewById<NestedScrollView>(view, 2131363314)
                                                if (mainScrollview != null) {
                                                    missingId = 2131363598
                                                    val recyclerViewArtist = ViewBindings.findChildViewById<RecyclerView>(view, 2131363598)
                                                    if (recyclerViewArtist != null) {
                                                        missingId = 2131363599
                                                        val recyclerViewTitle = ViewBindings.findChildViewById<RecyclerView>(view, 2131363599)
                                                        if (recyclerViewTitle != null) {
                                                            missingId = 2131363841
                                                            val searchArtist = ViewBindings.findChildViewById<SwitchCompat>(view, 2131363841)
                                                            if (searchArtist != null) {
                                                                missingId = 2131363946
                                                                val till = ViewBindings.findChildViewById<TextInputLayout>(view, 2131363946)
                                                                if (till != null) {
                                                                    missingId = 2131363956
                                                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131363956)
                                                                    if (toolbar != null) {
                                                                        missingId = 2131364091
                                                                        val type = ViewBindings.findChildViewById<TextView>(view, 2131364091)
                                                                        if (type != null) {
                                                                            missingId = 2131364194
                                                                            val user = ViewBindings.findChildViewById<TextView>(view, 2131364194)
                                                                            if (user != null) {
                                                                                // The binding takes sixteen values. Among them are
                                                                                // three TextInputEditText fields, two RecyclerView
                                                                                // lists, a SwitchCompat, a TextInputLayout and a
                                                                                // Toolbar, all from this one layout.
                                                                                return ActivitySearchBinding(view as CoordinatorLayout, btnSearch, empty, editTextArtist, editTextTitle, editTextWork, frameTitle, frameTitleAll, mainScrollview, recyclerViewArtist, recyclerViewTitle, searchArtist, till, toolbar, type, user)
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            // Unlike kinds 15 and 18, this branch stores no new request or subscription itself. It
            // calls loadPage with no arguments after moving the page forward.
            24 -> {
                val presenter = (target as AddProductSheetView).presenter
                // A non-null request means a page is already loading, so the page advances by 10
                // and loadPage starts only when none is.
                if (presenter.request == null) {
                    presenter.page += 10
                    presenter.loadPage()
                }
                return kotlin.Unit
            }
            25 -> {
                // The presenter keeps two search modes, each with its own request and subscription
                // fields. byArtist decides which pair the guard checks and which pair is filled.
                val presenter = (target as AddProductSearchView).presenter
                val byArtist = presenter.byArtist
                // Only the request of the current mode is tested, so a request still in flight in
                // the other mode does not block this one.
                if ((if (byArtist) presenter.advancedRequest else presenter.searchRequest) == null) {
                    val page = presenter.page
                    val pageSize = presenter.pageSize
                    // Example: a page value of 0 and a pageSize of 25 give 25. That value is
                    // stored and passed as the page argument of the search, together with the same
                    // size and the presenter's query.
                    val nextPage = page + pageSize
                    presenter.page = nextPage
                    if (byArtist) {
                        // The advanced song search result is stored in advancedRequest before
                        // subscribing, so the guard above sees it as in flight from then on.
                        val request = presenter.searchAdvancedSongs(nextPage, pageSize, presenter.query)
                        presenter.advancedRequest = request
                        // The two SearchResultsHandler instances share the presenter and differ
                        // only in their second argument. The other mode uses its own pair of
                        // values, so each mode is dispatched separately.
                        presenter.advancedSubscription = ViewUtils.subscribe(request, SearchResultsHandler(presenter, 2), SearchResultsHandler(presenter, 3))
                    } else {
                        // The non-artist mode runs the playlist-type search and fills
                        // searchRequest and searchSubscription instead.
                        val request = presenter.searchByPlaylistType(nextPage, pageSize, presenter.query)
                        presenter.searchRequest = request
                        presenter.searchSubscription = ViewUtils.subscribe(request, SearchResultsHandler(presenter, 0), SearchResultsHandler(presenter, 1))
                    }
                }
                return kotlin.Unit
            }
            26 -> {
                // Targets VideoPlaylistDialog. Only two children are needed. The initial value
                // covers the image, and the recycler pre-assigns its own ID.
                val view = (target as VideoPlaylistDialog).layoutInflater.inflate(2131558526, null, false)
                var missingId = 2131362738
                val image = ViewBindings.findChildViewById<ImageView>(view, 2131362738)
                if (image != null) {
                    val nieLinearLayout = view as LinearLayout
                    missingId = 2131363614
                    val recycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131363614)
                    if (recycler != null) {
                        // The root is cast to LinearLayout before the recycler lookup, so a wrong
                        // root type surfaces before a missing recycler would.
                        return DialogImageItemBinding(nieLinearLayout, image, recycler)
                    }
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            27 -> {
                // Targets GdprConsentDialog. Each failure except the last records its ID in an
                // else branch. The initial value covers a missing label.
                val view = (target as GdprConsentDialog).layoutInflater.inflate(2131558528, null, false)
                var missingId = 2131364262
                val buttonFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131362448)
                if (buttonFrame != null) {
                    val close = ViewBindings.findChildViewById<FrameLayout>(view, 2131362466)
                    if (close != null) {
                        // The root cast sits between the second and third lookups, so a root that
                        // is not a LinearLayout fails only after two children were found.
                        val nieLinearLayout = view as LinearLayout
                        val loader = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131363368)
                        if (loader != null) {
                            val loaderButton = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131363375)
                            if (loaderButton != null) {
                                val success = ViewBindings.findChildViewById<TextView>(view, 2131363979)
                                if (success != null) {
                                    val text = ViewBindings.findChildViewById<TextView>(view, 2131364016)
                                    if (text != null) {
                                        val textGdpr = ViewBindings.findChildViewById<TextView>(view, 2131364031)
                                        if (textGdpr != null) {
                                            val title = ViewBindings.findChildViewById<TextView>(view, 2131364254)
                                            if (title != null) {
                                                val label = ViewBindings.findChildViewById<TextView>(view, 2131364262)
                                                if (label != null) {
                                                    // The binding takes ten values. Two of them are
                                                    // AVLoadingIndicatorView instances: one general
                                                    // loader and one for the button.
                                                    return DialogListDetailBinding(nieLinearLayout, buttonFrame, close, loader, loaderButton, success, text, textGdpr, title, label)
                                                }
                                            } else {
                                                missingId = 2131364254
                                            }
                                        } else {
                                            missingId = 2131364031
                                        }
                                    } else {
                                        missingId = 2131364016
                                    }
                                } else {
                                    missingId = 2131363979
                                }
                            } else {
                                missingId = 2131363375
                            }
                        } else {
                            missingId = 2131363368
                        }
                    } else {
                        missingId = 2131362466
                    }
                } else {
                    missingId = 2131362448
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            28 -> {
                // Targets PlaybackSpeedDialog. The local named close is a FrameLayout here, and
                // the seek bar is a plain SeekBar.
                val view = (target as PlaybackSpeedDialog).layoutInflater.inflate(2131558534, null, false)
                var missingId = 2131364262
                val close = ViewBindings.findChildViewById<FrameLayout>(view, 2131362489)
                if (close != null) {
                    val drag = ViewBindings.findChildViewById<ImageView>(view, 2131362733)
                    if (drag != null) {
                        val nieLinearLayout = view as LinearLayout
                        val filter = ViewBindings.findChildViewById<RelativeLayout>(view, 2131363580)
                        if (filter != null) {
                            val pSeekbar = ViewBindings.findChildViewById<SeekBar>(view, 2131363636)
                            if (pSeekbar != null) {
                                // The final text view must exist but is not kept. Its ID is the
                                // initial value of missingId, so a failure here is reported under
                                // that ID.
                                if (ViewBindings.findChildViewById<TextView>(view, 2131364262) != null) {
                                    return DialogListItemVideoBinding(nieLinearLayout, close, drag, filter, pSeekbar)
                                }
                            } else {
                                missingId = 2131363636
                            }
                        } else {
                            missingId = 2131363580
                        }
                    } else {
                        missingId = 2131362733
                    }
                } else {
                    missingId = 2131362489
                }
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
            else -> {
                // Handles every kind not listed above. It builds the playlist picker binding, with
                // thirteen values, from an AddToPlaylistDialog.
                val view = (target as AddToPlaylistDialog).layoutInflater.inflate(2131558536, null, false)
                // The initial value covers a missing loader, whose lookup has no else branch. The
                // message lookup after it pre-assigns its own ID.
                var missingId = 2131363487
                val btnNo = ViewBindings.findChildViewById<Button>(view, 2131362130)
                if (btnNo != null) {
                    val nieEditText = ViewBindings.findChildViewById<EditText>(view, 2131362324)
                    if (nieEditText != null) {
                        val search = ViewBindings.findChildViewById<FrameLayout>(view, 2131362455)
                        if (search != null) {
                            val imageActionButton = ViewBindings.findChildViewById<ImageView>(view, 2131362719)
                            if (imageActionButton != null) {
                                val searchButton = ViewBindings.findChildViewById<ImageView>(view, 2131362738)
                                if (searchButton != null) {
                                    val searchedButton = ViewBindings.findChildViewById<ImageView>(view, 2131362853)
                                    if (searchedButton != null) {
                                        val textActionButton = ViewBindings.findChildViewById<LinearLayout>(view, 2131362975)
                                        if (textActionButton != null) {
                                            val nieLinearLayout = view as LinearLayout
                                            val top = ViewBindings.findChildViewById<LinearLayout>(view, 2131362990)
                                            if (top != null) {
                                                val title = ViewBindings.findChildViewById<LinearLayout>(view, 2131363071)
                                                if (title != null) {
                                                    val listLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363166)
                                                    if (listLayout != null) {
                                                        val loader = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131363487)
                                                        if (loader != null) {
                                                            missingId = 2131364233
                                                            val message = ViewBindings.findChildViewById<TextView>(view, 2131364233)
                                                            if (message != null) {
                                                                // The root is the LinearLayout cast just after the
                                                                // text action button was found. Every other value
                                                                // comes from a lookup that succeeded above.
                                                                return DialogPlaylistPickerBinding(nieLinearLayout, btnNo, nieEditText, search, imageActionButton, searchButton, searchedButton, textActionButton, top, title, listLayout, loader, message)
                                                            }
                                                        }
                                                    } else {
                                                        missingId = 2131363166
                                                    }
                                                } else {
                                                    missingId = 2131363071
                                                }
                                            } else {
                                                missingId = 2131362990
                                            }
                                        } else {
                                            missingId = 2131362975
                                        }
                                    } else {
                                        missingId = 2131362853
                                    }
                                } else {
                                    missingId = 2131362738
                                }
                            } else {
                                missingId = 2131362719
                            }
                        } else {
                            missingId = 2131362455
                        }
                    } else {
                        missingId = 2131362324
                    }
                } else {
                    missingId = 2131362130
                }
                // Same failure step as every binding branch: resolve the recorded ID to its
                // resource name and throw, so no partly built binding is ever returned.
                val missingResourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
            }
        }
    }
}
