/*
 * Bundles a tag repository, a user repository and a page cache, and the constructor stores each
 * one once in a public final field.
 */
package app.sync2;

import com.galraro.data.user.UserRepository;
import com.galraro.data.page.PageCache;
import com.galraro.data.tag.TagRepository;

public final class TagPageHolder {

    public final TagRepository tagSource;
    public final UserRepository gateway;
    public final PageCache pageSource;

    public TagPageHolder(final TagRepository a_tagSource,
                         final UserRepository a_gateway,
                         final PageCache a_pageSource) {
        tagSource = a_tagSource;
        gateway = a_gateway;
        pageSource = a_pageSource;
    }



}
