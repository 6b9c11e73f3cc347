/*
 * Gives typed access to the expanded player's views in the expanded_player_content layout:
 * playback controls, seek and tempo bars, waveform, artwork carousel, lyrics list, tab texts,
 * download states and the offline countdown row. bind checks a fixed list of required children in
 * order and throws naming the first id that is missing. The constructor then adds a second set of
 * views that it looks up itself with findViewById, unchecked, and fills many alias fields that
 * point at views already held under another name. The header row is wrapped in the nested
 * CountdownPanel, which the binding exposes under three field names.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.galraro.presentation.common.SongDetailsSliderView;
import com.galraro.presentation.common.WaveformView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.wang.avi.AVLoadingIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import android.widget.ScrollView;

/** View binding for the expanded_player_content layout. */
public final class ExpandedPlayerContentBinding implements ViewBinding {
  /** The offline reward countdown in the header row: the row, and the remaining time it shows. */
  public static final class CountdownPanel implements ViewBinding {
    /**
     * The header row itself, exactly as passed to bind or the constructor. getRoot returns it.
     */
    @NonNull
    public final FrameLayout container;

    /** The same row, as the player view hides it. */
    @NonNull
    public final FrameLayout content;

    /**
     * Looked up under R.id.offlineTimerText with plain findViewById in the constructor and never
     * checked. If the row has no such child, this field holds null.
     */
    @NonNull
    public final TextView timeText;

    /** The same text, as the countdown timer sets it. */
    @NonNull
    public final TextView countdownText;

    /** Binds the header row as the player view finds it among its children. */
    @NonNull
    public static CountdownPanel bind(@NonNull View container) {
      // The cast throws ClassCastException if the row is not a FrameLayout. Unlike the outer bind,
      // nothing here throws for a missing child.
      return new CountdownPanel((FrameLayout) container);
    }

    /**
     * Package-private, so code outside the bindings package gets a panel only through bind or
     * through the outer binding's fields.
     */
    CountdownPanel(@NonNull FrameLayout container) {
      this.container = container;
      this.content = container;
      // container.findViewById matches the container itself and any depth below it, so the first
      // view with that id in a depth-first search is used.
      this.timeText = container.findViewById(R.id.offlineTimerText);
      // Assigned from timeText, so it is the same view, or also null when that lookup found
      // nothing.
      this.countdownText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
      return container;
    }
  }

  /** The layout's root: the expanded player view itself when it binds its own children. */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final RelativeLayout actionContainer;

  @NonNull
  public final TextView progressLabel;

  /**
   * Looked up under linearProgressIndicator_00c0, so a missing-view message names that id, not
   * this field.
   */
  @NonNull
  public final LinearProgressIndicator downloadProgressIndicator;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ImageView artworkContainer;

  @NonNull
  public final ImageView imageView_00f9;

  @NonNull
  public final ImageView imageView_00fa;

  @NonNull
  public final TextView textView_00fc;

  @NonNull
  public final ImageView ccButton;

  @NonNull
  public final ImageView favouriteButton;

  @NonNull
  public final ImageView fitToViewButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView imageView_0102;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView imageView_011a;

  @NonNull
  public final ImageView imageView_011b;

  @NonNull
  public final ImageView imageView_011c;

  @NonNull
  public final ImageView imageView_0149;

  @NonNull
  public final ImageView imageView_014a;

  @NonNull
  public final ImageView artworkView;

  @NonNull
  public final FrameLayout blockchainBadge;

  @NonNull
  public final FrameLayout bpmContainer;

  @NonNull
  public final FrameLayout clickThroughContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout cuePointContainer;

  @NonNull
  public final FrameLayout customActionButton;

  /**
   * downloadButton, downloadedButton and downloadingButton are three separate required
   * FrameLayouts, and bind fails if any one of them is absent.
   */
  @NonNull
  public final FrameLayout downloadButton;

  @NonNull
  public final FrameLayout downloadedButton;

  @NonNull
  public final FrameLayout downloadingButton;

  @NonNull
  public final FrameLayout extraControlContainer;

  @NonNull
  public final FrameLayout fastForwardButton;

  /**
   * bind builds this as new CountdownPanel(headerRow) from the FrameLayout found under
   * R.id.headerRow. offlineTimer and includedPanel hold this same instance.
   */
  @NonNull
  public final CountdownPanel headerRow;

  /** The header row's countdown, under the names the presenter and the countdown timer use. */
  @NonNull
  public final CountdownPanel offlineTimer;

  /**
   * Assigned from this.headerRow in the constructor, so it is the identical object, not a copy.
   */
  @NonNull
  public final CountdownPanel includedPanel;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final FrameLayout leftControlContainer;

  @NonNull
  public final FrameLayout menuButton;

  @NonNull
  public final FrameLayout middleControlContainer;

