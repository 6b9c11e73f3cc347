package repositories

/** A repository the component hands out by this type; callers cast it to the one they use. */
interface MediaRepository
