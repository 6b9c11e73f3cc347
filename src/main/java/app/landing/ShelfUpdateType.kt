package app.landing

/** Which shelf of the library page a shelf-update broadcast reloads ("update_shelf_type"). */
enum class ShelfUpdateType { RECYCLED, TRACK, ARTIST, PLAYLIST }