  @NonNull
  public final FrameLayout moreButton;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final ImageView nextButton2;

  @NonNull
  public final ImageView optionsMenuButton;

  @NonNull
  public final ImageView shuffleButton;

  @NonNull
  public final ImageView tempoLockButton;

  @NonNull
  public final ImageView imageView_041b;

  @NonNull
  public final ImageView thumbDownButton;

  @NonNull
  public final ImageView thumbUpButton;

  @NonNull
  public final LinearLayout firstTabContainer;

  @NonNull
  public final LinearLayout rightControlContainer;

  @NonNull
  public final LinearLayout secondTabContainer;

  @NonNull
  public final LinearLayout tabsContainer;

  @NonNull
  public final LinearLayout volumeContainer;

  @NonNull
  public final LinearLayout waveformContainer;

  @NonNull
  public final FrameLayout panelContainer;

  /**
   * Not a constructor argument: the constructor finds this view again with findViewById.
   * tvPosition aliases it.
   */
  @NonNull
  public final TextView positionText;

  @NonNull
  public final AVLoadingIndicatorView lyricsLoadingIndicator;

  @NonNull
  public final FrameLayout frameLayout_0652;

  @NonNull
  public final FrameLayout frameLayout_0655;

  @NonNull
  public final ImageView previousButton2;

  @NonNull
  public final ImageView imageView_0657;

  @NonNull
  public final TextView primaryTabSelectedText;

  @NonNull
  public final TextView primaryTabText;

  @NonNull
  public final RecyclerView lyricsRecyclerView;

  /**
   * Found under discreteScrollView_072a. coverCarousel, queueList, albumArtCarousel and pager all
   * refer to this one carousel.
   */
  @NonNull
  public final DiscreteScrollView artworkScrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SongDetailsSliderView songDetailsSlider;

  @NonNull
  public final TextView textView_079a;

  @NonNull
  public final ProgressBar progressContainer;

  @NonNull
  public final LinearLayout queueButton;

  @NonNull
  public final TextView queueTitleText;

  @NonNull
  public final SeekBar tempoSeekBar;

  @NonNull
  public final ImageView repeatButton;

  @NonNull
  public final TextView rewindButton;

  @NonNull
  public final TextView secondaryTabSelectedText;

  @NonNull
  public final TextView secondaryTabText;

  @NonNull
  public final TextView sourceText;

  /**
   * Found under textView_0927. playbackSpeedText and tvSpeed are the same TextView.
   */
  @NonNull
  public final TextView speedButton;

  @NonNull
  public final TextView tempoButtonContainer;

  @NonNull
  public final TextView tempoResetButton;

  @NonNull
  public final TextView tempoText;

  /**
   * Found under verticalSeekBar_0a64. seekVolume, seekProgress and volumeBar all refer to it,
   * while verticalSeek refers to tempoSeekBar instead.
   */
  @NonNull
  public final VerticalSeekBar volumeSeekBar;

  @NonNull
  public final SeekBar waveformSeekBar;

  @NonNull
  public final WaveformView waveformView;

  /** The same view as {@link #waveformView}, under the name some callers use. */
  @NonNull
  public final WaveformView waveform;

  /** The same view as {@link #waveformView}, under the name some callers use. */
  @NonNull
  public final WaveformView waveformDisplay;

  /** The same view as {@link #waveformView}, under the name some callers use. */
  @NonNull
  public final WaveformView progressWave;

  /** The same view as {@link #artworkScrollView}, under the name some callers use. */
  @NonNull
  public final DiscreteScrollView coverCarousel;

  /** The same view as {@link #artworkScrollView}, under the name some callers use. */
  @NonNull
  public final DiscreteScrollView queueList;

  /** The same view as {@link #artworkScrollView}, under the name some callers use. */
  @NonNull
  public final DiscreteScrollView albumArtCarousel;

  /** The same view as {@link #artworkScrollView}, under the name some callers use. */
  @NonNull
  public final DiscreteScrollView pager;

  /** The same view as {@link #lyricsRecyclerView}, under the name some callers use. */
  @NonNull
  public final RecyclerView lyricsList;

  /** The same view as {@link #volumeSeekBar}, under the name some callers use. */
  @NonNull
  public final VerticalSeekBar seekVolume;

  /** The same view as {@link #songDetailsSlider}, under the name some callers use. */
  @NonNull
  public final SongDetailsSliderView songDetails;

  /** The same view as {@link #tempoSeekBar}, under the name some callers use. */
  @NonNull
  public final SeekBar verticalSeek;

  /** The same view as {@link #progressContainer}, under the name some callers use. */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled only by the constructor's findViewById. bind never checks R.id.durationText, so a
   * layout without it leaves this field and tvDuration null rather than throwing.
   */
  @NonNull
  public final TextView durationText;

  /** The same view as {@link #durationText}, under the name some callers use. */
  @NonNull
  public final TextView tvDuration;

