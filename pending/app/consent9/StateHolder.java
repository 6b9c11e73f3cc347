/*
 * Holds one ValueProvider, given at construction and never reassigned.
 */
package app.consent9;

import provider.ValueProvider;

public final class StateHolder {
    public final ValueProvider settings;

    public StateHolder(ValueProvider valueProvider) {
        this.settings = valueProvider;
    }
}
