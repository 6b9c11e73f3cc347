package app.signin.status

/**
 * Where a sign-in or device login leaves the user: the next step it still requires, or how it ended.
 */
enum class ResultCode {
    BOARDING_REQUIRED,
    HHE_REQUIRED,
    LANGUAGE_SELECTION_REQUIRED,
    TERMS_REQUIRED,
    OTP_REQUIRED,
    SERVICE_UNAVAILABLE,
    HHE_SUCCESS,
    HHE_SUCCESS_SKIP_TERMS,
    HHE_SUCCESS_SUB_REQUIRED,
    SUB_REQUIRED,
    LOGIN_SUCCESS,
    FAMILY_PROFILE_LOGIN_SUCCESS,
    DEVICE_LOGIN_SUCCESS
}
