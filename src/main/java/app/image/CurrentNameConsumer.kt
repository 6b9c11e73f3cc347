/*
 * Stores each accepted value, cast to String, as ThumborImageManager's shared base URL.
 */
package app.image

import app.functional.ValueConsumer

object CurrentNameConsumer : ValueConsumer {
    override fun accept(value: Any?) {
        ThumborImageManager.thumborBaseUrl = value as String
    }
}
