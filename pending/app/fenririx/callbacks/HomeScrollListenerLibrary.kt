package app.fenririx.callbacks

import f3.h_2
import h3.a_2
import Z2.j

/**
 * HomeScrollListener's role that only a library builds (held out): the a_2 callback that moves a
 * pager to the page after [HomeScrollListener.offset].
 */
    /**
     * In this role offset is a zero-based index and the call receives offset + 1; the third
     * argument is passed as false.
     */
    fun HomeScrollListener.e(): Any? {
        val pageIndex = offset + 1
        val viewPager = (target as h_2).d
        val page = data as j
        viewPager.a(page, pageIndex, false)
        return null
    }
