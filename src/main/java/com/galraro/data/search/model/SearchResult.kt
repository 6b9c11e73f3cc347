package com.galraro.data.search.model

/** Any item of a search result list (song, album, station, profile, ...). */
interface SearchResult
