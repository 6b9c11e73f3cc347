/*
 * Builds or adjusts the player settings screen, depending on the index fixed at construction. With
 * index 0, invoke inflates the settings layout, looks up its required views one at a time in a
 * fixed order, and returns them wrapped in a PlayerSettingBinding. The first missing view stops
 * the chain with a NullPointerException naming its resource. With any other index, invoke places
 * the seek bar's label over the seek bar, using the activity's current binding and a string
 * resource, and returns UnitSingleton.INSTANCE.
 */
package app.player.callbacks;

import com.galraro.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.binding.AppBarBinding;
import app.binding.PlayerSettingBinding;
import androidx.viewbinding.ViewBindings;
import app.lazy.UnitSingleton;

import com.galraro.presentation.player.view.PlayerSettingActivity;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

/**
 * invoke returns Object, so a caller using index 0 must cast the result to PlayerSettingBinding.
 */
public final class PlayerSettingBinder implements Function0 {
    /**
     * For index 0 this supplies the layout inflater; for other indexes it supplies the existing
     * binding and the label string.
     */
    public final PlayerSettingActivity activity;
    /**
     * Chooses the action: 0 inflates and binds, and every other value, negatives included, runs
     * the label placement.
     */
    public final int index;

    /**
     * The constructor only stores its arguments. All work waits until invoke, and each call to
     * invoke repeats it.
     */
    public PlayerSettingBinder(PlayerSettingActivity playerSettingActivity,
            int i) {
        this.index = i;
        this.activity = playerSettingActivity;
    }