  /** The same view as {@link #positionText}, under the name some callers use. */
  @NonNull
  public final TextView tvPosition;

  /** The same view as {@link #speedButton}, under the name some callers use. */
  @NonNull
  public final TextView playbackSpeedText;

  /** The same view as {@link #speedButton}, under the name some callers use. */
  @NonNull
  public final TextView tvSpeed;

  /** The same view as {@link #volumeSeekBar}, under the name some callers use. */
  @NonNull
  public final VerticalSeekBar seekProgress;

  /** The same view as {@link #volumeSeekBar}, under the name some callers use. */
  @NonNull
  public final VerticalSeekBar volumeBar;

  /** The same view as {@link #muteButton}, under the name some callers use. */
  @NonNull
  public final ImageView volumeIcon;

  /**
   * A separate constructor lookup under R.id.volumeIconSecondary, unrelated to volumeIcon, which
   * is muteButton. bind does not check it.
   */
  @NonNull
  public final ImageView volumeIconSecondary;

  /** The same view as {@link #waveformSeekBar}, under the name some callers use. */
  @NonNull
  public final SeekBar seekSecondary;

  /** The same view as {@link #tempoText}, under the name some callers use. */
  @NonNull
  public final TextView tempoLabel;

  /**
   * Filled by a constructor lookup that bind does not check. tvBpmValue copies it, so both are
   * null together if the id is absent.
   */
  @NonNull
  public final TextView bpmText;

  /** The same view as {@link #bpmText}, under the name some callers use. */
  @NonNull
  public final TextView tvBpmValue;

  /** The same view as {@link #bpmContainer}, under the name some callers use. */
  @NonNull
  public final FrameLayout llBpmDisplay;

  /** The same view as {@link #cuePointContainer}, under the name some callers use. */
  @NonNull
  public final FrameLayout cueContainer;

  /**
   * From here on, fields without an alias comment are filled by the constructor's own findViewById
   * calls rather than by bind's checked lookups.
   */
  @NonNull
  public final FrameLayout cuePanel;

  @NonNull
  public final FrameLayout markerContainer;

  @NonNull
  public final FrameLayout centerContent;

  /** The same view as {@link #infoContainer}, under the name some callers use. */
  @NonNull
  public final FrameLayout albumInfoLayout;

  @NonNull
  public final LinearLayout controlsLayout;

  /** The same view as {@link #actionContainer}, under the name some callers use. */
  @NonNull
  public final RelativeLayout actionButtonContainer;

  @NonNull
  public final FrameLayout animatedContent;

  @NonNull
  public final ImageView backgroundImage;

  /** The same view as {@link #artworkView}, under the name some callers use. */
  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final ImageView expandHint;

  @NonNull
  public final TextView externalLabel;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ImageView losslessBadge;

  @NonNull
  public final ImageView skipView;

  @NonNull
  public final ImageView syncButton;

  @NonNull
  public final TextView lyricsMessageText;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final LinearLayout repeatShuffleContainer;

  @NonNull
  public final FrameLayout tempoSliderContainer;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final FrameLayout animatedBackground;

