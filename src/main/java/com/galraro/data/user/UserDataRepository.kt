package com.galraro.data.user

/** The user repository under the name the session, device and player code casts to. */
typealias UserDataRepository = UserRepository
