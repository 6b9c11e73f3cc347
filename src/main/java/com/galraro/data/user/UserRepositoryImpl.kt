package com.galraro.data.user

/** The user repository under the name the login and content code casts to. */
typealias UserRepositoryImpl = UserRepository
