package app.sync2

/**
 * A step of the follow-user lists over [facade]; [kind] selects it. Kind 2 follows the verified-users
 * request of a tag (TagRepository.fetchIndustryTagsByString, FollowUserPresenter's TAGGED_USERS list) and
 * hands its user list on, as TrackCoverSaver kind 2 does after the same request on the product lists.
 */
class TaggedUsersHandler(@JvmField val facade: DialogDefaults, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, List<*>> {

    override fun apply(users: Any): List<*> = when (kind) {
        2 -> users as List<*>
        else -> throw IllegalArgumentException("TaggedUsersHandler kind $kind")
    }
}
