package plans

/**
 * The landing screen's purchase restore names its steps after plans: the subscription's load for a
 * store product id (LandingFacade.loadProduct, a Single) ...
 */
typealias PlanDetails = io.reactivex.Single<*>

/** ... and the RxJava step that runs a consumer beside it (ad.h_2; kind 1 runs it on subscription). */
typealias PlanOperation<T> = ad.h_2<T>
