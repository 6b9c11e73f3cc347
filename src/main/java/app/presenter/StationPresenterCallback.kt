package app.presenter

import com.galraro.R
import app.helpers.ViewUtils
import callbacks.ResultCallback
import presenters.StationPresenter
import retrofit2.HttpException

/**
 * The station screen's request results; [caseId] picks the branch. 5 and 6 end the clear-votes
 * request (as the artist page's clear-votes callbacks do): the request no longer counts as in
 * flight, and a toast tells how it went.
 */
class StationPresenterCallback(private val presenter: StationPresenter, private val caseId: Int) : ResultCallback {

    override fun invoke(p1: Any?) {
        when (caseId) {
            5 -> {
                presenter.clearVoteRequest = null
                ViewUtils.showToast(R.string.product_list_not_found, presenter.view, 0)
            }
            6 -> {
                val exception = p1 as Throwable
                presenter.clearVoteRequest = null
                // A 404 shows the same toast as case 5; other errors show the failure one.
                if (exception is HttpException && exception.code() == 404) {
                    ViewUtils.showToast(R.string.product_list_not_found, presenter.view, 0)
                } else {
                    ViewUtils.showToast(R.string.product_list_load_failed, presenter.view, 0)
                }
            }
            else -> throw IllegalArgumentException(caseId.toString())
        }
    }
}
