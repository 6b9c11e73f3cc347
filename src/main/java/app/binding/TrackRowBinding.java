/*
 * Binds a track row: inflate uses the row_track_detail layout and attaches only when asked, and
 * bind resolves sixteen required children by id in a fixed order, throwing a NullPointerException
 * that names the first missing one. Role-named getters at the end return these same views, so list
 * code can ask for a title or lyrics icon without knowing the layout's ids. Several getters return
 * views whose field names suggest another role, so the getter-to-field table is the mapping to
 * keep in step with the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the track_row layout. */
public final class TrackRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An ImageView despite its name; getExplicitIcon returns it.
   */
  @NonNull
  public final ImageView bottom_spacer;

  /**
   * No role getter returns this container; it is reachable only through the field.
   */
  @NonNull
  public final FrameLayout frame_container;

  @NonNull
  public final ImageView more_local_file_icon;

  @NonNull
  public final ImageView more_lyrics_icon;

  @NonNull
  public final ImageView more_nft_icon;

  /**
   * No role getter returns this icon.
   */
  @NonNull
  public final ImageView more_tempo_icon;

  @NonNull
  public final ImageView more_video_icon;

  /**
   * An ImageView despite its name; getPlayingIcon returns it.
   */
  @NonNull
  public final ImageView play_pause_layout;

  @NonNull
  public final LinearLayout tempo_layout;

  @NonNull
  public final LinearLayout info_layout;

  @NonNull
  public final TextView track_artist;

  /**
   * The only camel-case field; it is filled from the track_duration id, so renaming that id means
   * changing the lookup in bind.
   */
  @NonNull
  public final TextView trackDuration;

  @NonNull
  public final TextView track_number;

  /**
   * No role getter returns this text; getTempoView returns the tempo_layout container instead.
   */
  @NonNull
  public final TextView tv_tempo;

  @NonNull
  public final TextView tv_track_title;

  /**
   * getSubtitle returns this view.
   */
  @NonNull
  public final TextView tv_offline;

  public TrackRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottom_spacer,
      @NonNull FrameLayout frame_container,
      @NonNull ImageView more_local_file_icon,
      @NonNull ImageView more_lyrics_icon,
      @NonNull ImageView more_nft_icon,
      @NonNull ImageView more_tempo_icon,
      @NonNull ImageView more_video_icon,
      @NonNull ImageView play_pause_layout,
      @NonNull LinearLayout tempo_layout,
      @NonNull LinearLayout info_layout,
      @NonNull TextView track_artist,
      @NonNull TextView trackDuration,
      @NonNull TextView track_number,
      @NonNull TextView tv_tempo,
      @NonNull TextView tv_track_title,
      @NonNull TextView tv_offline) {
    this.rootView = rootView;
    this.bottom_spacer = bottom_spacer;
    this.frame_container = frame_container;
    this.more_local_file_icon = more_local_file_icon;
    this.more_lyrics_icon = more_lyrics_icon;
    this.more_nft_icon = more_nft_icon;
    this.more_tempo_icon = more_tempo_icon;
    this.more_video_icon = more_video_icon;
    this.play_pause_layout = play_pause_layout;
    this.tempo_layout = tempo_layout;
    this.info_layout = info_layout;
    this.track_artist = track_artist;
    this.trackDuration = trackDuration;
    this.track_number = track_number;
    this.tv_tempo = tv_tempo;
    this.tv_track_title = tv_track_title;
    this.tv_offline = tv_offline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The resource is row_track_detail, which does not follow the class name, so search for this
    // id when looking for the XML.
    View root = inflater.inflate(R.layout.row_track_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackRowBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The order of lookups sets which id is reported; if frame_container and tv_offline are both
    // missing, the message names frame_container.
    missingId: {
      id = R.id.bottom_spacer;
      ImageView bottom_spacer = ViewBindings.findChildViewById(rootView, id);
      if (bottom_spacer == null) {
        break missingId;
      }
      id = R.id.frame_container;
      FrameLayout frame_container = ViewBindings.findChildViewById(rootView, id);
      if (frame_container == null) {
        break missingId;
      }
      id = R.id.more_local_file_icon;
      ImageView more_local_file_icon = ViewBindings.findChildViewById(rootView, id);
      if (more_local_file_icon == null) {
        break missingId;
      }
      id = R.id.more_lyrics_icon;
      ImageView more_lyrics_icon = ViewBindings.findChildViewById(rootView, id);
      if (more_lyrics_icon == null) {
        break missingId;
      }
      id = R.id.more_nft_icon;
      ImageView more_nft_icon = ViewBindings.findChildViewById(rootView, id);
      if (more_nft_icon == null) {
        break missingId;
      }
      id = R.id.more_tempo_icon;
      ImageView more_tempo_icon = ViewBindings.findChildViewById(rootView, id);
      if (more_tempo_icon == null) {
        break missingId;
      }
      id = R.id.more_video_icon;
      ImageView more_video_icon = ViewBindings.findChildViewById(rootView, id);
      if (more_video_icon == null) {
        break missingId;
      }
      id = R.id.play_pause_layout;
      ImageView play_pause_layout = ViewBindings.findChildViewById(rootView, id);
      if (play_pause_layout == null) {
        break missingId;
      }
      id = R.id.tempo_layout;
      LinearLayout tempo_layout = ViewBindings.findChildViewById(rootView, id);
      if (tempo_layout == null) {
        break missingId;
      }
      id = R.id.info_layout;
      LinearLayout info_layout = ViewBindings.findChildViewById(rootView, id);
      if (info_layout == null) {
        break missingId;
      }
      id = R.id.track_artist;
      TextView track_artist = ViewBindings.findChildViewById(rootView, id);
      if (track_artist == null) {
        break missingId;
      }
      // The one lookup whose id differs from its variable name.
      id = R.id.track_duration;
      TextView trackDuration = ViewBindings.findChildViewById(rootView, id);
      if (trackDuration == null) {
        break missingId;
      }
      id = R.id.track_number;
      TextView track_number = ViewBindings.findChildViewById(rootView, id);
      if (track_number == null) {
        break missingId;
      }
      id = R.id.tv_tempo;
      TextView tv_tempo = ViewBindings.findChildViewById(rootView, id);
      if (tv_tempo == null) {
        break missingId;
      }
      id = R.id.tv_track_title;
      TextView tv_track_title = ViewBindings.findChildViewById(rootView, id);
      if (tv_track_title == null) {
        break missingId;
      }
      id = R.id.tv_offline;
      TextView tv_offline = ViewBindings.findChildViewById(rootView, id);
      if (tv_offline == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout.
      return new TrackRowBinding((LinearLayout) rootView, bottom_spacer, frame_container, more_local_file_icon, more_lyrics_icon, more_nft_icon, more_tempo_icon, more_video_icon, play_pause_layout, tempo_layout, info_layout, track_artist, trackDuration, track_number, tv_tempo, tv_track_title, tv_offline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The album and artist track lists read the row's views under their roles' names.
  @NonNull public TextView getTrackNumber() { return track_number; }
  /**
   * Each getter returns its field directly with no lookup, so getTitleText and tv_track_title are
   * the same TextView.
   */
  @NonNull public TextView getTitleText() { return tv_track_title; }
  /**
   * getSubtitle returns the tv_offline view.
   */
  @NonNull public TextView getSubtitle() { return tv_offline; }
  @NonNull public TextView getDurationText() { return trackDuration; }
  @NonNull public TextView getArtistText() { return track_artist; }
  /**
   * Returns the info_layout LinearLayout, not a TextView, so callers work with its children rather
   * than set text on it.
   */
  @NonNull public LinearLayout getExtraText() { return info_layout; }
  @NonNull public LinearLayout getTempoView() { return tempo_layout; }
  /**
   * Returns the bottom_spacer ImageView.
   */
  @NonNull public ImageView getExplicitIcon() { return bottom_spacer; }
  /**
   * Returns more_local_file_icon.
   */
  @NonNull public ImageView getDownloadedIcon() { return more_local_file_icon; }
  /**
   * Returns the play_pause_layout ImageView.
   */
  @NonNull public ImageView getPlayingIcon() { return play_pause_layout; }
  @NonNull public ImageView getLyricsIcon() { return more_lyrics_icon; }
  @NonNull public ImageView getVideoIcon() { return more_video_icon; }
  /**
   * Returns more_nft_icon.
   */
  @NonNull public ImageView getBlockchainIcon() { return more_nft_icon; }
}
