/*
 * Pairs a Function0 action, fixed at construction, with a Timer field that stays null until it is
 * assigned.
 */
package subscription.billing;

import java.util.Timer;

public final class TimerHolder {
    public Timer timer;
    public final kotlin.jvm.functions.Function0<?> action;

    public TimerHolder(kotlin.jvm.functions.Function0<?> billingSettingsAction) {
        this.action = billingSettingsAction;
    }
}
