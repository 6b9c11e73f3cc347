/*
 * Enumerates the states an onboarding flow can report: network and update checks, required setup
 * steps, service outages and the different kinds of successful login.
 */
package app.onboarding;

public enum FlowStatus {

    NO_NETWORK,

    REQUIRE_UPDATE,

    SUGGEST_UPDATE,

    SERVICE_STOPPED,

    SERVICE_NOT_AVAILABLE,

    REQUIRE_ON_BOARDING,

    REQUIRE_LANGUAGE,

    REQUIRE_HHE,

    REQUIRE_TERMS,

    REQUIRE_OTP,

    SERVICE_UNAVAILABLE,

    HHE_SUCCESS,

    HHE_SUCCESS_SKIP_TERMS,

    HHE_SUCCESS_SUB_REQUIRED,

    SUB_REQUIRED,

    LOGIN_SUCCESS,

    FAMILY_PROFILE_LOGIN_SUCCESS,

    DEVICE_LOGIN_SUCCESS

}
