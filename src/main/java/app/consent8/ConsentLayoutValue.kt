package app.consent8

/** On which layers of the consent banner the legal links are shown. */
enum class ConsentLayoutValue { BOTH, FIRST_LAYER_ONLY, SECOND_LAYER_ONLY, HIDDEN }
