package facades

import repository.FamilyProfileRepository

/**
 * The passcode screen's dependency: the family-profile store whose preferences keep the parental
 * control passcode's hash.
 */
class SetPasscodeFacade(@JvmField val repository: FamilyProfileRepository)
