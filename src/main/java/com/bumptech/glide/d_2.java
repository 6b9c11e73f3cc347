package com.bumptech.glide;

/**
 * The app's base of the TCF string field values (StringValue, LanguageValue, ConsentValue) that R8
 * moved into this class (nothing of Glide's); each value class holds its own decoded value.
 */
public abstract class d_2 {
}
