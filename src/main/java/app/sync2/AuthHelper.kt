package app.sync2

/**
 * The sign-in steps' dependencies under the name the login-selection presenter and its steps use:
 * the same holder as [UserSessionDependencies] (SubscriptionManager kind 7 builds it for
 * LoginPresenter kind 1, the login-selection presenter; LoginFunction and UserSessionHandler4 take
 * it under that name).
 */
typealias AuthHelper = UserSessionDependencies
