/*
 * Runs one of six view setup jobs for the premium video player activity, chosen by the mode passed
 * to the constructor, so a single instance can act as a lambda returning Any?. Modes 0 to 2 and
 * the fallback work on views already held by the activity's controlsBinding and playerBinding and
 * return Unit. Mode 3 inflates a layout and wraps it in a PremiumVideoPlayerBinding. Mode 4 looks
 * up children inside a frame of the existing player root and builds a PlayerLayoutBinding from
 * them. Missing required views end in a NullPointerException that names the missing resource.
 */
package app.videoplayer2

import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import app.binding.PlayerLayoutBinding
import app.binding.PremiumVideoPlayerBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.exoplayer2.ui.PlayerView
import com.galraro.presentation.common.ExpandableTextView
import com.galraro.presentation.common.FadingEdgeRecyclerView
import com.galraro.presentation.common.VerticalTextView
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.wang.avi.AVLoadingIndicatorView
import app.helpers.ViewUtils
import playerview.ActivityClickTask as PlayerClickAction
import app.lazy.UnitSingleton
import app.resources.ResourceUtils
import layout.ViewSizeUtils as ResultKt
import androidx.viewbinding.ViewBindings

/**
 * Holds the target activity and a mode switch; the same mode always runs the same branch, and each
 * call to invoke repeats the work, so mode 3 inflates a new layout on every call.
 */
