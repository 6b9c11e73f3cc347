/*
 * Sets an audiobook row's progress bar to the audiobook's numeric progress. The variant decides
 * which binding type the stored binding is cast to: 0 for AudiobookBinding3, anything else for
 * AudiobookCoverHolder. The binding passed in must therefore match the variant.
 */
package app.library.adapter;

import com.galraro.data.audiobook.model.Audiobook;

import app.binding.AudiobookBinding3;
import app.binding.AudiobookCoverHolder;
import app.lazy.UnitSingleton;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

public final class AudiobookClickHandler implements Function0 {
    public final int variant;
    public final ViewBinding binding;
    public final Audiobook audiobook;

    public AudiobookClickHandler(ViewBinding viewBinding, Audiobook audiobook, int i) {
        this.variant = i;
        this.binding = viewBinding;
        this.audiobook = audiobook;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // A binding of the other type fails here with a ClassCastException.
            case 0:
                ((AudiobookBinding3) this.binding).progressBar.setProgress(this.audiobook.getNumericProgress());
                return UnitSingleton.INSTANCE;
            default:
                ((AudiobookCoverHolder) this.binding).progressBar.setProgress(this.audiobook.getNumericProgress());
                return UnitSingleton.INSTANCE;
        }
    }
}
