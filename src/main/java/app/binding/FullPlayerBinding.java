/*
 * Holds references to every view of the expanded player screen, set once by one long constructor
 * and never changed afterwards. The parameters arrive in an order that differs from the field
 * declarations, and the field letters do not follow the argument numbers, so the constructor body
 * is the only reliable map from argument position to field. getRoot returns the
 * ExpandedPlayerContentView, which is the first argument. One entry, includedPanel, is itself a
 * StickerLayoutBinding rather than a view. Nothing is looked up or checked here; each field is
 * exactly the argument passed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.galraro.presentation.common.SongDetailsSliderView;
import com.galraro.presentation.common.WaveformView;
import com.galraro.presentation.player.view.ExpandedPlayerContentView;
import com.wang.avi.AVLoadingIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import androidx.viewbinding.ViewBinding;

public final class FullPlayerBinding implements ViewBinding {
    public final ProgressBar progressBar;
    public final RecyclerView queueList;
    public final VerticalSeekBar verticalSeek;
    public final SeekBar seekSecondary;
    public final LinearLayout controlsLayout;
    public final DiscreteScrollView coverCarousel;
    public final SeekBar seekProgress;
    public final SongDetailsSliderView songDetails;
    public final TextView textA0;
    public final TextView textN0;
    public final TextView textQ0;
    public final SeekBar seekVolume;
    public final ImageView imageS0;
    public final TextView textT0;
    public final TextView textU0;
    public final TextView textV0;
    public final TextView textW0;
    public final TextView textX0;
    public final TextView textY0;
    public final TextView textZ0;
    public final TextView textH0;
    public final TextView textI0;
    public final LinearLayout layoutP0;
    /**
     * This LinearLayout indicator is separate from the plain progressBar field; it is the fourth
     * argument, while the ProgressBar comes much later.
     */
    public final LinearProgressIndicator progressIndicator;
    public final TextView titleText;
    public final ExpandedPlayerContentView playerContent;
    public final LinearLayout layoutU;
    public final LinearLayout layoutV;
    public final LinearLayout layoutW;
    public final LinearLayout layoutX;
    public final LinearLayout layoutY;
    public final LinearLayout layoutZ;
    public final FrameLayout frameA0;
    public final FrameLayout frameD0;
    public final FrameLayout frameE0;
    public final ImageView imageF0;
    public final ImageView imageG0;
    /**
     * This is a nested binding, so the included layout's views are reached through its own fields
     * and not here.
     */
    public final StickerLayoutBinding includedPanel;
    public final FrameLayout frameV;
    public final FrameLayout frameW;
    public final FrameLayout frameX;
    public final FrameLayout frameY;
    public final FrameLayout frameZ;
    /**
     * The second argument; getRoot returns playerContent, never this RelativeLayout.
     */
    public final RelativeLayout relativeRoot;
    public final ImageView imageM;
    public final ImageView imageN;
    public final ImageView imageO;
    public final ImageView imageP;
    public final ImageView imageQ;
    public final ImageView imageR;
    public final ImageView imageS;
    public final ImageView imageT;
    public final TextView timeText;
    public final AVLoadingIndicatorView loadingIndicator;
    /**
     * A custom WaveformView that this binding only stores; it is the last constructor argument.
     */
    public final WaveformView waveform;
    public final ImageView imageVolume;
    public final ImageView imagePrevious;
    public final ImageView imagePlay;
    public final ImageView imageNext;
    public final ImageView imageShuffle;
    public final ImageView imageRepeat;
    public final ImageView imageLike;
    public final ImageView imageQueue;
    public final ImageView imageShare;
    public final ImageView imageMore;
    public final ImageView imageCover;
    public final ImageView imageBack;
    public final ImageView imageMenu;
    public final ImageView imageClose;
    public final ImageView imageDownload;
    public final FrameLayout frameA;
    public final FrameLayout frameB;
    public final FrameLayout frameC;
    public final FrameLayout frameD;
    public final FrameLayout frameE;
    public final FrameLayout frameF;
    public final FrameLayout frameG;
    public final FrameLayout frameH;
    public final FrameLayout frameI;
    public final FrameLayout frameJ;
    public final FrameLayout frameK;
    public final FrameLayout frameL;

    public FullPlayerBinding(ExpandedPlayerContentView expandedPlayerContentView, RelativeLayout relativeLayout, TextView textView, LinearProgressIndicator linearProgressIndicator, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView2, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8, FrameLayout frameLayout9, FrameLayout frameLayout10, FrameLayout frameLayout11, FrameLayout frameLayout12, FrameLayout frameLayout13, FrameLayout frameLayout14, FrameLayout frameLayout15, FrameLayout frameLayout16, FrameLayout frameLayout17, ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21, ImageView imageView22, ImageView imageView23, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, FrameLayout frameLayout19, StickerLayoutBinding stickerLayoutBinding, AVLoadingIndicatorView aVLoadingIndicatorView, FrameLayout frameLayout20, FrameLayout frameLayout21, ImageView imageView24, ImageView imageView25, TextView textView3, TextView textView4, RecyclerView recyclerView, DiscreteScrollView discreteScrollView, SeekBar seekBar, SongDetailsSliderView songDetailsSliderView, TextView textView5, ProgressBar progressBar, LinearLayout linearLayout8, TextView textView6, SeekBar seekBar2, ImageView imageView26, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, VerticalSeekBar verticalSeekBar, SeekBar seekBar3, WaveformView waveformView) {
        // The first argument is stored as playerContent, which getRoot returns. Every other
        // argument is only a reference kept for callers.
        this.playerContent = expandedPlayerContentView;
        this.relativeRoot = relativeLayout;
        this.titleText = textView;
        this.progressIndicator = linearProgressIndicator;
        this.controlsLayout = linearLayout;
        // imageView to imageView3 fill the previous, play and next fields, and textView2 then
        // becomes timeText. imageView4 to imageView15 run through shuffle, repeat, like, queue,
        // share, more, cover, back, menu, close, volume and download, in that order.
        this.imagePrevious = imageView;
        this.imagePlay = imageView2;
        this.imageNext = imageView3;
        this.timeText = textView2;
        this.imageShuffle = imageView4;
        this.imageRepeat = imageView5;
        this.imageLike = imageView6;
        this.imageQueue = imageView7;
        this.imageShare = imageView8;
        this.imageMore = imageView9;
        this.imageCover = imageView10;
        this.imageBack = imageView11;
        this.imageMenu = imageView12;
        this.imageClose = imageView13;
        this.imageVolume = imageView14;
        this.imageDownload = imageView15;
        // frameLayout to frameLayout5 go to frameV through frameZ, and frameLayout6 to
        // frameLayout17 then go to frameA through frameL. A frame's letter therefore says nothing
        // about its argument position; for example, frameLayout6 is frameA.
        this.frameV = frameLayout;
        this.frameW = frameLayout2;
        this.frameX = frameLayout3;
        this.frameY = frameLayout4;
        this.frameZ = frameLayout5;
        this.frameA = frameLayout6;
        this.frameB = frameLayout7;
        this.frameC = frameLayout8;
        this.frameD = frameLayout9;
        this.frameE = frameLayout10;
        this.frameF = frameLayout11;
        this.frameG = frameLayout12;
        this.frameH = frameLayout13;
        this.frameI = frameLayout14;
        this.frameJ = frameLayout15;
        this.frameK = frameLayout16;
        this.frameL = frameLayout17;
        // imageView16 to imageView23 map in order to imageM through imageT.
        this.imageM = imageView16;
        this.imageN = imageView17;
        this.imageO = imageView18;
        this.imageP = imageView19;
        this.imageQ = imageView20;
        this.imageR = imageView21;
        this.imageS = imageView22;
        this.imageT = imageView23;
        // linearLayout2 to linearLayout7 map in order to layoutU through layoutZ; the first
        // LinearLayout argument already went to controlsLayout.
        this.layoutU = linearLayout2;
        this.layoutV = linearLayout3;
        this.layoutW = linearLayout4;
        this.layoutX = linearLayout5;
        this.layoutY = linearLayout6;
        this.layoutZ = linearLayout7;
        // frameLayout19 becomes frameA0, and frameLayout20 and frameLayout21 become frameD0 and
        // frameE0. The nested binding and the loading indicator are taken between them.
        this.frameA0 = frameLayout19;
        this.includedPanel = stickerLayoutBinding;
        this.loadingIndicator = aVLoadingIndicatorView;
        this.frameD0 = frameLayout20;
        this.frameE0 = frameLayout21;
        // imageView24 and imageView25 map to imageF0 and imageG0, and textView3 and textView4 map
        // to textH0 and textI0.
        this.imageF0 = imageView24;
        this.imageG0 = imageView25;
        this.textH0 = textView3;
        this.textI0 = textView4;
        // Next come the queue list, the cover carousel, the progress seek bar and the song details
        // slider. After them, textView5 becomes textN0, then the ProgressBar, then linearLayout8
        // as layoutP0.
        this.queueList = recyclerView;
        this.coverCarousel = discreteScrollView;
        this.seekProgress = seekBar;
        this.songDetails = songDetailsSliderView;
        this.textN0 = textView5;
        this.progressBar = progressBar;
        this.layoutP0 = linearLayout8;
        // textView6 becomes textQ0, seekBar2 becomes seekVolume and imageView26 becomes imageS0.
        this.textQ0 = textView6;
        this.seekVolume = seekBar2;
        this.imageS0 = imageView26;
        // textView7 to textView13 fill textT0 through textZ0, and textView14 wraps around to
        // textA0.
        this.textT0 = textView7;
        this.textU0 = textView8;
        this.textV0 = textView9;
        this.textW0 = textView10;
        this.textX0 = textView11;
        this.textY0 = textView12;
        this.textZ0 = textView13;
        this.textA0 = textView14;
        // The last three arguments are the vertical seek bar, a third SeekBar kept as
        // seekSecondary, and the waveform view.
        this.verticalSeek = verticalSeekBar;
        this.seekSecondary = seekBar3;
        this.waveform = waveformView;
    }

    @Override
    public final View getRoot() {
        // Returns playerContent rather than relativeRoot; code that adds this screen to a parent
        // must use this view.
        return this.playerContent;
    }
}
