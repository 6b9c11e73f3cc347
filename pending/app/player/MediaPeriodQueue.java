/*
 * Keeps the media periods lined up for playback as a singly linked chain of MediaPeriodHolder
 * nodes joined through next. playingPeriod is the head, loadingPeriod the tail and readingPeriod a
 * node in between, while length counts the nodes. The head is released through
 * advancePlayingPeriod, and later nodes through clear and removeAfter. The info builders ask the
 * timeline for period and ad data, and every one of them writes into the same period and window
 * objects. A call can therefore overwrite values that an earlier call left there.
 */
package app.player;

import android.util.Pair;

import app.ads.AdGroup;
import app.ads.AdPlaybackState;
import app.media.MediaPeriodId;
import app.util.Assertions;

public final class MediaPeriodQueue {
    /**
     * getNextPeriodIndex reads both modes each time it runs, so holders that are already queued
     * keep the order that was in force when they were built, until updateQueuedPeriods walks the
     * chain again.
     */
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public MediaPeriodHolder loadingPeriod;
    public MediaPeriodHolder playingPeriod;
    public MediaPeriodHolder readingPeriod;
    /**
     * Only advancePlayingPeriod and removeAfter decrement this count, and clear resets it to 0.
     */
    public int length;
    /**
     * Scratch objects that timeline calls fill in place; read any field you need before the next
     * timeline query, because that query replaces it.
     */
    public final Period period;
    public final Window2 window;
    /**
     * Counter that hands out window sequence numbers by post-increment: when it holds 5, the
     * caller gets 5 and the field becomes 6.
     */
    public long nextPeriodUid;
    public PlaybackError timeline;
    /**
     * Remembers the uid and sequence number of the last head once the queue empties, so that
     * resolveMediaPeriodId can reuse that sequence number if the period is still in the timeline.
     */
    public Object oldFrontPeriodUid;
    public long oldFrontPeriodWindowSequenceNumber;

    public MediaPeriodQueue() {
        this.period = new Period();
        this.window = new Window2();
        this.timeline = PlaybackError.EMPTY;
    }

    /**
     * Drops the head and returns the new one. With an empty head it starts playback from the
     * loading period and sets reading to the same node.
     */
    public final MediaPeriodHolder advancePlayingPeriod() {
        MediaPeriodHolder mediaPeriodHolder = this.playingPeriod;
        if (mediaPeriodHolder != null) {
            // Reading moves on before the head is released, so it is not left pointing at a
            // released holder.
            if (mediaPeriodHolder == this.readingPeriod) {
                this.readingPeriod = mediaPeriodHolder.next;
            }
            mediaPeriodHolder.release();
            int remaining = this.length - 1;
            this.length = remaining;
            // When the last holder goes (length 1 becomes 0), the tail is cleared and the head's
            // uid and sequence number are stored for later resolution.
            if (remaining == 0) {
                this.loadingPeriod = null;
                MediaPeriodHolder frontPeriod = this.playingPeriod;
                this.oldFrontPeriodUid = frontPeriod.uid;
                this.oldFrontPeriodWindowSequenceNumber = frontPeriod.info.id.windowSequenceNumber;
            }
            this.playingPeriod = this.playingPeriod.next;
        } else {
            MediaPeriodHolder loading = this.loadingPeriod;
            this.playingPeriod = loading;
            this.readingPeriod = loading;
        }
        return this.playingPeriod;
    }

    /**
     * getPlayingPeriod falls back to the loading period, so a queue with only a loading node is
     * cleared too. The sequence number is stored in every case, but the uid only when
     * keepFrontPeriodUid is true.
     */
    public final void clear(boolean keepFrontPeriodUid) {
        MediaPeriodHolder playingPeriod = getPlayingPeriod();
        if (playingPeriod != null) {
            this.oldFrontPeriodUid = keepFrontPeriodUid ? playingPeriod.uid : null;
            this.oldFrontPeriodWindowSequenceNumber = playingPeriod.info.id.windowSequenceNumber;
            playingPeriod.release();
            // removeAfter releases every holder behind the head and repoints loadingPeriod, and
            // the resets below then empty all three pointers.
            removeAfter(playingPeriod);
        } else if (!keepFrontPeriodUid) {
            this.oldFrontPeriodUid = null;
        }
        this.playingPeriod = null;
        this.loadingPeriod = null;
        this.readingPeriod = null;
        this.length = 0;
    }

