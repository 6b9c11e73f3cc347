package app.player.callbacks;

import app.bottomsheet.IntentExtrasConfigurator;
import app.helpers.ViewUtils;
import com.galraro.presentation.player.view.HPPlayerContentView;
import com.galraro.service.music.MusicPlayerServiceImpl;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import kotlin.jvm.JvmClassMappingKt;

/**
 * Pairs a ProductCarouselAdapter with an HPPlayerContentView so both can be passed around as one
 * value.
 */
public final class PlayerContentViews implements DiscreteScrollView.OnItemChangedListener<ArtworkViewHolder> {
    public final ProductCarouselAdapter viewModel;
    public final HPPlayerContentView contentView;

    public PlayerContentViews(ProductCarouselAdapter productCarouselAdapter,
            HPPlayerContentView hPPlayerContentView) {
        this.viewModel = productCarouselAdapter;
        this.contentView = hPPlayerContentView;
    }

    /**
     * The HP player's carousel settled on an item: when it is another item of the queue than the
     * one playing, the music service plays the queue at that item's index (as the expanded
     * player's artwork carousel does).
     */
    @Override
    public void onCurrentItemChanged(ArtworkViewHolder viewHolder, int adapterPosition) {
        int size = viewModel.getProducts().size();
        if (size == 0 || adapterPosition < 0 || contentView.currentItemIndex == -1) {
            return;
        }
        int index = adapterPosition % size;
        if (index != contentView.currentItemIndex) {
            contentView.currentItemIndex = index;
            ViewUtils.startService(contentView.getContext(),
                    JvmClassMappingKt.getKotlinClass(MusicPlayerServiceImpl.class),
                    new IntentExtrasConfigurator(index, 1));
        }
    }
}
