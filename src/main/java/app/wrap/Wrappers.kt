package app.wrap

import app.core.Wrapper

/** What a [Wrapper] is built from; [DEFAULT] is the configuration used when none is given. */
class WrapperConfig {
    companion object {
        @JvmField val DEFAULT = WrapperConfig()
    }
}

class ConfigWrapper(@JvmField val config: WrapperConfig) : Wrapper

interface WrapperFactory {
    fun createDefault(): Wrapper
    fun createWrapper(config: WrapperConfig): Wrapper
}
