package subscription.billing;

import java.util.Timer;

/**
 * Pairs a billing action with a mutable Timer, which stays null until assigned.
 */
public final class TimerHolder {
    public Timer timer;
    public final BillingSettingsAction action;

    public TimerHolder(BillingSettingsAction billingSettingsAction) {
        this.action = billingSettingsAction;
    }
}
