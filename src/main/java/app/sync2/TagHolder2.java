/*
 * Wraps one tag repository in a public final field.
 */
package app.sync2;

import com.galraro.data.tag.TagRepository;

public final class TagHolder2 {

    public final TagRepository tagSource;

    public TagHolder2(final TagRepository a_tagSource) {
        tagSource = a_tagSource;
    }



}
