package app.search.handlers

import com.galraro.data.tag.TagRepository
import com.galraro.data.user.UserRepository
import repository.SearchRepository

/**
 * What the advanced song search screens reach: the catalogue search (its cache keeps the last
 * query), the genre tags offered in the form and the signed-in user.
 */
class AdvancedSearchInteractor(
    val searchRepository: SearchRepository,
    val tagRepository: TagRepository,
    val userRepository: UserRepository
)
