/*
 * Pairs a search repository, kept as providerContext, with the tag repository; both are fixed at
 * construction.
 */
package app.sync2;

import com.galraro.data.tag.TagRepository;

public final class TagProviderHolder {
    public final repository.SearchRepository providerContext;
    public final TagRepository tagRepository;

    public TagProviderHolder(repository.SearchRepository providerContext, TagRepository tagRepository) {
        this.providerContext = providerContext;
        this.tagRepository = tagRepository;
    }
}
