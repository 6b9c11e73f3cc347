package app.consent6;

import app.sync2.MultiStepHandler;

/**
 * A concrete ConsentTaskBase that does nothing when run.
 */
public final class NoOpConsentTask extends ConsentTaskBase {

    /**
     * Passes both values to the base class. Neither is used, because run does nothing.
     */
    public NoOpConsentTask(MultiStepHandler dispatcher, int index) {
        super(dispatcher, index);
    }

    /**
     * Final and empty. Calling it has no effect and reads neither field.
     */
    @Override
    public final void run() {
    }
}