    @Override
    public final Object invoke() {
        final PlayerSettingActivity activity = this.activity;

        // There is no case 1, so every nonzero index goes to the default branch.
        switch (this.index) {
            case 0:
                int i = PlayerSettingActivity.DEFAULT_TIMER_STATE;

                // Inflates with no parent and without attaching, so the root's layout_* attributes
                // are not resolved against any container and the tree is not yet on screen; the
                // caller has to attach the root itself. Each invoke creates a fresh, independent
                // tree, so two calls give two bindings over different views.
                View inflate = activity.getLayoutInflater().inflate(2131558467, null, false);

                // i1 holds the resource ID of the lookup about to run. It is set just before each
                // findChildViewById, so when a lookup returns null and the nesting unwinds, i1
                // still carries that step's ID to the exception at the end. Keep each assignment
                // paired with its lookup when adding or reordering views, or the message will name
                // the wrong view.
                int i1 = 2131362993;

                // findChildViewById searches the children of the inflated root, not the root
                // itself, and returns null when no view has that ID. A view with the ID but of
                // another type makes the cast throw ClassCastException instead of the
                // NullPointerException at the end. btnEquallizer becomes the binding's second
                // argument, counting the root as the first.
                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.btnEquallizer);

                // Each null check guards every later lookup. With btnEquallizer absent, none of
                // the following IDs is searched and control drops straight to the exception.
                if (linearLayout != null) {
                    // Example: if btnEquallizer is found but btnRepeat is not, i1 was just set to
                    // 2131363000, the check below fails, and the message names the resource for
                    // that value.
                    i1 = 2131363000;
                    // Third binding argument. Because the checks stop at the first null, a layout
                    // missing both btnEquallizer and btnRepeat reports only btnEquallizer.
                    LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.btnRepeat);
                    if (linearLayout2 != null) {
                        i1 = 2131363017;
                        // R.id.i1 is the generated ID constant of that name. It is separate from
                        // the local int i1, which only carries numeric IDs for the error message.
                        LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.i1);
                        if (linearLayout3 != null) {
                            i1 = 2131363018;
                            // Every view in this chain must exist for index 0 to return, whether
                            // or not it reaches the binding. A layout that drops any one of them
                            // makes invoke throw rather than return a partial binding.
                            LinearLayout linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout4);
                            if (linearLayout4 != null) {
                                i1 = 2131363019;
                                LinearLayout linearLayout5 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout5);
                                if (linearLayout5 != null) {
                                    i1 = 2131363020;
                                    LinearLayout linearLayout6 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout6);
                                    if (linearLayout6 != null) {
                                        i1 = 2131363023;
                                        LinearLayout linearLayout7 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout7);
                                        if (linearLayout7 != null) {
                                            i1 = 2131363024;
                                            LinearLayout linearLayout8 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout8);
                                            if (linearLayout8 != null) {
                                                i1 = 2131363025;
                                                LinearLayout linearLayout9 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout9);
                                                if (linearLayout9 != null) {
                                                    i1 = 2131363027;
                                                    LinearLayout linearLayout10 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout10);
                                                    if (linearLayout10 != null) {
                                                        i1 = 2131363033;
                                                        LinearLayout linearLayout11 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout11);
                                                        if (linearLayout11 != null) {
                                                            i1 = 2131363034;
                                                            LinearLayout linearLayout12 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout12);
                                                            if (linearLayout12 != null) {
                                                                i1 = 2131363075;
                                                                // Fourth binding argument. Example of the
                                                                // stop-at-first-null rule: with every earlier view
                                                                // present and btnShuffle missing, i1 is 2131363075
                                                                // when the check fails, and nothing from aboutRow
                                                                // onward is looked up.
                                                                LinearLayout linearLayout13 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.btnShuffle);
                                                                if (linearLayout13 != null) {
                                                                    i1 = 2131363085;
                                                                    // Fifth binding argument.
                                                                    LinearLayout linearLayout14 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.aboutRow);
                                                                    if (linearLayout14 != null) {
                                                                        i1 = 2131363086;
                                                                        LinearLayout linearLayout15 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout15);
                                                                        if (linearLayout15 != null) {
                                                                            i1 = 2131363087;
                                                                            LinearLayout linearLayout16 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout16);
                                                                            if (linearLayout16 != null) {
                                                                                i1 = 2131363088;
                                                                                LinearLayout linearLayout17 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout17);
                                                                                if (linearLayout17 != null) {
                                                                                    i1 = 2131363089;
                                                                                    LinearLayout linearLayout18 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout18);
                                                                                    if (linearLayout18 != null) {
                                                                                        i1 = 2131363095;
                                                                                        LinearLayout linearLayout19 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout19);
                                                                                        if (linearLayout19 != null) {
                                                                                            i1 = 2131363096;
                                                                                            // Sixth binding argument.
                                                                                            LinearLayout linearLayout20 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.buyCrossfadeTrack);
                                                                                            if (linearLayout20 != null) {
                                                                                                i1 = 2131363099;
                                                                                                LinearLayout linearLayout21 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout21);
                                                                                                if (linearLayout21 != null) {
                                                                                                    i1 = 2131363108;
                                                                                                    LinearLayout linearLayout22 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout22);
                                                                                                    if (linearLayout22 != null) {
                                                                                                        i1 = 2131363112;
                                                                                                        // Seventh binding argument, followed by
                                                                                                        // layoutMenuCrossFadeTrack as the eighth.
                                                                                                        LinearLayout linearLayout23 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layoutMenuAudioBalance);
                                                                                                        if (linearLayout23 != null) {
                                                                                                            i1 = 2131363114;
                                                                                                            LinearLayout linearLayout24 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layoutMenuCrossFadeTrack);
                                                                                                            if (linearLayout24 != null) {
                                                                                                                i1 = 2131363118;
                                                                                                                LinearLayout linearLayout25 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout25);
                                                                                                                if (linearLayout25 != null) {
                                                                                                                    i1 = 2131363122;
                                                                                                                    // Ninth binding argument. The next three lookups,
                                                                                                                    // layoutEqualizerExtras, layoutEqualizer and
                                                                                                                    // layoutMenuSfx, become the tenth to twelfth, in
                                                                                                                    // that order.
                                                                                                                    LinearLayout linearLayout26 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layoutHelp);
                                                                                                                    if (linearLayout26 != null) {
                                                                                                                        i1 = 2131363123;
                                                                                                                        LinearLayout linearLayout27 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layoutEqualizerExtras);
                                                                                                                        if (linearLayout27 != null) {
                                                                                                                            i1 = 2131363124;
                                                                                                                            LinearLayout linearLayout28 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layoutEqualizer);
                                                                                                                            if (linearLayout28 != null) {
                                                                                                                                i1 = 2131363125;
                                                                                                                                LinearLayout linearLayout29 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layoutMenuSfx);
                                                                                                                                if (linearLayout29 != null) {
                                                                                                                                    i1 = 2131363128;
                                                                                                                                    // Thirteenth binding argument;
                                                                                                                                    // layoutStreamingQuality follows as the fourteenth.
                                                                                                                                    LinearLayout linearLayout30 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layoutMenuSleepTimer);
                                                                                                                                    if (linearLayout30 != null) {
                                                                                                                                        i1 = 2131363129;
                                                                                                                                        LinearLayout linearLayout31 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layoutStreamingQuality);
                                                                                                                                        if (linearLayout31 != null) {
                                                                                                                                            i1 = 2131363131;
                                                                                                                                            // rlEQuality is cast to LinearLayout, so the layout
                                                                                                                                            // must declare it as one (or a subclass), or the
                                                                                                                                            // cast throws. It is the fifteenth binding argument.
                                                                                                                                            LinearLayout linearLayout32 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.rlEQuality);
                                                                                                                                            if (linearLayout32 != null) {
                                                                                                                                                i1 = 2131363133;
                                                                                                                                                // Sixteenth binding argument.
                                                                                                                                                LinearLayout linearLayout33 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layoutErrorReporting);
                                                                                                                                                if (linearLayout33 != null) {
                                                                                                                                                    i1 = 2131363138;
                                                                                                                                                    // sdbDim and sdbDimQuality are both cast to
                                                                                                                                                    // LinearLayout and become the seventeenth and
                                                                                                                                                    // eighteenth arguments, the last of the
                                                                                                                                                    // LinearLayouts passed on.
                                                                                                                                                    LinearLayout linearLayout34 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.sdbDim);
                                                                                                                                                    if (linearLayout34 != null) {
                                                                                                                                                        i1 = 2131363142;
                                                                                                                                                        LinearLayout linearLayout35 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.sdbDimQuality);
                                                                                                                                                        if (linearLayout35 != null) {
                                                                                                                                                            i1 = 2131363168;
                                                                                                                                                            LinearLayout linearLayout36 = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.linearLayout36);
                                                                                                                                                            if (linearLayout36 != null) {
                                                                                                                                                                i1 = 2131363315;
                                                                                                                                                                // scrollView must be a NestedScrollView. It becomes
                                                                                                                                                                // the nineteenth argument, between the last
                                                                                                                                                                // LinearLayout and the first SeekBar.
                                                                                                                                                                NestedScrollView nestedScrollView = (NestedScrollView)ViewBindings.findChildViewById(inflate, R.id.scrollView);
                                                                                                                                                                if (nestedScrollView != null) {
                                                                                                                                                                    i1 = 2131363660;
                                                                                                                                                                    // seekBar, seekBar2 and seekBar3 become arguments
                                                                                                                                                                    // twenty to twenty-two. Since they share a type,
                                                                                                                                                                    // only their position tells them apart in the
                                                                                                                                                                    // binding.
                                                                                                                                                                    SeekBar seekBar = (SeekBar)ViewBindings.findChildViewById(inflate, R.id.seekBar);
                                                                                                                                                                    if (seekBar != null) {
                                                                                                                                                                        i1 = 2131363661;
                                                                                                                                                                        SeekBar seekBar2 = (SeekBar)ViewBindings.findChildViewById(inflate, R.id.seekBar2);
                                                                                                                                                                        if (seekBar2 != null) {
                                                                                                                                                                            i1 = 2131363662;
                                                                                                                                                                            SeekBar seekBar3 = (SeekBar)ViewBindings.findChildViewById(inflate, R.id.seekBar3);
                                                                                                                                                                            if (seekBar3 != null) {
                                                                                                                                                                                i1 = 2131363826;
                                                                                                                                                                                // The nine SwitchCompat lookups start here and fill
                                                                                                                                                                                // arguments twenty-three to thirty-one in lookup
                                                                                                                                                                                // order, switchEnableStreaming first.
                                                                                                                                                                                SwitchCompat switchCompat = (SwitchCompat)ViewBindings.findChildViewById(inflate, R.id.switchEnableStreaming);
                                                                                                                                                                                if (switchCompat != null) {
                                                                                                                                                                                    i1 = 2131363827;
                                                                                                                                                                                    // Example: if switchEnableStreaming is present but
                                                                                                                                                                                    // autoStartSwitch is not, i1 is 2131363827, and that
                                                                                                                                                                                    // is the ID the message names.
                                                                                                                                                                                    SwitchCompat switchCompat2 = (SwitchCompat)ViewBindings.findChildViewById(inflate, R.id.autoStartSwitch);
                                                                                                                                                                                    if (switchCompat2 != null) {
                                                                                                                                                                                        i1 = 2131363828;
                                                                                                                                                                                        SwitchCompat switchCompat3 = (SwitchCompat)ViewBindings.findChildViewById(inflate, R.id.autoSyncSwitch);
                                                                                                                                                                                        if (switchCompat3 != null) {
                                                                                                                                                                                            i1 = 2131363833;
                                                                                                                                                                                            // switchCompat4 through switchCompat9 follow in
                                                                                                                                                                                            // numeric order, so their positions in the binding
                                                                                                                                                                                            // follow the same order.
                                                                                                                                                                                            SwitchCompat switchCompat4 = (SwitchCompat)ViewBindings.findChildViewById(inflate, R.id.switchCompat4);
                                                                                                                                                                                            if (switchCompat4 != null) {
                                                                                                                                                                                                i1 = 2131363834;
                                                                                                                                                                                                SwitchCompat switchCompat5 = (SwitchCompat)ViewBindings.findChildViewById(inflate, R.id.switchCompat5);
                                                                                                                                                                                                if (switchCompat5 != null) {
                                                                                                                                                                                                    i1 = 2131363835;
                                                                                                                                                                                                    SwitchCompat switchCompat6 = (SwitchCompat)ViewBindings.findChildViewById(inflate, R.id.switchCompat6);
                                                                                                                                                                                                    if (switchCompat6 != null) {
                                                                                                                                                                                                        i1 = 2131363836;
                                                                                                                                                                                                        SwitchCompat switchCompat7 = (SwitchCompat)ViewBindings.findChildViewById(inflate, R.id.switchCompat7);
                                                                                                                                                                                                        if (switchCompat7 != null) {
                                                                                                                                                                                                            i1 = 2131363838;
                                                                                                                                                                                                            SwitchCompat switchCompat8 = (SwitchCompat)ViewBindings.findChildViewById(inflate, R.id.switchCompat8);
                                                                                                                                                                                                            if (switchCompat8 != null) {
                                                                                                                                                                                                                i1 = 2131363839;
                                                                                                                                                                                                                SwitchCompat switchCompat9 = (SwitchCompat)ViewBindings.findChildViewById(inflate, R.id.switchCompat9);
                                                                                                                                                                                                                if (switchCompat9 != null) {
                                                                                                                                                                                                                    i1 = 2131363922;
                                                                                                                                                                                                                    // The first TextView, passed as argument thirty-two,
                                                                                                                                                                                                                    // just before the app bar binding.
                                                                                                                                                                                                                    TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.titleSleepTimer);
                                                                                                                                                                                                                    if (textView != null) {
                                                                                                                                                                                                                        i1 = 2131363961;
                                                                                                                                                                                                                        // Looked up as a plain View with no cast, because it
                                                                                                                                                                                                                        // is only handed to AppBarBinding.bind. If it is
                                                                                                                                                                                                                        // missing, the message names the ID held in i1,
                                                                                                                                                                                                                        // 2131363961.
                                                                                                                                                                                                                        View h = ViewBindings.findChildViewById(inflate, R.id.appBar);
                                                                                                                                                                                                                        if (h != null) {
                                                                                                                                                                                                                            // The nested binding is made as soon as appBar is
                                                                                                                                                                                                                            // found, before the remaining TextViews are checked.
                                                                                                                                                                                                                            // If a later lookup fails, it is dropped along with
                                                                                                                                                                                                                            // everything else. It becomes argument thirty-three.
                                                                                                                                                                                                                            AppBarBinding bind = AppBarBinding.bind(h);
                                                                                                                                                                                                                            i1 = 2131363989;
                                                                                                                                                                                                                            // format, audioQualityText, textView_08b7, textView5
                                                                                                                                                                                                                            // and textView6 become arguments thirty-four to
                                                                                                                                                                                                                            // thirty-eight, in lookup order.
                                                                                                                                                                                                                            TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, R.id.format);
                                                                                                                                                                                                                            if (textView2 != null) {
                                                                                                                                                                                                                                i1 = 2131363995;
                                                                                                                                                                                                                                TextView textView3 = (TextView)ViewBindings.findChildViewById(inflate, R.id.audioQualityText);
                                                                                                                                                                                                                                if (textView3 != null) {
                                                                                                                                                                                                                                    i1 = 2131364023;
                                                                                                                                                                                                                                    TextView textView4 = (TextView)ViewBindings.findChildViewById(inflate, R.id.textView_08b7);
                                                                                                                                                                                                                                    if (textView4 != null) {
                                                                                                                                                                                                                                        i1 = 2131364137;
                                                                                                                                                                                                                                        TextView textView5 = (TextView)ViewBindings.findChildViewById(inflate, R.id.textView5);
                                                                                                                                                                                                                                        if (textView5 != null) {
                                                                                                                                                                                                                                            i1 = 2131364187;
                                                                                                                                                                                                                                            TextView textView6 = (TextView)ViewBindings.findChildViewById(inflate, R.id.textView6);
                                                                                                                                                                                                                                            if (textView6 != null) {
                                                                                                                                                                                                                                                i1 = 2131364188;
                                                                                                                                                                                                                                                TextView textView7 = (TextView)ViewBindings.findChildViewById(inflate, R.id.textView_095c);
                                                                                                                                                                                                                                                if (textView7 != null) {
                                                                                                                                                                                                                                                    i1 = 2131364279;
                                                                                                                                                                                                                                                    // textView_09b7 is the last required view and
                                                                                                                                                                                                                                                    // becomes the thirty-ninth and final argument.
                                                                                                                                                                                                                                                    TextView textView8 = (TextView)ViewBindings.findChildViewById(inflate, R.id.textView_09b7);
                                                                                                                                                                                                                                                    if (textView8 != null) {
                                                                                                                                                                                                                                                        // The constructor takes the root and the found views
                                                                                                                                                                                                                                                        // by position, and several share a type. Swapping
                                                                                                                                                                                                                                                        // two LinearLayouts, SeekBars, switches or TextViews
                                                                                                                                                                                                                                                        // would still compile but bind the wrong view, so a
                                                                                                                                                                                                                                                        // change here must follow the constructor's
                                                                                                                                                                                                                                                        // parameter order. The root is cast to
                                                                                                                                                                                                                                                        // CoordinatorLayout only at this point, so a root of
                                                                                                                                                                                                                                                        // another type passes every lookup and then throws
                                                                                                                                                                                                                                                        // ClassCastException.
                                                                                                                                                                                                                                                        return new PlayerSettingBinding((CoordinatorLayout)inflate, linearLayout, linearLayout2, linearLayout13, linearLayout14, linearLayout20, linearLayout23, linearLayout24, linearLayout26, linearLayout27, linearLayout28, linearLayout29, linearLayout30, linearLayout31, linearLayout32, linearLayout33, linearLayout34, linearLayout35, nestedScrollView, seekBar, seekBar2, seekBar3, switchCompat, switchCompat2, switchCompat3, switchCompat4, switchCompat5, switchCompat6, switchCompat7, switchCompat8, switchCompat9, textView, bind, textView2, textView3, textView4, textView5, textView6, textView8);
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

                // Reached only by falling out of the nesting after a null lookup. getResourceName
                // turns the ID in i1 into its package:type/name form; an ID that is not a resource
                // of the app would make it throw Resources.NotFoundException instead. The throw
                // leaves the switch, so index 0 never reaches the default branch.
                String id = inflate.getResources().getResourceName(i1);
                throw new NullPointerException("Missing required view with ID: " + id);
            // Every index other than 0 lands here, negatives included.
            default:
                int i2 = PlayerSettingActivity.DEFAULT_TIMER_STATE;
                // positionLabelOverSeekBar is static and receives seekBar and seekBarLabel from
                // activity.getBinding(), which is called twice. This branch therefore relies on
                // that getter returning a binding with both views; it does not use any binding
                // made by an index 0 call of another instance.
                PlayerSettingActivity.positionLabelOverSeekBar(
                        activity.getBinding().seekBar,
                        activity.getBinding().seekBarLabel,
                        activity.getString(2131951767)
                                .toString());

                // A Function0 must return a value, so this branch returns UnitSingleton.INSTANCE;
                // the label placement is its only effect.
                return UnitSingleton.INSTANCE;
        }
    }
}