    /**
     * Works out the info for the period that follows mediaPeriodHolder. Buffered duration is
     * offset plus end minus renderer position; for example, 10_000_000 + 5_000_000 - 12_000_000
     * gives 3_000_000.
     */
    public final MediaPeriodInfo getUpdatedMediaPeriodInfo(MediaPeriodHolder mediaPeriodHolder, long rendererPositionUs) {
        MediaPeriodInfo mediaPeriodInfo = mediaPeriodHolder.info;
        long bufferedDurationUs = (mediaPeriodHolder.rendererPositionOffset + mediaPeriodInfo.endPositionUs) - rendererPositionUs;
        MediaPeriodId mediaPeriodId = mediaPeriodInfo.id;
        boolean isLastInPeriod = mediaPeriodInfo.isLastInPeriod;
        Period period = this.period;
        Object periodUid = mediaPeriodId.periodUid;
        if (isLastInPeriod) {
            // When the holder ends its period, step to the next period under the current repeat
            // and shuffle modes; index -1 means there is none, and the method returns null.
            int periodIndex = this.timeline.getIndexOfPeriod(periodUid);
            PlaybackError playbackError = this.timeline;
            int repeatMode = this.repeatMode;
            boolean shuffleModeEnabled = this.shuffleModeEnabled;
            int nextPeriodIndex = playbackError.getNextPeriodIndex(periodIndex, this.period, this.window, repeatMode, shuffleModeEnabled);
            if (nextPeriodIndex == -1) {
                return null;
            }
            this.timeline.getPeriod(nextPeriodIndex, period, true).getClass();
            Object nextUid = period.uid;
            this.timeline.getWindow(0, this.window, 0L).getClass();
            long windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
            // Index 0 means playback wrapped to the start, so the default position is resolved
            // with the buffered duration clamped at zero or above.
            if (nextPeriodIndex == 0) {
                PlaybackError positionTimeline = this.timeline;
                long max = Math.max(0L, bufferedDurationUs);
                Pair defaultPosition = positionTimeline.getPeriodPosition(this.window, this.period, 0, -9223372036854775807L, max);
                if (defaultPosition == null) {
                    return null;
                }
                Object defaultPeriodUid = defaultPosition.first;
                long startPositionUs = ((Long) defaultPosition.second).longValue();
                MediaPeriodHolder next = mediaPeriodHolder.next;
                // The next holder's sequence number is reused only when that holder already sits
                // on the resolved period; otherwise a fresh number is taken from the counter.
                if (next == null || !next.uid.equals(defaultPeriodUid)) {
                    windowSequenceNumber = this.nextPeriodUid;
                    this.nextPeriodUid = 1L + windowSequenceNumber;
                } else {
                    windowSequenceNumber = next.info.id.windowSequenceNumber;
                }
                return createMediaPeriodInfo(createMediaPeriodId(defaultPeriodUid, startPositionUs, windowSequenceNumber), startPositionUs);
            }
            // A plain step to a later period starts at 0 and keeps the current sequence number.
            return createMediaPeriodInfo(createMediaPeriodId(nextUid, 0L, windowSequenceNumber), 0L);
        }
        this.timeline.getPeriodByUid(periodUid, period);
        if (mediaPeriodId.isAd()) {
            int adGroupIndex = mediaPeriodId.adGroupIndex;
            ((AdPlaybackState) period.adPlaybackState).adGroups[adGroupIndex].getClass();
            return null;
        }
        long endPositionUs = mediaPeriodInfo.endPositionUs;
        // Content continues from the end of this piece; when no ad group covers the requested
        // content position, the next info starts at endPositionUs.
        int adGroupIndex = period.getAdGroupIndexForPositionUs(mediaPeriodInfo.requestedContentPositionUs);
        if (adGroupIndex == -1) {
            return createPeriodInfo(mediaPeriodId.periodUid, endPositionUs, mediaPeriodId.windowSequenceNumber);
        }
        AdGroup adGroup = ((AdPlaybackState) period.adPlaybackState).adGroups[adGroupIndex];
        int stateIndex = 0;
        while (true) {
            int[] states = adGroup.states;
            if (stateIndex < states.length) {
                int state = states[stateIndex];
                if (state == 0 || state == 1) {
                    ((AdPlaybackState) period.adPlaybackState).adGroups[adGroupIndex].getClass();
                    return null;
                }
                stateIndex++;
            } else {
                ((AdPlaybackState) period.adPlaybackState).adGroups[adGroupIndex].getClass();
                return null;
            }
        }
    }

