package app.consent6;

import app.sync2.MultiStepHandler;

/**
 * Base for a consent task, holding its handler and step index.
 */
public abstract class ConsentTask {

    /**
     * Set once in the constructor. A null value is stored as given.
     */
    public final MultiStepHandler dispatcher;
    /**
     * Stored as given, with no range check.
     */
    public final int index;

    public ConsentTask(MultiStepHandler dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }

    /**
     * Subclasses define the work. The shown no-op task just returns.
     */
    public abstract void run();

}
