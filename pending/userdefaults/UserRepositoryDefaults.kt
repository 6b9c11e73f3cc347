package userdefaults

import com.galraro.data.user.UserRepository

/**
 * UserRepository.getUserOrRefresh with default arguments, as the compiled callers name it: bit 0
 * of [defaults] set means [refresh] was left out (false), and the forced refresh is always left
 * out.
 */
object UserRepositoryDefaults {
    fun getUser(repository: UserRepository, refresh: Boolean, defaults: Int) =
        repository.getUserOrRefresh(if (defaults and 1 != 0) false else refresh, false)
}
