package app.player.callbacks;

import com.galraro.presentation.player.view.HPPlayerContentView;

/**
 * Pairs a ProductCarouselAdapter with an HPPlayerContentView so both can be passed around as one
 * value.
 */
public final class PlayerContentViews {
    public final ProductCarouselAdapter viewModel;
    public final HPPlayerContentView contentView;

    public PlayerContentViews(ProductCarouselAdapter productCarouselAdapter,
            HPPlayerContentView hPPlayerContentView) {
        this.viewModel = productCarouselAdapter;
        this.contentView = hPPlayerContentView;
    }
}
