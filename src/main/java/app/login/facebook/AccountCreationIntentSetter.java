/*
 * Callback that fills a given Intent with the extras of an account-creation sub-process: state
 * ACCOUNT_CREATION, plus the msisdn, country code, creation code and OTP provider held in the
 * fields. All three branches of invoke put the same five extras. mode only changes which activity
 * class is read and the receiver label passed to IntentExtras.checkedPair:
 * "$this$startActivityForResult" in the default branch, "$this$startActivity" otherwise. Every
 * branch returns the Unit singleton.
 */
package app.login.facebook;

import android.content.Intent;

import kotlin.jvm.functions.Function1;
import app.intents.IntentExtras;
import app.helpers.ViewUtils;
import kotlin.Pair;
import app.lazy.UnitSingleton;

import com.galraro.presentation.otp.view.AcceptTermsActivity;
import com.galraro.presentation.tplogin.view.PlernStartupSelectionActivity;
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity;

public final class AccountCreationIntentSetter implements Function1 {
    /**
     * 0 and 1 each pick their own branch; every other value, negatives included, takes the default
     * branch.
     */
    public final int mode;
    public final String msisdn;
    public final int countryCode;
    public final String creationCode;
    public final String otpProvider;

    /**
     * Takes countryCode first, unlike the field order, so positional calls must follow this
     * signature.
     */
    public AccountCreationIntentSetter(int countryCode, int mode, String msisdn, String creationCode, String otpProvider) {
        this.mode = mode;
        this.msisdn = msisdn;
        this.countryCode = countryCode;
        this.creationCode = creationCode;
        this.otpProvider = otpProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        String otpProvider = this.otpProvider;
        String creationCode = this.creationCode;
        int countryCode = this.countryCode;
        String msisdn = this.msisdn;
        switch (this.mode) {
            case 0:
                // The argument must be an Intent; any other type fails here with
                // ClassCastException.
                Intent intent = (Intent) obj;
                int companionRef = PlernStartupSelectionActivity.DEFAULT_FLAGS;
                Pair statePair = IntentExtras.checkedPair(intent, "$this$startActivity", "sub_process_state", "ACCOUNT_CREATION");
                Pair msisdnPair = new Pair("sub_process_msisdn", msisdn);
                // Boxed so it can go into a Pair.
                Integer countryCodeValue = countryCode;
                ViewUtils.putExtras(intent, statePair, msisdnPair, new Pair("sub_process_country_code", countryCodeValue),
                        new Pair("sub_process_creation_code", creationCode), new Pair("sub_process_otp_provider", otpProvider));
                return unitSingleton;
            case 1:
                Intent intent2 = (Intent) obj;
                int companionRef2 = RichLoginSelectionActivity.companionRef;
                Pair statePair2 = IntentExtras.checkedPair(intent2, "$this$startActivity", "sub_process_state", "ACCOUNT_CREATION");
                Pair msisdnPair2 = new Pair("sub_process_msisdn", msisdn);
                Integer countryCodeValue2 = countryCode;
                ViewUtils.putExtras(intent2, statePair2, msisdnPair2, new Pair("sub_process_country_code", countryCodeValue2),
                        new Pair("sub_process_creation_code", creationCode), new Pair("sub_process_otp_provider", otpProvider));
                return unitSingleton;
            // Puts the same extras as the branches above; only the receiver label differs.
            default:
                Intent intent3 = (Intent) obj;
                int companionRef3 = AcceptTermsActivity.companionRef;
                Pair statePair3 = IntentExtras.checkedPair(intent3, "$this$startActivityForResult", "sub_process_state",
                        "ACCOUNT_CREATION");
                Pair msisdnPair3 = new Pair("sub_process_msisdn", msisdn);
                Integer countryCodeValue3 = countryCode;
                ViewUtils.putExtras(intent3, statePair3, msisdnPair3, new Pair("sub_process_country_code", countryCodeValue3),
                        new Pair("sub_process_creation_code", creationCode), new Pair("sub_process_otp_provider", otpProvider));
                return unitSingleton;
        }
    }
}
