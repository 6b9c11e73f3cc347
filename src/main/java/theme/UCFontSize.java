/*
 * Immutable value holding four float font sizes, with equality, hashing and text form computed
 * over all four fields.
 */
package theme;

public final class UCFontSize {
    public final float title;
    public final float body;
    public final float small;
    public final float tiny;

    public UCFontSize(float title, float body, float small, float tiny) {
        this.title = title;
        this.body = body;
        this.small = small;
        this.tiny = tiny;
    }


    public String toString() {
        return "UCFontSize(title=" + this.title + ", body=" + this.body + ", small=" + this.small + ", tiny=" + this.tiny + ")";
    }

    public int hashCode() {
        // Folds the raw bits of title, body, small and tiny in that order, multiplying by 31
        // between steps, so the order of the fields affects the result.
        int i = Float.floatToIntBits(this.title) * 31;
        int hashCode = (i + Float.floatToIntBits(this.body)) * 31;
        int hashCode2 = (hashCode + Float.floatToIntBits(this.small)) * 31;
        return Float.floatToIntBits(this.tiny) + hashCode2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UCFontSize)) {
            return false;
        }
        UCFontSize uCFontSize = (UCFontSize) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as distinct from -0.0f, which
        // agrees with the floatToIntBits values used in hashCode, so equal objects hash alike.
        return Float.compare(this.title, uCFontSize.title) == 0 && Float.compare(this.body, uCFontSize.body) == 0 && Float.compare(this.small, uCFontSize.small) == 0 && Float.compare(this.tiny, uCFontSize.tiny) == 0;
    }
}
