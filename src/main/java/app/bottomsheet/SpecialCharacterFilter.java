/*
 * Input filter that rejects incoming text containing a surrogate, an other-symbol character, or
 * any character from a fixed set of punctuation and symbols. Rejected input is replaced by the
 * last accepted text. Accepted text is remembered in lastValid, and null is returned so the edit
 * goes through unchanged.
 */
package app.bottomsheet;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class SpecialCharacterFilter implements InputFilter {
   /**
    * The last source text this filter let through; it starts empty.
    */
   public String lastValid;

   public SpecialCharacterFilter() {
      this.lastValid = "";
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
      if (source != null) {
         // The scan stops at the first rejected character; characters that pass only advance the
         // index.
         for (int index = 0; index < source.length(); ) {
            char character = source.charAt(index);
            int type = Character.getType(character);
            // Surrogates (19), other symbols (28) and the listed characters are rejected
            if (type != 19 && type != 28
                    && !StringsKt.contains("@\u2116#\u20b9$\u00a5\u20b1\u20ac\u00a2\u00a3\u0e3f&\u00b1+[<{()}>]/\u2020\u2605\u2021*\u201e\u201c\u201d\u00ab\u00bb\"\u201a\u2018\u2019\u2039\u203a':;\u00a1!\u00bf\u203d?\u2026~`|\u2663\u2660\u266a\u2665\u2666\u2022\u221a\u03a9\u03a0\u03bc\u03c0\u00f7\u00d7\u00a7\u00b6\u2206\u00a3\u00a2\u20ac\u00a5\u2190\u2191\u2193\u2192^\u2032\u2033\u00b0\u221e\u2260\u2248=({)}\\\u2030\u2105%\u00a9\u00ae\u2122\u2713,.\uffe6\u300a\u300b\u00a4\u20a9\u2264\u2265\u27e8\u27e9",
                    character, false)) {
               index++;
               continue;
            }

            // If the remembered text is at least as long as the incoming one, it is dropped and an
            // empty string is returned instead. For example, lastValid "ab" with source "ab#"
            // returns "ab", but with source "a#" it returns "".
            if (this.lastValid.length() >= source.length()) {
               this.lastValid = "";
            }

            return this.lastValid;
         }
      }

      // Reached only when no character was rejected; the text is stored for later rejections, and
      // null tells the caller to keep the input as typed.
      this.lastValid = String.valueOf(source);
      return null;
   }
}
