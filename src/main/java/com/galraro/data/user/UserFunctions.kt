package com.galraro.data.user

import com.galraro.data.user.model.User

/**
 * Carries [user] on past a request made for it, like app.sync2.UserMapper: kind 8 follows a
 * refetch of the same user by id and emits the user the caller holds.
 */
class UserFunctions(private val user: User, private val kind: Int) : io.reactivex.functions.Function<User, User> {
    override fun apply(fetched: User): User = user
}
