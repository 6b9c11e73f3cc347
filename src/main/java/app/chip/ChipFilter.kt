package app.chip

/** Makes an instance of a security engine (cipher, signature), from [provider] when one is given. */
interface ChipFilter {
    fun createInstance(provider: java.security.Provider?): Any
}
