/*
 * Provides numbered mapping objects for the splash loading chain. Each instance acts at once as a
 * seven-argument combiner, a one-argument function and a Provider, and its type number fixes what
 * apply does. apply either wraps a raw result in a ZipStatus or turns a LoginStatus into a
 * SplashResult. invoke takes seven ZipStatus values, throws the first stored exception in a fixed
 * order, and otherwise returns the version check's data as an UpdateStatus. The shared instances
 * live in the companion object.
 */
package app.onboarding

import app.functional.SevenArgFunction
import app.functional.ThrowingFunction
import javax.inject.Provider
import app.signin.status.LoginStatus
import app.signin.status.ResultCode
import app.signin.status.UpdateStatus
import com.galraro.data.util.ZipStatus

class ZipMappers(private val type:Int) : ThrowingFunction, SevenArgFunction,  Provider<Any> {

    /**
     * Results are checked in the order version, translation, content language, thumbnail config,
     * terms, OTP provider. When several have failed, only the earliest in that order is thrown. An
     * argument that is not a ZipStatus throws ClassCastException.
     */
    override fun invoke(
        checkVersionAsObservable: Any?,
        translation: Any?,
        appImageAsObservable: Any?,
        contentLanguageAsObservable: Any?,
        thumbnailConfig: Any?,
        termsAndConditions: Any?,
        otpProviderAsObservable: Any?
    ): Any {
        val checkVersionZip: ZipStatus<*> = checkVersionAsObservable as ZipStatus<*>
        val translationZip: ZipStatus<*> = translation as ZipStatus<*>
        val appImageZip: ZipStatus<*> = appImageAsObservable as ZipStatus<*>
        val contentLanguageZip: ZipStatus<*> = contentLanguageAsObservable as ZipStatus<*>
        val thumborZip: ZipStatus<*> = thumbnailConfig as ZipStatus<*>
        val termsZip: ZipStatus<*> = termsAndConditions as ZipStatus<*>
        val otpProviderZip: ZipStatus<*> = otpProviderAsObservable as ZipStatus<*>
        if (checkVersionZip.exception != null) {
            throw checkVersionZip.exception
        }
        if (translationZip.exception != null) {
            throw translationZip.exception
        }
        // the app image result is not checked for a failure
        if (contentLanguageZip.exception != null) {
            throw contentLanguageZip.exception
        }

        if (thumborZip.exception != null) {
            throw thumborZip.exception
        }

        if (termsZip.exception != null) {
            throw termsZip.exception
        }

        if (otpProviderZip.exception != null) {
            throw otpProviderZip.exception
        }

        // With no failure, the result is the version check's data; the other six values are only
        // checked, not returned. Data that is not an UpdateStatus throws ClassCastException.
        return checkVersionZip.data as UpdateStatus
    }

    /**
     * Kind 0 maps a LoginStatus. Every other kind wraps its cast value in a ZipStatus with a null
     * second argument, so the input type depends on the kind: UpdateStatus for 3, String for 5 and
     * 7, and List for 4, 6 and every remaining number. A mismatched input throws
     * ClassCastException.
     */
    override fun apply(updateStatusAsObservable: Any?): Any {
        when(type){
            0 -> {
                val loginStatus: LoginStatus = updateStatusAsObservable as LoginStatus
                // The when is used as an expression, so a new ResultCode value must get a branch
                // here or this will not compile.
                return when (loginStatus.status) {
                    // Every branch builds a SplashResult with a null message, so results from this
                    // mapper carry no deep link text.
                    ResultCode.BOARDING_REQUIRED -> {
                        SplashResult(FlowStatus.REQUIRE_ON_BOARDING, null)
                    }

                    ResultCode.HHE_REQUIRED -> {
                        SplashResult(FlowStatus.REQUIRE_HHE, null)
                    }

                    ResultCode.LANGUAGE_SELECTION_REQUIRED -> {
                        SplashResult(FlowStatus.REQUIRE_LANGUAGE, null)
                    }

                    ResultCode.TERMS_REQUIRED -> {
                        SplashResult(FlowStatus.REQUIRE_TERMS, null)
                    }
                    ResultCode.OTP_REQUIRED -> {
                        SplashResult(FlowStatus.REQUIRE_OTP, null)
                    }
                    ResultCode.SERVICE_UNAVAILABLE -> {
                        SplashResult(FlowStatus.SERVICE_UNAVAILABLE, null)
                    }
                    ResultCode.HHE_SUCCESS -> {
                        SplashResult(FlowStatus.HHE_SUCCESS, null)
                    }
                    ResultCode.HHE_SUCCESS_SKIP_TERMS -> {
                        SplashResult(FlowStatus.HHE_SUCCESS_SKIP_TERMS, null)
                    }
                    ResultCode.HHE_SUCCESS_SUB_REQUIRED -> {
                        SplashResult(FlowStatus.HHE_SUCCESS_SUB_REQUIRED, null)
                    }
                    ResultCode.SUB_REQUIRED -> {
                        SplashResult(FlowStatus.SUB_REQUIRED, null)
                    }
                    ResultCode.LOGIN_SUCCESS -> {
                        SplashResult(FlowStatus.LOGIN_SUCCESS, null)
                    }
                    ResultCode.FAMILY_PROFILE_LOGIN_SUCCESS -> {
                        SplashResult(FlowStatus.FAMILY_PROFILE_LOGIN_SUCCESS, null)
                    }
                    ResultCode.DEVICE_LOGIN_SUCCESS -> {
                        SplashResult(FlowStatus.DEVICE_LOGIN_SUCCESS, null)
                    }
                }
            }
            3 -> {
                val t: UpdateStatus = updateStatusAsObservable as UpdateStatus
                return ZipStatus(t, null)
            }
            4 -> {
                val t: List<*> = updateStatusAsObservable as List<*>
                return ZipStatus(t, null)
            }
            5-> {
                val t: String = updateStatusAsObservable as String
                return ZipStatus(t, null)
            }
            6-> {
                val t: List<*> = updateStatusAsObservable as List<*>
                return ZipStatus(t, null)
            }
            7-> {
                val t: String = updateStatusAsObservable as String
                return ZipStatus(t, null)
            }
            else->{
                val t: List<*> = updateStatusAsObservable as List<*>
                return ZipStatus(t, null)
            }
        }
    }

    /**
     * Each call builds a new OnboardingSelectorPresenter, whatever the type number.
     */
    override fun get(): Any {
        return OnboardingSelectorPresenter()
    }

    /**
     * Kinds 1 and 8 have no apply branch of their own and take the List case. invoke and get
     * ignore the kind entirely.
     */
    companion object {
        @JvmField val loginStatusMapper = ZipMappers(0)
        @JvmField val splashZipper = ZipMappers(1)
        // The app images are a list (kind 2) and the OTP provider a string (kind 5).
        @JvmField val otpProviderMapper = ZipMappers(5)
        @JvmField val updateStatusMapper = ZipMappers(3)
        @JvmField val translationMapper = ZipMappers(4)
        @JvmField val appImageMapper = ZipMappers(2)
        @JvmField val contentLanguageMapper = ZipMappers(6)
        @JvmField val thumborMapper = ZipMappers(7)
        @JvmField val termsMapper = ZipMappers(8)
    }
}