  /**
   * Parameters follow bind's lookup order and are matched by position only. With dozens of
   * ImageViews, TextViews and FrameLayouts sharing types, reordering either list still compiles
   * but binds the wrong views. The header row arrives both as a raw FrameLayout and as a
   * CountdownPanel, and the headerRow field is set from the CountdownPanel parameter.
   */
  public ExpandedPlayerContentBinding(@NonNull ViewGroup rootView,
      @NonNull RelativeLayout actionContainer,
      @NonNull TextView progressLabel,
      @NonNull LinearProgressIndicator downloadProgressIndicator,
      @NonNull LinearLayout progressLayout,
      @NonNull ImageView artworkContainer,
      @NonNull ImageView imageView_00f9,
      @NonNull ImageView imageView_00fa,
      @NonNull TextView textView_00fc,
      @NonNull ImageView ccButton,
      @NonNull ImageView favouriteButton,
      @NonNull ImageView fitToViewButton,
      @NonNull ImageView nextButton,
      @NonNull ImageView imageView_0102,
      @NonNull ImageView previousButton,
      @NonNull ImageView imageView_011a,
      @NonNull ImageView imageView_011b,
      @NonNull ImageView imageView_011c,
      @NonNull ImageView imageView_0149,
      @NonNull ImageView imageView_014a,
      @NonNull ImageView artworkView,
      @NonNull FrameLayout blockchainBadge,
      @NonNull FrameLayout bpmContainer,
      @NonNull FrameLayout clickThroughContainer,
      @NonNull FrameLayout container,
      @NonNull FrameLayout cuePointContainer,
      @NonNull FrameLayout customActionButton,
      @NonNull FrameLayout downloadButton,
      @NonNull FrameLayout downloadedButton,
      @NonNull FrameLayout downloadingButton,
      @NonNull FrameLayout extraControlContainer,
      @NonNull FrameLayout fastForwardButton,
      @NonNull FrameLayout headerRowSlot,
      @NonNull FrameLayout infoContainer,
      @NonNull FrameLayout leftControlContainer,
      @NonNull FrameLayout menuButton,
      @NonNull FrameLayout middleControlContainer,
      @NonNull FrameLayout moreButton,
      @NonNull ImageView muteButton,
      @NonNull ImageView nextButton2,
      @NonNull ImageView optionsMenuButton,
      @NonNull ImageView shuffleButton,
      @NonNull ImageView tempoLockButton,
      @NonNull ImageView imageView_041b,
      @NonNull ImageView thumbDownButton,
      @NonNull ImageView thumbUpButton,
      @NonNull LinearLayout firstTabContainer,
      @NonNull LinearLayout rightControlContainer,
      @NonNull LinearLayout secondTabContainer,
      @NonNull LinearLayout tabsContainer,
      @NonNull LinearLayout volumeContainer,
      @NonNull LinearLayout waveformContainer,
      @NonNull FrameLayout panelContainer,
      @NonNull CountdownPanel headerRow,
      @NonNull AVLoadingIndicatorView lyricsLoadingIndicator,
      @NonNull FrameLayout frameLayout_0652,
      @NonNull FrameLayout frameLayout_0655,
      @NonNull ImageView previousButton2,
      @NonNull ImageView imageView_0657,
      @NonNull TextView primaryTabSelectedText,
      @NonNull TextView primaryTabText,
      @NonNull RecyclerView lyricsRecyclerView,
      @NonNull DiscreteScrollView artworkScrollView,
      @NonNull SeekBar seekBar,
      @NonNull SongDetailsSliderView songDetailsSlider,
      @NonNull TextView textView_079a,
      @NonNull ProgressBar progressContainer,
      @NonNull LinearLayout queueButton,
      @NonNull TextView queueTitleText,
      @NonNull SeekBar tempoSeekBar,
      @NonNull ImageView repeatButton,
      @NonNull TextView rewindButton,
      @NonNull TextView secondaryTabSelectedText,
      @NonNull TextView secondaryTabText,
      @NonNull TextView sourceText,
      @NonNull TextView speedButton,
      @NonNull TextView tempoButtonContainer,
      @NonNull TextView tempoResetButton,
      @NonNull TextView tempoText,
      @NonNull VerticalSeekBar volumeSeekBar,
      @NonNull SeekBar waveformSeekBar,
      @NonNull WaveformView waveformView) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.progressLabel = progressLabel;
    this.downloadProgressIndicator = downloadProgressIndicator;
    this.progressLayout = progressLayout;
    this.artworkContainer = artworkContainer;
    this.imageView_00f9 = imageView_00f9;
    this.imageView_00fa = imageView_00fa;
    this.textView_00fc = textView_00fc;
    this.ccButton = ccButton;
    this.favouriteButton = favouriteButton;
    this.fitToViewButton = fitToViewButton;
    this.nextButton = nextButton;
    this.imageView_0102 = imageView_0102;
    this.previousButton = previousButton;
    this.imageView_011a = imageView_011a;
    this.imageView_011b = imageView_011b;
    this.imageView_011c = imageView_011c;
    this.imageView_0149 = imageView_0149;
    this.imageView_014a = imageView_014a;
    this.artworkView = artworkView;
    this.blockchainBadge = blockchainBadge;
    this.bpmContainer = bpmContainer;
    this.clickThroughContainer = clickThroughContainer;
    this.container = container;
    this.cuePointContainer = cuePointContainer;
    this.customActionButton = customActionButton;
    this.downloadButton = downloadButton;
    this.downloadedButton = downloadedButton;
    this.downloadingButton = downloadingButton;
    this.extraControlContainer = extraControlContainer;
    this.fastForwardButton = fastForwardButton;
    // All three countdown fields share one CountdownPanel object, so its container and text views
    // are the same whichever name is used.
    this.headerRow = headerRow;
    this.offlineTimer = this.headerRow;
    this.includedPanel = this.headerRow;
    this.infoContainer = infoContainer;
    this.leftControlContainer = leftControlContainer;
    this.menuButton = menuButton;
    this.middleControlContainer = middleControlContainer;
    this.moreButton = moreButton;
    this.muteButton = muteButton;
    this.nextButton2 = nextButton2;
    this.optionsMenuButton = optionsMenuButton;
    this.shuffleButton = shuffleButton;
    this.tempoLockButton = tempoLockButton;
    this.imageView_041b = imageView_041b;
    this.thumbDownButton = thumbDownButton;
    this.thumbUpButton = thumbUpButton;
    this.firstTabContainer = firstTabContainer;
    this.rightControlContainer = rightControlContainer;
    this.secondTabContainer = secondTabContainer;
    this.tabsContainer = tabsContainer;
    this.volumeContainer = volumeContainer;
    this.waveformContainer = waveformContainer;
    this.panelContainer = panelContainer;
    // Re-found from the root rather than taken from bind. When the binding is built through bind,
    // the earlier check has already required a view with this id below the root; a direct caller
    // of this public constructor gets no such check.
    this.positionText = rootView.findViewById(R.id.positionText);
    this.lyricsLoadingIndicator = lyricsLoadingIndicator;
    this.frameLayout_0652 = frameLayout_0652;
    this.frameLayout_0655 = frameLayout_0655;
    this.previousButton2 = previousButton2;
    this.imageView_0657 = imageView_0657;
    this.primaryTabSelectedText = primaryTabSelectedText;
    this.primaryTabText = primaryTabText;
    this.lyricsRecyclerView = lyricsRecyclerView;
    this.artworkScrollView = artworkScrollView;
    this.seekBar = seekBar;
    this.songDetailsSlider = songDetailsSlider;
    this.textView_079a = textView_079a;
    this.progressContainer = progressContainer;
    this.queueButton = queueButton;
    this.queueTitleText = queueTitleText;
    this.tempoSeekBar = tempoSeekBar;
    this.repeatButton = repeatButton;
    this.rewindButton = rewindButton;
    this.secondaryTabSelectedText = secondaryTabSelectedText;
    this.secondaryTabText = secondaryTabText;
    this.sourceText = sourceText;
    this.speedButton = speedButton;
    this.tempoButtonContainer = tempoButtonContainer;
    this.tempoResetButton = tempoResetButton;
    this.tempoText = tempoText;
    this.volumeSeekBar = volumeSeekBar;
    this.waveformSeekBar = waveformSeekBar;
    this.waveformView = waveformView;
    // Alias assignments copy references only. Each alias names the same view object as its source,
    // so listeners or text set through one are seen through the other.
    this.waveform = waveformView;
    this.waveformDisplay = waveformView;
    this.progressWave = waveformView;
    this.coverCarousel = artworkScrollView;
    this.queueList = artworkScrollView;
    this.albumArtCarousel = artworkScrollView;
    this.pager = artworkScrollView;
    this.lyricsList = lyricsRecyclerView;
    this.seekVolume = volumeSeekBar;
    this.songDetails = songDetailsSlider;
    // verticalSeek aliases tempoSeekBar, the SeekBar under seekBar_079f, not the VerticalSeekBar.
    // seekProgress and volumeBar further down alias volumeSeekBar.
    this.verticalSeek = tempoSeekBar;
    this.progressBar = progressContainer;
    // First of the constructor-only lookups. findViewById from the root returns null for an absent
    // id and nothing checks it here, so bind's missing-view exception never covers these fields.
    this.durationText = rootView.findViewById(R.id.durationText);
    // tvDuration copies the field, so it must stay after the lookup above. Placed earlier, it
    // would not compile, because durationText would be read before it is definitely assigned; the
    // same holds for tvBpmValue and bpmText.
    this.tvDuration = durationText;
    this.tvPosition = positionText;
    this.playbackSpeedText = speedButton;
    this.tvSpeed = speedButton;
    this.seekProgress = volumeSeekBar;
    this.volumeBar = volumeSeekBar;
    // volumeIcon is muteButton itself, while volumeIconSecondary on the next line is a separate
    // lookup.
    this.volumeIcon = muteButton;
    this.volumeIconSecondary = rootView.findViewById(R.id.volumeIconSecondary);
    this.seekSecondary = waveformSeekBar;
    this.tempoLabel = tempoText;
    this.bpmText = rootView.findViewById(R.id.bpmText);
    this.tvBpmValue = bpmText;
    this.llBpmDisplay = bpmContainer;
    this.cueContainer = cuePointContainer;
    this.cuePanel = rootView.findViewById(R.id.cuePanel);
    this.markerContainer = rootView.findViewById(R.id.markerContainer);
    // Each findViewById result is cast to the field's type on assignment. A view with the right id
    // but another class throws ClassCastException in the constructor, for example a TextView under
    // R.id.scrollContainer.
    this.centerContent = rootView.findViewById(R.id.centerContent);
    this.albumInfoLayout = infoContainer;
    this.controlsLayout = rootView.findViewById(R.id.controlsLayout);
    this.actionButtonContainer = actionContainer;
    this.animatedContent = rootView.findViewById(R.id.animatedContent);
    this.backgroundImage = rootView.findViewById(R.id.backgroundImage);
    this.albumArt = artworkView;
    this.expandHint = rootView.findViewById(R.id.expandHint);
    this.externalLabel = rootView.findViewById(R.id.externalLabel);
    this.imageLike = rootView.findViewById(R.id.imageLike);
    this.likeCountText = rootView.findViewById(R.id.likeCountText);
    this.loadingContainer = rootView.findViewById(R.id.loadingContainer);
    this.losslessBadge = rootView.findViewById(R.id.losslessBadge);
    this.skipView = rootView.findViewById(R.id.skipView);
    this.syncButton = rootView.findViewById(R.id.syncButton);
    this.lyricsMessageText = rootView.findViewById(R.id.lyricsMessageText);
    this.downloadProgressText = rootView.findViewById(R.id.downloadProgressText);
    this.repeatShuffleContainer = rootView.findViewById(R.id.repeatShuffleContainer);
    this.tempoSliderContainer = rootView.findViewById(R.id.tempoSliderContainer);
    this.scrollContainer = rootView.findViewById(R.id.scrollContainer);
    this.tvAlbum = rootView.findViewById(R.id.tvAlbum);
    this.tvArtist = rootView.findViewById(R.id.tvArtist);
    // This is the last assignment, and every final field must be set by the end of the
    // constructor. A new field therefore needs its own line here, either as an alias or as a
    // lookup.
    this.animatedBackground = rootView.findViewById(R.id.animatedBackground);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandedPlayerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandedPlayerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.expanded_player_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ExpandedPlayerContentBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order. Each check is on an id, and several fields use
      // an id that differs from their name, so the message reports the id; favouriteButton, for
      // example, fails as R.id.imageView_00ff.
      id = R.id.actionContainer;
      RelativeLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }
      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }
      id = R.id.linearProgressIndicator_00c0;
      LinearProgressIndicator downloadProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressIndicator == null) {
        break missingId;
      }
      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      id = R.id.artworkContainer;
      ImageView artworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (artworkContainer == null) {
        break missingId;
      }
      id = R.id.imageView_00f9;
      ImageView imageView_00f9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_00f9 == null) {
        break missingId;
      }
      id = R.id.imageView_00fa;
      ImageView imageView_00fa = ViewBindings.findChildViewById(rootView, id);
      if (imageView_00fa == null) {
        break missingId;
      }
      id = R.id.textView_00fc;
      TextView textView_00fc = ViewBindings.findChildViewById(rootView, id);
      if (textView_00fc == null) {
        break missingId;
      }
      id = R.id.ccButton;
      ImageView ccButton = ViewBindings.findChildViewById(rootView, id);
      if (ccButton == null) {
        break missingId;
      }
      id = R.id.imageView_00ff;
      ImageView favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }
      id = R.id.fitToViewButton;
      ImageView fitToViewButton = ViewBindings.findChildViewById(rootView, id);
      if (fitToViewButton == null) {
        break missingId;
      }
      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.imageView_0102;
      ImageView imageView_0102 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_0102 == null) {
        break missingId;
      }
      id = R.id.previousButton;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }
      id = R.id.imageView_011a;
      ImageView imageView_011a = ViewBindings.findChildViewById(rootView, id);
      if (imageView_011a == null) {
        break missingId;
      }
      id = R.id.imageView_011b;
      ImageView imageView_011b = ViewBindings.findChildViewById(rootView, id);
      if (imageView_011b == null) {
        break missingId;
      }
      id = R.id.imageView_011c;
      ImageView imageView_011c = ViewBindings.findChildViewById(rootView, id);
      if (imageView_011c == null) {
        break missingId;
      }
      id = R.id.imageView_0149;
      ImageView imageView_0149 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_0149 == null) {
        break missingId;
      }
      id = R.id.imageView_014a;
      ImageView imageView_014a = ViewBindings.findChildViewById(rootView, id);
      if (imageView_014a == null) {
        break missingId;
      }
      id = R.id.artworkView;
      ImageView artworkView = ViewBindings.findChildViewById(rootView, id);
      if (artworkView == null) {
        break missingId;
      }
      id = R.id.blockchainBadge;
      FrameLayout blockchainBadge = ViewBindings.findChildViewById(rootView, id);
      if (blockchainBadge == null) {
        break missingId;
      }
      id = R.id.bpmContainer;
      FrameLayout bpmContainer = ViewBindings.findChildViewById(rootView, id);
      if (bpmContainer == null) {
        break missingId;
      }
      id = R.id.clickThroughContainer;
      FrameLayout clickThroughContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickThroughContainer == null) {
        break missingId;
      }
      // container is found under frameLayout_02bb, so its failure message names that id.
      id = R.id.frameLayout_02bb;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.cuePointContainer;
      FrameLayout cuePointContainer = ViewBindings.findChildViewById(rootView, id);
      if (cuePointContainer == null) {
        break missingId;
      }
      id = R.id.customActionButton;
      FrameLayout customActionButton = ViewBindings.findChildViewById(rootView, id);
      if (customActionButton == null) {
        break missingId;
      }
      id = R.id.downloadButton;
      FrameLayout downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }
      id = R.id.downloadedButton;
      FrameLayout downloadedButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadedButton == null) {
        break missingId;
      }
      id = R.id.downloadingButton;
      FrameLayout downloadingButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadingButton == null) {
        break missingId;
      }
      id = R.id.extraControlContainer;
      FrameLayout extraControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraControlContainer == null) {
        break missingId;
      }
      id = R.id.fastForwardButton;
      FrameLayout fastForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardButton == null) {
        break missingId;
      }
      // The header row is only checked for presence here. Its countdown text is looked up later,
      // unchecked, inside CountdownPanel.
      id = R.id.headerRow;
      FrameLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }
      id = R.id.infoContainer;
      FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }
      id = R.id.leftControlContainer;
      FrameLayout leftControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftControlContainer == null) {
        break missingId;
      }
      id = R.id.menuButton;
      FrameLayout menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }
      id = R.id.middleControlContainer;
      FrameLayout middleControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleControlContainer == null) {
        break missingId;
      }
      id = R.id.moreButton;
      FrameLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      id = R.id.muteButton;
      ImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }
      // nextButton2 is the view under optionalImage. shuffleButton, tempoLockButton,
      // thumbDownButton and thumbUpButton below come from numbered imageView ids.
      id = R.id.optionalImage;
      ImageView nextButton2 = ViewBindings.findChildViewById(rootView, id);
      if (nextButton2 == null) {
        break missingId;
      }
      id = R.id.optionsMenuButton;
      ImageView optionsMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsMenuButton == null) {
        break missingId;
      }
      id = R.id.imageView_03f4;
      ImageView shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }
      id = R.id.imageView_0414;
      ImageView tempoLockButton = ViewBindings.findChildViewById(rootView, id);
      if (tempoLockButton == null) {
        break missingId;
      }
      id = R.id.imageView_041b;
      ImageView imageView_041b = ViewBindings.findChildViewById(rootView, id);
      if (imageView_041b == null) {
        break missingId;
      }
      id = R.id.imageView_0428;
      ImageView thumbDownButton = ViewBindings.findChildViewById(rootView, id);
      if (thumbDownButton == null) {
        break missingId;
      }
      id = R.id.imageView_0429;
      ImageView thumbUpButton = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpButton == null) {
        break missingId;
      }
      // The tab and control LinearLayouts map by position: info_layout goes to firstTabContainer,
      // then linearLayout_04dd, 04e6, 054f, 0550 and 055f go to rightControlContainer,
      // secondTabContainer, tabsContainer, volumeContainer and waveformContainer.
      id = R.id.info_layout;
      LinearLayout firstTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstTabContainer == null) {
        break missingId;
      }
      id = R.id.linearLayout_04dd;
      LinearLayout rightControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightControlContainer == null) {
        break missingId;
      }
      id = R.id.linearLayout_04e6;
      LinearLayout secondTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondTabContainer == null) {
        break missingId;
      }
      id = R.id.linearLayout_054f;
      LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }
      id = R.id.linearLayout_0550;
      LinearLayout volumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeContainer == null) {
        break missingId;
      }
      id = R.id.linearLayout_055f;
      LinearLayout waveformContainer = ViewBindings.findChildViewById(rootView, id);
      if (waveformContainer == null) {
        break missingId;
      }
      id = R.id.panelContainer;
      FrameLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }
      // positionText is required here but not passed on; the constructor finds the same id again
      // itself.
      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }
      // lyricsLoadingIndicator comes from loadingIndicator_0639, and previousButton2 below comes
      // from imageView_0656.
      id = R.id.loadingIndicator_0639;
      AVLoadingIndicatorView lyricsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lyricsLoadingIndicator == null) {
        break missingId;
      }
      id = R.id.frameLayout_0652;
      FrameLayout frameLayout_0652 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0652 == null) {
        break missingId;
      }
      id = R.id.frameLayout_0655;
      FrameLayout frameLayout_0655 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0655 == null) {
        break missingId;
      }
      id = R.id.imageView_0656;
      ImageView previousButton2 = ViewBindings.findChildViewById(rootView, id);
      if (previousButton2 == null) {
        break missingId;
      }
      id = R.id.imageView_0657;
      ImageView imageView_0657 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_0657 == null) {
        break missingId;
      }
      id = R.id.primaryTabSelectedText;
      TextView primaryTabSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (primaryTabSelectedText == null) {
        break missingId;
      }
      // primaryTabText is the view under scrubTimeText.
      id = R.id.scrubTimeText;
      TextView primaryTabText = ViewBindings.findChildViewById(rootView, id);
      if (primaryTabText == null) {
        break missingId;
      }
      // The lyrics list, artwork carousel, seek bar and details slider come from numbered ids:
      // recyclerView_0718, discreteScrollView_072a, seekBar_0736 and songDetailsSliderView_0795.
      id = R.id.recyclerView_0718;
      RecyclerView lyricsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsRecyclerView == null) {
        break missingId;
      }
      id = R.id.discreteScrollView_072a;
      DiscreteScrollView artworkScrollView = ViewBindings.findChildViewById(rootView, id);
      if (artworkScrollView == null) {
        break missingId;
      }
      id = R.id.seekBar_0736;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.songDetailsSliderView_0795;
      SongDetailsSliderView songDetailsSlider = ViewBindings.findChildViewById(rootView, id);
      if (songDetailsSlider == null) {
        break missingId;
      }
      id = R.id.textView_079a;
      TextView textView_079a = ViewBindings.findChildViewById(rootView, id);
      if (textView_079a == null) {
        break missingId;
      }
      id = R.id.progressContainer;
      ProgressBar progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      id = R.id.queueButton;
      LinearLayout queueButton = ViewBindings.findChildViewById(rootView, id);
      if (queueButton == null) {
        break missingId;
      }
      id = R.id.queueTitleText;
      TextView queueTitleText = ViewBindings.findChildViewById(rootView, id);
      if (queueTitleText == null) {
        break missingId;
      }
      // tempoSeekBar is seekBar_079f, a second SeekBar distinct from seekBar_0736 above. Swapping
      // the two in the constructor call would still compile.
      id = R.id.seekBar_079f;
      SeekBar tempoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tempoSeekBar == null) {
        break missingId;
      }
      id = R.id.repeatButton;
      ImageView repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }
      id = R.id.rewindButton;
      TextView rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }
      id = R.id.secondaryTabSelectedText;
      TextView secondaryTabSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTabSelectedText == null) {
        break missingId;
      }
      id = R.id.secondaryTabText;
      TextView secondaryTabText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTabText == null) {
        break missingId;
      }
      // sourceText is the view under songTitleView, and speedButton below is textView_0927.
      id = R.id.songTitleView;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }
      id = R.id.textView_0927;
      TextView speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }
      id = R.id.tempoButtonContainer;
      TextView tempoButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (tempoButtonContainer == null) {
        break missingId;
      }
      id = R.id.tempoResetButton;
      TextView tempoResetButton = ViewBindings.findChildViewById(rootView, id);
      if (tempoResetButton == null) {
        break missingId;
      }
      id = R.id.tempoText;
      TextView tempoText = ViewBindings.findChildViewById(rootView, id);
      if (tempoText == null) {
        break missingId;
      }
      // volumeSeekBar comes from verticalSeekBar_0a64 and waveformView from waveformView_0a69.
      id = R.id.verticalSeekBar_0a64;
      VerticalSeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }
      id = R.id.waveformSeekBar;
      SeekBar waveformSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (waveformSeekBar == null) {
        break missingId;
      }
      id = R.id.waveformView_0a69;
      WaveformView waveformView = ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }
      // The CountdownPanel is built from the checked header row just before construction. The raw
      // row is also passed, in the slot before infoContainer, and positionText is left out because
      // the constructor finds it itself. A root that is not a ViewGroup has no children, so the
      // first lookup has already failed before this cast is reached.
      return new ExpandedPlayerContentBinding((ViewGroup) rootView, actionContainer, progressLabel, downloadProgressIndicator, progressLayout, artworkContainer, imageView_00f9, imageView_00fa, textView_00fc, ccButton, favouriteButton, fitToViewButton, nextButton, imageView_0102, previousButton, imageView_011a, imageView_011b, imageView_011c, imageView_0149, imageView_014a, artworkView, blockchainBadge, bpmContainer, clickThroughContainer, container, cuePointContainer, customActionButton, downloadButton, downloadedButton, downloadingButton, extraControlContainer, fastForwardButton, headerRow, infoContainer, leftControlContainer, menuButton, middleControlContainer, moreButton, muteButton, nextButton2, optionsMenuButton, shuffleButton, tempoLockButton, imageView_041b, thumbDownButton, thumbUpButton, firstTabContainer, rightControlContainer, secondTabContainer, tabsContainer, volumeContainer, waveformContainer, panelContainer, new CountdownPanel(headerRow), lyricsLoadingIndicator, frameLayout_0652, frameLayout_0655, previousButton2, imageView_0657, primaryTabSelectedText, primaryTabText, lyricsRecyclerView, artworkScrollView, seekBar, songDetailsSlider, textView_079a, progressContainer, queueButton, queueTitleText, tempoSeekBar, repeatButton, rewindButton, secondaryTabSelectedText, secondaryTabText, sourceText, speedButton, tempoButtonContainer, tempoResetButton, tempoText, volumeSeekBar, waveformSeekBar, waveformView);
    }
    // Example: if only tempoText is absent, every earlier lookup passes, volumeSeekBar and the
    // later views are never checked, and the message names R.id.tempoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
