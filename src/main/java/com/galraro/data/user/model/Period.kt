package com.galraro.data.user.model

import G6.b_2

/**
 * Both dates may be null; status is a bare integer.
 */
data class Period(
        @b_2("PeriodId")
        var id: Int,
        @b_2("DateFrom")
        var dateFrom: String?,
        @b_2("DateTo")
        var dateTo: String?,
        @b_2("Status")
        var status: Int
)
