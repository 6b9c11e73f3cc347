/*
 * Holds a table built once at class load that maps each Gender ordinal to a fixed case number:
 * FEMALE 1, MALE 2, UNSPECIFIED 3.
 */
package com.galraro.data.tpauthentication;

import com.galraro.data.user.model.Gender;

/* Switch case indices for Gender constants */
public abstract class GenderOrdinalMap {
    public static final int[] $SwitchMap$com$galraro$data$user$model$Gender;

    static {
        int[] is = new int[Gender.values().length];
        // Each entry is guarded, so a constant absent at run time leaves its slot at 0, which is
        // the value of any unmapped ordinal.
        try {
            is[Gender.FEMALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Gender.MALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Gender.UNSPECIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$user$model$Gender = is;
    }
}
