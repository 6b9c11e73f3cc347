package menu

/** A menu entry as the menu listeners are handed it. */
class MenuItemRef(@JvmField val id: Int)
