package app.dranera;

public enum MediaSourceType {
    DEFAULT, RADIO, EXTERNAL_RADIO, PODCAST, AUDIOBOOK;

    /**
     * Built once from values(), so declaration order is kept.
     */
    private static final zd.a_2 entries = n1.G_2.i(values());

    public static zd.a_2 getEntries() {
        return entries;
    }
}
