package screen

import com.galraro.presentation.subscription.view.SubscribeActivity

/** Clicks of the subscribe screen; kind 1 is the single-payment button, which buys the chosen cost paid once. */
class SubscribeClickListener(private val view: SubscribeActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        view.presenter.singlePayment = true
        view.presenter.processSubscribe()
        return Unit
    }
}
