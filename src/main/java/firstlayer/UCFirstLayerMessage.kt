/*
 * Holds first-layer message text with optional untyped styling overrides, each defaulting to null.
 */
package firstlayer

data class UCFirstLayerMessage(
  val text: String,
  val customFont: Any? = null,
  val customTextSizeInSp: Any? = null,
  val customAlignment: Any? = null,
  val customTextColor: Any? = null,
  val customLinkTextColor: Any? = null,
  val customUnderlineLink: Any? = null
)
