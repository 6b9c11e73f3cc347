package components

import app.account.AccountFacade

/** The account controller the component graph builds over the account facade (TaskDispatcher 25); no screen in this tree reads it. */
class AccountController(val facade: AccountFacade)
