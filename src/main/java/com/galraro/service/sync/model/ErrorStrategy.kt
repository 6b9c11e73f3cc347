package com.galraro.service.sync.model

/** What a product's sync does when one of its tracks fails to download. */
enum class ErrorStrategy {
    SKIP_TRACK,
    SKIP_PRODUCT,
    STOP_ALL
}
