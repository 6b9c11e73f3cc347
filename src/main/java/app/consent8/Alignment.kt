package app.consent8

/** Where a section of the consent banner sits across its width. */
enum class Alignment { START, CENTER, END }
