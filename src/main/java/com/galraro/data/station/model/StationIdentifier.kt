package com.galraro.data.station.model

/** One entry of a station's identifier list (GET stations/{id}/identifiers); nothing reads its fields. */
class StationIdentifier