    public final MediaPeriodHolder getPlayingPeriod() {
        MediaPeriodHolder mediaPeriodHolder;
        if (hasPlayingPeriod()) {
            mediaPeriodHolder = this.playingPeriod;
        } else {
            mediaPeriodHolder = this.loadingPeriod;
        }
        return mediaPeriodHolder;
    }

    /**
     * The period must be loaded by uid before createPeriodInfo runs, because that method reads
     * this.period without loading it.
     */
    public final MediaPeriodInfo createMediaPeriodInfo(MediaPeriodId mediaPeriodId, long startPositionUs) {
        this.timeline.getPeriodByUid(mediaPeriodId.periodUid, this.period);
        if (mediaPeriodId.isAd()) {
            ((AdPlaybackState) this.period.adPlaybackState).adGroups[mediaPeriodId.adGroupIndex].getClass();
            return null;
        }
        return createPeriodInfo(mediaPeriodId.periodUid, startPositionUs, mediaPeriodId.windowSequenceNumber);
    }

    /**
     * Builds content info that ends at the next ad group or at the period's end. For example, if
     * the next ad group index is 1 and adGroupTimesUs[1] is 30_000_000, the end is 30_000_000 and
     * isLastInPeriod is false. The caller must have filled this.period for periodUid;
     * isLastInTimeline fills it again with the period at that uid's index.
     */
    public final MediaPeriodInfo createPeriodInfo(Object periodUid, long startPositionUs, long windowSequenceNumber) {
        Period period = this.period;
        int nextAdGroupIndex = period.getAdGroupIndexAfterPositionUs(startPositionUs);
        MediaPeriodId mediaPeriodId = new MediaPeriodId(periodUid, windowSequenceNumber, nextAdGroupIndex);
        boolean isLastInPeriod = true;
        if (mediaPeriodId.isAd() || nextAdGroupIndex != -1) {
            isLastInPeriod = false;
        }
        boolean isLastInTimeline = isLastInTimeline(mediaPeriodId, isLastInPeriod);
        long adGroupTimeUs;
        if (nextAdGroupIndex != -1) {
            adGroupTimeUs = ((AdPlaybackState) period.adPlaybackState).adGroupTimesUs[nextAdGroupIndex];
        } else {
            adGroupTimeUs = -9223372036854775807L;
        }
        long endPositionUs;
        // An ad group time equal to -9223372036854775807 or Long.MIN_VALUE gives no usable end, so
        // the period duration is used instead.
        if (adGroupTimeUs != -9223372036854775807L && adGroupTimeUs != Long.MIN_VALUE) {
            endPositionUs = adGroupTimeUs;
        } else {
            endPositionUs = period.durationUs;
        }
        return new MediaPeriodInfo(mediaPeriodId, startPositionUs, adGroupTimeUs, endPositionUs, isLastInPeriod, isLastInTimeline);
    }

