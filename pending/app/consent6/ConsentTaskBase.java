package app.consent6;

import app.sync2.MultiStepHandler;

/**
 * Abstract intermediate base for ConsentTask implementations.
 */
public abstract class ConsentTaskBase extends ConsentTask {

    /**
     * Passes both values straight through to ConsentTask without checking them.
     */
    public ConsentTaskBase(MultiStepHandler dispatcher, int index) {
        super(dispatcher, index);
    }
}
