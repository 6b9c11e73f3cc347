package app.analytics;

import app.rewards.RewardDuration;

/**
 * Maps RewardDuration ordinals to switch case numbers 1 to 3. A constant absent at runtime raises
 * NoSuchFieldError and is skipped, and unmapped ordinals stay 0.
 */
public abstract class RewardDurationMapping {
    public static final int[] $SwitchMap$app$rewards$RewardDuration;

    static {
        int[] mapping = new int[RewardDuration.values().length];
        try {
            mapping[RewardDuration.REWARD_2_HOUR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RewardDuration.REWARD_4_HOUR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RewardDuration.REWARD_8_HOUR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$rewards$RewardDuration = mapping;
    }
}
