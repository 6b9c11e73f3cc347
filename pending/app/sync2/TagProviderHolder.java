package app.sync2;

import com.galraro.data.tag.TagRepository;

/**
 * Pairs the provider context with the tag repository.
 */
public final class TagProviderHolder {
    public final g8.ProviderContext providerContext;
    public final TagRepository tagRepository;

    public TagProviderHolder(g8.ProviderContext providerContext, TagRepository tagRepository) {
        this.providerContext = providerContext;
        this.tagRepository = tagRepository;
    }
}