    /**
     * Works out the last-in-period and last-in-timeline flags and the end position again, for
     * example after the timeline changes, and keeps the start and requested content positions.
     * Content ends at the requested content position when one is set, and otherwise at the
     * duration.
     */
    public final MediaPeriodInfo getUpdatedPeriodInfo(MediaPeriodInfo mediaPeriodInfo) {
        boolean isLastInPeriod;
        long endPositionUs;
        MediaPeriodId mediaPeriodId = mediaPeriodInfo.id;
        if (mediaPeriodId.isAd() || mediaPeriodId.nextAdGroupIndex != -1) {
            isLastInPeriod = false;
        } else {
            isLastInPeriod = true;
        }
        boolean isLastInTimeline = isLastInTimeline(mediaPeriodId, isLastInPeriod);
        this.timeline.getPeriodByUid(mediaPeriodId.periodUid, this.period);
        if (mediaPeriodId.isAd()) {
            Period period = this.period;
            int adGroupIndex = mediaPeriodId.adGroupIndex;
            ((AdPlaybackState) period.adPlaybackState).adGroups[adGroupIndex].getClass();
            endPositionUs = -9223372036854775807L;
        } else {
            long contentPositionUs = mediaPeriodInfo.requestedContentPositionUs;
            if (contentPositionUs != -9223372036854775807L && contentPositionUs != Long.MIN_VALUE) {
                endPositionUs = mediaPeriodInfo.requestedContentPositionUs;
            } else {
                endPositionUs = this.period.durationUs;
            }
        }
        long requestedContentPositionUs = mediaPeriodInfo.requestedContentPositionUs;
        long startPositionUs = mediaPeriodInfo.startPositionUs;
        return new MediaPeriodInfo(mediaPeriodId, startPositionUs, requestedContentPositionUs, endPositionUs, isLastInPeriod, isLastInTimeline);
    }

    public final boolean hasPlayingPeriod() {
        if (this.playingPeriod != null) {
            return true;
        }
        return false;
    }

    /**
     * Only window 0 is checked for being dynamic. The result is true only for a non-dynamic
     * window, a period with no successor and isLastInPeriod all holding together.
     */
    public final boolean isLastInTimeline(MediaPeriodId mediaPeriodId, boolean isLastInPeriod) {
        int periodIndex = this.timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        boolean isLast = false;
        this.timeline.getPeriod(periodIndex, this.period, false).getClass();
        // Only a non-dynamic window whose period has no successor can end the timeline.
        if (!this.timeline.getWindow(0, this.window, 0L).isDynamic) {
            int repeatMode = this.repeatMode;
            boolean shuffleModeEnabled = this.shuffleModeEnabled;
            if (this.timeline.getNextPeriodIndex(periodIndex, this.period, this.window, repeatMode, shuffleModeEnabled) == -1 && isLastInPeriod) {
                isLast = true;
            }
        }
        return isLast;
    }

    /**
     * Makes the given holder the tail and releases every holder after it, decrementing length for
     * each. If the reading holder was among them, reading falls back to the head and the method
     * returns true. The argument must not be null.
     */
    public final boolean removeAfter(MediaPeriodHolder mediaPeriodHolder) {
        boolean removedReadingPeriod = false;
        Assertions.checkState(mediaPeriodHolder != null);
        this.loadingPeriod = mediaPeriodHolder;
        while (true) {
            mediaPeriodHolder = mediaPeriodHolder.next;
            if (mediaPeriodHolder == null) {
                break;
            }
            if (mediaPeriodHolder == this.readingPeriod) {
                this.readingPeriod = this.playingPeriod;
                removedReadingPeriod = true;
            }
            mediaPeriodHolder.release();
            this.length--;
        }
        MediaPeriodHolder loading = this.loadingPeriod;
        // The tail's link is cut between disable() and enable() calls on that holder.
        if (loading.next != null) {
            loading.disable();
            loading.next = null;
            loading.enable();
        }
        return removedReadingPeriod;
    }

