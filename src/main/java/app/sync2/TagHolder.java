package app.sync2;

import com.galraro.data.tag.TagRepository;

/**
 * Both fields are public, mutable and unset until assigned, so they may be null.
 */
public final class TagHolder {
    public TagRepository TagRepository;
    public com.galraro.data.user.UserRepository UserRepository;

    /** The tag repository, as the public playlist screen reads it. */
    public TagRepository getTagSource() {
        return TagRepository;
    }

    /** The user repository, as the public playlist screen reads it. */
    public com.galraro.data.user.UserRepository getUserRepository() {
        return UserRepository;
    }
}
