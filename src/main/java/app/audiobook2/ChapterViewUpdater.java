/*
 * Deferred UI action for a chapter row, run by invoke. Mode 0 writes the chapter's numeric
 * progress as percent text and to the progress indicator. Mode 1 tints the download icon with one
 * of two color resources, depending on whether the chapter is downloaded. Only the order of the
 * constructor arguments picks the mode.
 */
package app.audiobook2;

import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galraro.data.audiobook.model.AudiobookChapter;

import app.binding.ChapterItemBinding;

import kotlin.jvm.functions.Function0;

import app.lazy.UnitSingleton;
import androidx.core.content.ContextCompat;

public final class ChapterViewUpdater implements Function0 {
    public final int mode;
    public final ChapterViewHolder holder;
    public final AudiobookChapter chapter;

    /**
     * Putting the chapter first selects mode 1, the download-icon tint.
     */
    public ChapterViewUpdater(AudiobookChapter chapter, ChapterViewHolder holder) {
        mode = 1;
        this.holder = holder;
        this.chapter = chapter;
    }

    /**
     * Putting the holder first selects mode 0, the progress update.
     */
    public ChapterViewUpdater(ChapterViewHolder holder, AudiobookChapter chapter) {
        mode = 0;
        this.holder = holder;
        this.chapter = chapter;
    }


    @Override
    public Object invoke() {
        switch(mode) {
            case 0:
                ChapterViewHolder holder = this.holder;
                TextView progressText = holder.binding.progressText;
                AudiobookChapter chapter = this.chapter;
                // For example, a progress of 42 shows "42%" and sets the indicator to 42.
                progressText.setText(chapter.getNumericProgress() + "%");
                ((LinearProgressIndicator) holder.binding.progressIndicator).setProgress(chapter.getNumericProgress());
                return UnitSingleton.INSTANCE;
            default:
                // The color ID is resolved through the row's own context when the action runs.
                int colorRes = this.chapter.isDownloaded() ? 2131100901 : 2131100900;
                ChapterItemBinding binding = this.holder.binding;
                binding.downloadIcon.setColorFilter(ContextCompat
                        .getColor(binding.root.getContext(), colorRes));
                return UnitSingleton.INSTANCE;
        }
    }
}
