package app.activation

/** What keeps a subscription's activation state; no screen in this tree builds it. */
interface SubscriptionManager {
    fun updateState(state: ActivationState)
}
