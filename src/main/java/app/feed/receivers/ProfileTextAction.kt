package app.feed.receivers

import com.galraro.data.profile.model.Profile

/**
 * Run when a suggestion row's full-name line is shown (ProfileAdapter, kind 1): the line takes the
 * profile's name, as the other on-show fillers handed to ViewUtils.showIf fill their text.
 */
class ProfileTextAction(
    private val holder: ProfileViewHolder,
    private val adapter: ProfileAdapter,
    private val profile: Profile,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> {
            holder.binding.titleText.text = profile.name
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
