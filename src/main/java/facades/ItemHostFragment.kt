package facades

import com.galraro.data.user.UserRepository
import repository.FamilyProfileRepository

/**
 * The passcode entry's dependencies: the family-profile store whose preferences keep the parental
 * control passcode's hash, and the user repository that signs the user out after too many misses.
 */
class ItemHostFragment(
    @JvmField val fenriRixRepository: FamilyProfileRepository,
    @JvmField val userRepository: UserRepository
)