    /**
     * Picks a window sequence number in this order: the old head's number if that uid is still in
     * the timeline; then a queued holder with the same uid; then any queued holder whose uid is
     * still in the timeline; and last, a fresh number from the counter.
     */
    public final MediaPeriodId resolveMediaPeriodId(long positionUs, Object periodUid) {
        MediaPeriodId mediaPeriodId;
        this.timeline.getPeriodByUid(periodUid, this.period).getClass();
        Object oldFrontUid = this.oldFrontPeriodUid;
        if (oldFrontUid != null) {
            int periodIndex = this.timeline.getIndexOfPeriod(oldFrontUid);
            if (periodIndex != -1) {
                this.timeline.getPeriod(periodIndex, this.period, false).getClass();
                mediaPeriodId = createMediaPeriodId(periodUid, positionUs, this.oldFrontPeriodWindowSequenceNumber);
                return mediaPeriodId;
            }
        }
        for (MediaPeriodHolder holder = getPlayingPeriod(); holder != null; holder = holder.next) {
            if (holder.uid.equals(periodUid)) {
                mediaPeriodId = createMediaPeriodId(periodUid, positionUs, holder.info.id.windowSequenceNumber);
                return mediaPeriodId;
            }
        }
        for (MediaPeriodHolder holder = getPlayingPeriod(); holder != null; holder = holder.next) {
            int periodIndex = this.timeline.getIndexOfPeriod(holder.uid);
            if (periodIndex != -1) {
                this.timeline.getPeriod(periodIndex, this.period, false).getClass();
                mediaPeriodId = createMediaPeriodId(periodUid, positionUs, holder.info.id.windowSequenceNumber);
                return mediaPeriodId;
            }
        }
        long windowSequenceNumber = this.nextPeriodUid;
        this.nextPeriodUid = 1 + windowSequenceNumber;
        mediaPeriodId = createMediaPeriodId(periodUid, positionUs, windowSequenceNumber);
        return mediaPeriodId;
    }

    /**
     * A position inside an ad group gives an ad id. Otherwise the id is for content and records
     * the next ad group after the position.
     */
    public final MediaPeriodId createMediaPeriodId(Object periodUid, long positionUs, long windowSequenceNumber) {
        this.timeline.getPeriodByUid(periodUid, this.period);
        int adGroupIndex = this.period.getAdGroupIndexForPositionUs(positionUs);
        if (adGroupIndex == -1) {
            int nextAdGroupIndex = this.period.getAdGroupIndexAfterPositionUs(positionUs);
            return new MediaPeriodId(periodUid, windowSequenceNumber, nextAdGroupIndex);
        }
        AdGroup adGroup = ((AdPlaybackState) this.period.adPlaybackState).adGroups[adGroupIndex];
        // Picks the first ad of the group whose state is 0 or 1.
        int adIndexInAdGroup = 0;
        while (true) {
            int[] states = adGroup.states;
            // With states [2,1,0] the index stops at 1. If no state is 0 or 1, the index ends
            // equal to states.length.
            if (adIndexInAdGroup >= states.length) {
                break;
            }
            int state = states[adIndexInAdGroup];
            if (state == 0 || state == 1) {
                break;
            }
            adIndexInAdGroup++;
        }
        return new MediaPeriodId(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
    }

    /**
     * Checks the queued chain against the timeline's current period order. The chain is cut at the
     * first holder whose successor is not the expected next period, and that holder's info is
     * rebuilt. The method returns false only when the cut removed the reading holder while a head
     * still exists.
     */
    public final boolean updateQueuedPeriods() {
        MediaPeriodHolder nextHolder;
        MediaPeriodHolder holder = getPlayingPeriod();
        if (holder == null) {
            return true;
        }
        int periodIndex = this.timeline.getIndexOfPeriod(holder.uid);
        while (true) {
            PlaybackError playbackError = this.timeline;
            int repeatMode = this.repeatMode;
            boolean shuffleModeEnabled = this.shuffleModeEnabled;
            periodIndex = playbackError.getNextPeriodIndex(periodIndex, this.period, this.window, repeatMode, shuffleModeEnabled);
            nextHolder = holder.next;
            // Skips to the last holder of the current period, since only that holder's successor
            // should begin the next period.
            while (nextHolder != null && !holder.info.isLastInPeriod) {
                holder = nextHolder;
                nextHolder = holder.next;
            }
            // Stop at the end of the timeline, at the end of the chain, or where the next holder's
            // period does not match the expected index.
            if (periodIndex == -1 || nextHolder == null || this.timeline.getIndexOfPeriod(nextHolder.uid) != periodIndex) {
                break;
            }
            holder = nextHolder;
        }
        boolean removeAfter = removeAfter(holder);
        holder.info = getUpdatedPeriodInfo(holder.info);
        if (!removeAfter || !hasPlayingPeriod()) {
            return true;
        }
        return false;
    }
}
