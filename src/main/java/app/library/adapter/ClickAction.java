/*
 * Writes a track-count label into a song-name row binding for variant 0, or a card binding for any
 * other value. A count of 0 shows the no_tracks string, 999 shows the more_tracks string, and any
 * other count is shown as its number. Both branches follow the same steps and differ only in the
 * binding type.
 */
package app.library.adapter;

import app.binding.SongNameCardHolder;
import app.binding.SongNameRowHolder;
import app.lazy.UnitSingleton;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import com.galraro.R;

import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    public final int variant;
    public final ViewBinding binding;
    /**
     * Boxed, so it may be null; null is not treated as 0.
     */
    public final Integer trackCount;

    public ClickAction(ViewBinding viewBinding, Integer trackCount, int variant) {
        this.variant = variant;
        this.binding = viewBinding;
        this.trackCount = trackCount;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.variant) {
            case 0:
                SongNameRowHolder songNameRowHolder = (SongNameRowHolder) this.binding;
                TextView textView = songNameRowHolder.trackCountView;
                Integer count = this.trackCount;
                View view = songNameRowHolder.root;
                // Zero is the only value routed to the no_tracks string.
                if (count == null || count.intValue() != 0) {
                    if (count != null) {
                        int intValue = count.intValue();
                        // 999 is matched exactly; 998 shows as "998" and 1000 as "1000".
                        if (intValue == 999) {
                            str = view.getContext().getString(R.string.more_tracks);
                            textView.setText(str);
                            return UnitSingleton.INSTANCE;
                        }
                    }
                    // For example, a count of 42 sets the text to "42".
                    str = String.valueOf(count);
                    textView.setText(str);
                    return UnitSingleton.INSTANCE;
                }
                str = view.getContext().getString(R.string.no_tracks);
                textView.setText(str);
                return UnitSingleton.INSTANCE;
            default:
                // Same rules as the row branch, applied to the card binding.
                SongNameCardHolder songNameCardHolder = (SongNameCardHolder) this.binding;
                TextView textView2 = songNameCardHolder.trackCountView;
                Integer cardCount = this.trackCount;
                View view2 = songNameCardHolder.root;
                if (cardCount == null || cardCount.intValue() != 0) {
                    if (cardCount != null) {
                        int intValue2 = cardCount.intValue();
                        if (intValue2 == 999) {
                            str = view2.getContext().getString(R.string.more_tracks);
                            textView2.setText(str);
                            return UnitSingleton.INSTANCE;
                        }
                    }
                    str = String.valueOf(cardCount);
                    textView2.setText(str);
                    return UnitSingleton.INSTANCE;
                }
                str = view2.getContext().getString(R.string.no_tracks);
                textView2.setText(str);
                return UnitSingleton.INSTANCE;
        }
    }
}
