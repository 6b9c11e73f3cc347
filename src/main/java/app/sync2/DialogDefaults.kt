package app.sync2

import app.galsalin.AppConfig
import com.galraro.data.profile.ProfileRepository
import com.galraro.data.tag.TagRepository
import com.galraro.data.user.UserRepository

/** What the follow-user lists load from: the users a tag or the user follows, and the user's profile. */
class DialogDefaults(
    @JvmField val profileRepository: ProfileRepository,
    @JvmField val userRepository: UserRepository,
    @JvmField val tagRepository: TagRepository,
    @JvmField val config: AppConfig
)
