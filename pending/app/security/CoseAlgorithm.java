/*
 * Gives each algorithm constant a fixed negative integer id, which getAlgoValue reports through
 * the FIDO2 API's Algorithm interface.
 */
package app.security;

public enum CoseAlgorithm implements com.google.android.gms.fido.fido2.api.common.Algorithm {
    RS256(-257), RS384(-258), RS512(-259),
    @Deprecated LEGACY_RS1(-262),
    PS256(-37), PS384(-38), PS512(-39),
    RS1(-65535);

    private final int algoValue;

    CoseAlgorithm(int i) {
        this.algoValue = i;
    }

    @Override
    public int getAlgoValue() {
        return algoValue;
    }
}