class PlayerViewInitializer(
	val activity: PremiumVideoPlayerActivity,
	val mode: Int
) : () -> Any? {
	/**
	 * Dispatches on mode: 0 to 2 and the else branch return Unit, while 3 and 4 return a freshly
	 * built binding.
	 */
	override fun invoke(): Any? {
		// Shared Unit result returned by every side-effect branch, so callers get the same value
		// whichever of those modes ran.
		val unit = UnitSingleton.INSTANCE
		val host = activity
		when (mode) {
			0 -> {
				val initialValue = PremiumVideoPlayerActivity.initialValue
				val actionImage = host.controlsBinding.actionImage
				if (actionImage != null) {
					// The click action is only wired when the controls binding exposes an action
					// image.
					ViewUtils.onClick(actionImage, PlayerClickAction(host, null, 19))
				}
				return unit
			}
			1 -> {
				val initialValue = PremiumVideoPlayerActivity.initialValue
				// The window is only touched when ViewUtils reports that an adjustment is needed.
				if (ViewUtils.needsWindowAdjustment(host)) {
					// Taken from the host only inside the check, so no window work happens when no
					// adjustment is reported.
					val window: Window = host.getWindow()
					ViewUtils.adjustWindow(window)
				}
				return unit
			}
			2 -> {
				val initialValue = PremiumVideoPlayerActivity.initialValue
				// The text view may be absent from the player binding, in which case the config is
				// not bound at all.
				val textView = host.playerBinding.textView
				if (textView != null) {
					ViewUtils.bindText(textView, host.config)
				}
				return unit
			}
			3 -> {
				val initialValue = PremiumVideoPlayerActivity.initialValue
				// Inflated with no parent and attachToRoot false, so the new tree sits in no view
				// hierarchy until the receiver of the binding adds it.
				val root = host.getLayoutInflater().inflate(
					2131558475, null, false)

				// Only playerView is required here; every other child may be null and is passed
				// through as is.
				val filterName = ViewBindings.findChildViewById<View>(root, 2131362082) as ImageView?
				val recyclerView = ViewBindings.findChildViewById<View>(root, 2131362387) as ExpandableTextView?

				val title = ViewBindings.findChildViewById<View>(root, 2131362733) as ImageView?
				val views = ViewBindings.findChildViewById<View>(root, 2131362828) as ImageView?
				val coordinatorLayout = root as CoordinatorLayout
				// Every lookup here searches below the inflated root only, not the activity's
				// current content.
				val nestedscrollView = ViewBindings.findChildViewById<View>(root, 2131363314) as NestedScrollView?
				val action = ViewBindings.findChildViewById<View>(root, 2131363637) as SeekBar?

				val albumArtContainer = ViewBindings.findChildViewById<View>(root, 2131363706) as FrameLayout?
				val albumArt = ViewBindings.findChildViewById<View>(root, 2131363707) as LinearLayout?

				val optionsContainer = ViewBindings.findChildViewById<View>(root, 2131363708) as Button?
				val imageView2 = ViewBindings.findChildViewById<View>(root, 2131363709) as FadingEdgeRecyclerView?
				val imageView3 = ViewBindings.findChildViewById<View>(root, 2131363710) as AVLoadingIndicatorView?
				val textView = ViewBindings.findChildViewById<View>(root, 2131363711) as TextView?
				val textContainer = ViewBindings.findChildViewById<View>(root, 2131363712) as LinearLayout?
				val labelText = ViewBindings.findChildViewById<View>(root, 2131364226) as TextView?
				val subtitleText = ViewBindings.findChildViewById<View>(root, 2131364254) as TextView?
				val detailText = ViewBindings.findChildViewById<View>(root, 2131364262) as TextView?
				val verticalText = ViewBindings.findChildViewById<View>(root, 2131364412) as VerticalTextView?
				val sideContainer = ViewBindings.findChildViewById<View>(root, 2131364413) as FrameLayout?
				val playerView = ViewBindings.findChildViewById<View>(root, 2131364437) as PlayerView?
				if (playerView == null) {
					// Fails fast with the resource name of the missing player view rather than
					// building a binding without a player.
					val resourceName = root.getResources().getResourceName(2131364437)
					throw NullPointerException("Missing required view with ID: $resourceName")
				}
					// The coordinator root is passed first, and the non-null playerView last,
					// matching the constructor's parameter order.
					return PremiumVideoPlayerBinding(
						coordinatorLayout, filterName, recyclerView, title, views,
						action, albumArtContainer,
						albumArt, optionsContainer, imageView2, imageView3,
						textView, textContainer, labelText, subtitleText, detailText, verticalText, sideContainer, playerView)
			}
			// Walks required children in order, updating missingId before each lookup, so the
			// exception names the first required view that is absent; optional children may stay
			// null.
			4 -> {
				// Mode 4 builds nothing new; it only binds views that already exist under the
				// player binding's root.
				val initialValue = PremiumVideoPlayerActivity.initialValue
				// Lookups are scoped to this frame inside the player root, not the whole activity.
				val root = host.playerBinding.root.findViewById<FrameLayout>(2131362514)
				// id reported when a required child view is missing
				var missingId = 2131362024
				// missingId starts at this same id, so if this first child is absent the error
				// names it without any further update.
				val image = ViewBindings.findChildViewById<View>(root, 2131362024) as LinearLayout?
				if (image != null) {
					missingId = 2131362061
					// Each required lookup sets missingId just before it runs; for example, if the
					// image is found but this title is not, the nesting falls through with
					// missingId holding 2131362061.
					val title = ViewBindings.findChildViewById<View>(root, 2131362061) as ImageView?
					if (title != null) {
						// Lookups that are not followed by a null check are optional and never
						// change missingId, so they cannot be the reported view.
						val coverImage = ViewBindings.findChildViewById<View>(root, 2131362067) as ImageView?
						val placeholderIcon = ViewBindings.findChildViewById<View>(root, 2131362081) as ImageView?
						val albumArtContainer = ViewBindings.findChildViewById<View>(root, 2131362088) as ImageView?
						val releaseYear = ViewBindings.findChildViewById<View>(root, 2131362091) as ImageView?
						val albumArt = ViewBindings.findChildViewById<View>(root, 2131362092) as ImageView?
						missingId = 2131362093
						val filterName = ViewBindings.findChildViewById<View>(root, 2131362093) as ImageView?
						if (filterName != null) {
							val placeholderText = ViewBindings.findChildViewById<View>(root, 2131362097) as ImageView?
							val filterCategoryMusicianButton = ViewBindings.findChildViewById<View>(root, 2131362109) as ImageView?
							missingId = 2131362116
							val loadingIndicator = ViewBindings.findChildViewById<View>(root, 2131362116) as ImageView?
							if (loadingIndicator != null) {
								missingId = 2131362118
								val trailingIcon = ViewBindings.findChildViewById<View>(root, 2131362118) as ImageView?
								if (trailingIcon != null) {
									missingId = 2131362236
									val placeholderView = ViewBindings.findChildViewById<View>(root, 2131362236) as FrameLayout?
									if (placeholderView != null) {
										missingId = 2131362237
										// Kept as a plain View without a cast, so any view type
										// under this id satisfies the required check.
										val placeholderSubtitle: View? = ViewBindings.findChildViewById<View>(root, 2131362237)
										if (placeholderSubtitle != null) {
											missingId = 2131362373
											val cartView = ViewBindings.findChildViewById<View>(root, 2131362373) as ImageButton?
											if (cartView != null) {
												missingId = 2131362374
												val description = ViewBindings.findChildViewById<View>(root, 2131362374) as ImageButton?
												if (description != null) {
													// These four containers are optional; the next
													// required check is the loading indicator below.
													val coordinatorC5 = ViewBindings.findChildViewById<View>(root, 2131362474) as FrameLayout?
													val coordinatorC3 = ViewBindings.findChildViewById<View>(root, 2131363154) as LinearLayout?
													val coordinatorC2 = ViewBindings.findChildViewById<View>(root, 2131363159) as LinearLayout?
													val followingContainerC5 = ViewBindings.findChildViewById<View>(root, 2131363160) as LinearLayout?
													missingId = 2131363170
													// Required even though the three optional lookups
													// above may come back null.
													val followingNumberC5 = ViewBindings.findChildViewById<View>(root, 2131363170) as AVLoadingIndicatorView?
													if (followingNumberC5 != null) {
														missingId = 2131363212
														val followingTextC5 = ViewBindings.findChildViewById<View>(root, 2131363212) as LinearLayout?
														if (followingTextC5 != null) {
															// The seek bar id also appears in mode 3, but here
															// it is resolved under this frame, so the two modes
															// bind different views.
															val nestedScrollView = ViewBindings.findChildViewById<View>(root, 2131363317) as NestedScrollView?
															val progressC5 = ViewBindings.findChildViewById<View>(root, 2131363637) as SeekBar?
															val progressC3 = ViewBindings.findChildViewById<View>(root, 2131363718) as ShapeableImageView?
															missingId = 2131363963
															// From here on the required checks run one after
															// another, with only the optional text view between
															// them.
															val placeholderUserC5 = ViewBindings.findChildViewById<View>(root, 2131363963) as LinearLayout?
															if (placeholderUserC5 != null) {
																val placeholderIconC5 = ViewBindings.findChildViewById<View>(root, 2131364033) as TextView?
																missingId = 2131364044
																val placeholderTextC5 = ViewBindings.findChildViewById<View>(root, 2131364044) as TextView?
																if (placeholderTextC5 != null) {
																	missingId = 2131364123
																	val userNameC5 = ViewBindings.findChildViewById<View>(root, 2131364123) as TextView?
																	if (userNameC5 != null) {
																		missingId = 2131364186
																		val followingC5 = ViewBindings.findChildViewById<View>(root, 2131364186) as TextView?
																		if (followingC5 != null) {
																			// These last three children are optional, so a null
																			// result for any of them does not throw.
																			val followingNumberC3 = ViewBindings.findChildViewById<View>(root, 2131364254) as TextView?
																			val followingLabelC3 = ViewBindings.findChildViewById<View>(root, 2131364262) as TextView?
																			val followingLabelC27 = ViewBindings.findChildViewById<View>(root, 2131364263) as TextView?
																			return PlayerLayoutBinding(
																				root, image, title, coverImage,
																				placeholderIcon, albumArtContainer, releaseYear, albumArt, filterName,
																				placeholderText, filterCategoryMusicianButton, loadingIndicator, trailingIcon, placeholderView,
																				placeholderSubtitle, cartView, description, coordinatorC5,
																				root, coordinatorC3, coordinatorC2, followingContainerC5,
																				followingNumberC5, followingTextC5, nestedScrollView, progressC5, progressC3,
																				placeholderUserC5, placeholderIconC5, placeholderTextC5, userNameC5, followingC5,
																				followingNumberC3, followingLabelC3, followingLabelC27)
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
				// Reached whenever any required lookup above returns null, because the binding is
				// only returned from the innermost branch; missingId then holds the id of that
				// failed lookup.
				throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
			}
			else -> {
				val initialValue = PremiumVideoPlayerActivity.initialValue
				// The fallback branch runs for every mode other than 0 to 4, including negative
				// values.
				val verticalText = host.playerBinding.verticalTextView
				if (verticalText != null) {
					// Hiding the vertical text comes before the side container is measured, so its
					// visibility is already set when the width is read.
					ViewUtils.hide(verticalText, null, 3)
				}
				// Read again from the binding rather than reused, and skipped entirely when
				// absent, which leaves the width below computed from zero.
				val sideContainer = host.playerBinding.sideContainer
				if (sideContainer != null) {
					// Measures with unspecified specs (0, 0) so getMeasuredWidth below reflects
					// the container's desired width before layout.
					sideContainer.measure(0, 0)
				}
				// Width is set only when the video list exists; for example, a container measured
				// at 400 px and a dimension of 32 px give 400 - 32 = 368.
				val recycler = host.playerBinding.videoList
				if (recycler != null) {
					// Re-reads the container after measure(0, 0), so its measured width is the one
					// just computed.
					val measuredContainer = host.playerBinding.sideContainer
					// Recycler width is the container's measured width minus a dimension; with no
					// container the result is negative, e.g. 0 - 24 = -24.
					ResultKt.setWidth(
						recycler,
						(if (measuredContainer != null) measuredContainer.getMeasuredWidth() else 0) - ResourceUtils.dimenPx(
							2131165421,
							host)
					)
				}
				// The same videoList property is read again for each step, and every step checks
				// it for null on its own.
				val fadingRecycler = host.playerBinding.videoList
				if (fadingRecycler != null) {
					// Only the left edge fade is enabled, so the fade shows on the side next to
					// the width reserved above.
					fadingRecycler.setLeftFadingEdgeEnabled(true)
				}
				// Typed as View because the fade length setter used next comes from View itself.
				val fadingView: View? = host.playerBinding.videoList
				if (fadingView != null) {
					// Uses the same dimension for the fade length as is subtracted from the width,
					// so the fade spans that reserved strip.
					fadingView.setFadingEdgeLength(ResourceUtils.dimenPx(2131165421, host))
				}
				// Returns Unit like modes 0 to 2, so callers cannot tell from the result which
				// side-effect branch ran.
				return unit
			}
		}
	}

}
