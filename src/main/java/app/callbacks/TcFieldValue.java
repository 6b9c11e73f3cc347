package app.callbacks;

/**
 * The app's base of the TCF string field values (StringValue, LanguageValue, ConsentValue); each value
 * class holds its own decoded value.
 */
public abstract class TcFieldValue {
}
