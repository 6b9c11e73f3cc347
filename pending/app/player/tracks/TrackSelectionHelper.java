/*
 * Holds the current track selector parameters and static helpers that filter, test and rank track
 * formats. filterByViewport reduces a track group to the indices of formats no larger than the
 * smallest one that fills the viewport. The isSupported checks test one format against renderer
 * support bits and limits, while getLanguageScore and the two compare helpers rank formats.
 * Parameters live in an AtomicReference; setParameters swaps them and posts message 11 to the
 * attached player's handler only when the value really changes.
 */
package app.player.tracks;

import app.player.upstream.Callback2;

import app.player.Player;

import app.player.source.TrackGroupArray;
import app.player.util.AndroidVersion;

import android.graphics.Point;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector$Parameters;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class TrackSelectionHelper {
    public static final int[] EMPTY = new int[0];
    public final TrackSelectionsFactory selectionFactory;
    public final AtomicReference<DefaultTrackSelector$Parameters> parameters;
    public Player player;
    public Callback2 bandwidth;
    public TrackGroupArray selections;

    /**
     * Starts from the static J parameters object, so the first setParameters call has an old value
     * to compare against.
     */
    public TrackSelectionHelper(TrackSelectionsFactory trackSelectionFactory) {
        this.selectionFactory = trackSelectionFactory;
        this.parameters = new AtomicReference<>(DefaultTrackSelector$Parameters.J);
    }

    /**
     * Returns only 1, -1 or 0 rather than a difference, so extreme values cannot overflow.
     */
    public static int compareInts(int a, int b) {
        return a > b ? 1 : b > a ? -1 : 0;
    }

    /**
     * Treats -1 as unknown and orders it before every known value, with two unknowns equal. For
     * example, (-1, 5) gives -1, (5, -1) gives 1 and (3, 7) gives -4.
     */
    public static int compareNullableInts(int a, int b) {
        if (a == -1) {
            return b == -1 ? 0 : -1;
        } else if (b == -1) {
            return 1;
        } else {
            return a - b;
        }
    }

    /**
     * Returns the indices of group's formats to keep for an rWidth by rHeight viewport; every
     * index from 0 below group.a starts in the list.
     */
    public static ArrayList filterByViewport(TrackGroup group, int rWidth, int rHeight, boolean orientationMayChange) {
        int aWidth, aHeight;

        ArrayList result = new ArrayList(group.a);
        for (int i = 0; i < group.a; i++) {
            result.add(i);
        }
        // A MAX_VALUE side means no limit, so all indices are kept.
        if (rWidth == Integer.MAX_VALUE || rHeight == Integer.MAX_VALUE) {
            return result;
        }

        // Becomes the smallest fWidth times fHeight among formats whose two sides both reach 98%
        // of their size fitted to the viewport; it stays MAX_VALUE if none qualifies, and formats
        // with a non-positive side are skipped.
        int selectedArea = Integer.MAX_VALUE;
        for (int i = 0; i < group.a; i++) {
            Format format = group.b[i];
            int fHeight, fWidth = format.u;
            if (fWidth > 0 && (fHeight = format.v) > 0) {
                // Swap the viewport sides when its orientation differs from the format's
                if (orientationMayChange) {
                    // For example, a 1920x1080 format against a 1080x1920 viewport is compared as
                    // if the viewport were 1920x1080.
                    boolean a = fWidth > fHeight;
                    boolean b = rWidth > rHeight;
                    if (a != b) {
                        aWidth = rHeight;
                        aHeight = rWidth;
                    } else {
                        aWidth = rWidth;
                        aHeight = rHeight;
                    }
                } else {
                    aWidth = rWidth;
                    aHeight = rHeight;
                }

                // Largest size with the format's aspect ratio that fits the viewport
                Point res;
                // Compares aspect ratios by cross-multiplying: when the format is at least as wide
                // as the viewport, the width is pinned and the height is rounded up, otherwise the
                // reverse.
                boolean condition = fWidth * aHeight >= fHeight * aWidth;
                if (condition) {
                    res = new Point(aWidth, AndroidVersion.ceilDivide(fHeight * aWidth, fWidth));
                } else {
                    res = new Point(AndroidVersion.ceilDivide(fWidth * aHeight, fHeight), aHeight);
                }

                int area = fWidth * fHeight;
                // With a 1920x1080 viewport, a 1920x1080 format fits to 1920x1080 and passes (1920
                // ≥ 1881, 1080 ≥ 1058) with area 2073600, while a 1280x720 format fails because
                // 1280 < 1881.
                if (fWidth >= (int) (res.x * 0.98f) && fHeight >= (int) (res.y * 0.98f) && area < selectedArea) {
                    selectedArea = area;
                }
            }
        }

        // Drops indices whose width times height, held in the local bitrate, is unknown or above
        // the chosen area. With 2073600 chosen, a 1280x720 format stays and a 3840x2160 format
        // goes. Walking backwards keeps the positions still to visit valid as items are removed.
        if (selectedArea != Integer.MAX_VALUE) {
            for (int i = result.size() - 1; i >= 0; --i) {
                int bitrate;
                Format format = group.b[(int) result.get(i)];
                int mWidth = format.u;
                if (mWidth == -1 || (bitrate = format.v) == -1) {
                    bitrate = -1;
                } else {
                    bitrate = mWidth * bitrate;
                }
                if (bitrate == -1 || bitrate > selectedArea) {
                    result.remove(i);
                }
            }
        }
        return result;
    }

    /**
     * Scores how well format.H matches language: 4 for an exact match, 3 when one tag is a prefix
     * of the other, 2 when the parts before the first '-' match, 1 when the format has no language
     * and hasPrimaryDirectionSupport is set, and 0 otherwise. For example, "en-GB" against "en-US"
     * scores 2.
     */
    public static int getLanguageScore(Format format, String language, boolean hasPrimaryDirectionSupport) {
        if (!TextUtils.isEmpty(language) && language.equals(format.H)) {
            return 4;
        }
        language = normalizeLanguage(language);
        String formatLanguage = normalizeLanguage(format.H);
        if (formatLanguage == null || language == null) {
            return hasPrimaryDirectionSupport && formatLanguage == null ? 1 : 0;
        } else if (formatLanguage.startsWith(language) || language.startsWith(formatLanguage)) {
            return 3;
        } else {
            int res = AndroidVersion.SDK_INT;
            return formatLanguage.split("-", 2)[0].equals(language.split("-", 2)[0]) ? 2 : 0;
        }
    }

    /**
     * Only the low three bits are read. They must equal 4, or equal 3 when
     * allowExceedsCapabilities is true; for example, 0x14 gives 4 and passes.
     */
    public static boolean isSupported(int formatSupport, boolean allowExceedsCapabilities) {
        formatSupport &= 7;
        return formatSupport == 4 || allowExceedsCapabilities && formatSupport == 3;
    }

    /**
     * Requires support bits equal to 4 and format.e either -1 or at most maxBitrate. Each equality
     * test, on format.C, format.i and format.D, runs only while its flag is false, and there an
     * unknown or null value fails.
     */
    public static boolean isSupportedFormat(Format format, int rendererFormatSupport, TrackParams constraints,
                                            int maxBitrate, boolean allowExceedsCapabilities, boolean allowExceedsCapabilities2, boolean isWithinConstraints) {
        boolean isBetter = false;
        if (isSupported(rendererFormatSupport, false)) {
            int bitrate = format.e;
            if (bitrate == -1 || bitrate <= maxBitrate) {
                if (!isWithinConstraints) {
                    bitrate = format.C;
                    if (bitrate == -1 || bitrate != constraints.channelCount) {
                        return false;
                    }
                }
                if (!allowExceedsCapabilities) {
                    String lang = format.i;
                    if (lang == null || !TextUtils.equals(lang, constraints.mimeType)) {
                        return false;
                    }
                }
                if (!allowExceedsCapabilities2) {
                    bitrate = format.D;
                    if (bitrate == -1 || bitrate != constraints.sampleRate) {
                        return false;
                    }
                }
                isBetter = true;
            }
        }
        return isBetter;
    }

    /**
     * Passes when the support bits equal 4, share a bit with requiredAdaptiveSupport and the mime
     * type matches (the match is skipped when mimeType is null). Width, height, frame rate and
     * bitrate must each be -1 or within their max. A requiredAdaptiveSupport of 0 never passes.
     */
    public static boolean isSupportedVideoFormat(Format format, String mimeType, int formatSupport, int requiredAdaptiveSupport,
                                                 int maxWidth, int maxHeight, int maxFrameRate, int maxBitrate) {
        boolean supported = false;
        if (isSupported(formatSupport, false) && (formatSupport & requiredAdaptiveSupport) != 0
                && (mimeType == null || AndroidVersion.areEqual(format.i, mimeType))) {
            int width = format.u;
            if (width == -1 || width <= maxWidth) {
                int height = format.v;
                if (height == -1 || height <= maxHeight) {
                    float frameRate = format.w;
                    if (frameRate == -1.0f || frameRate <= maxFrameRate) {
                        int bitrate = format.e;
                        if (bitrate == -1 || bitrate <= maxBitrate) {
                            supported = true;
                        }
                    }
                }
            }
        }
        return supported;
    }

    /**
     * Maps null, empty and "und" alike to null.
     */
    public static String normalizeLanguage(String language) {
        return TextUtils.isEmpty(language) || TextUtils.equals(language, "und") ? null : language;
    }

    /**
     * The builder starts from whatever parameters are current at the moment of the call.
     */
    public final ParametersBuilder buildParametersBuilder() {
        return new ParametersBuilder(parameters.get());
    }

    /**
     * getAndSet swaps the value atomically. The handler is messaged only when the old value is not
     * equal to the new one and a player is attached, so setting equal parameters has no further
     * effect.
     */
    public final void setParameters(DefaultTrackSelector$Parameters newParameters) {
        if (!parameters.getAndSet(newParameters).equals(newParameters) && player != null) {
            player.handler.sendEmptyMessage(11);
        }
    }
}
