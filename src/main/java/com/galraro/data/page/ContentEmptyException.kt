package com.galraro.data.page

/** A page came back with no content to show. */
class ContentEmptyException : Exception()
