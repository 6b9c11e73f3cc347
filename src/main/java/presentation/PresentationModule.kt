package presentation

/** The application graph's sixth module, holding the presentation bindings (banners, fonts). */
class PresentationModule(@JvmField val kind: Int)
