package app.analytics;

import app.reward.offline.AdReward;

/**
 * Maps AdReward ordinals to switch case numbers 1 to 3. A constant absent at runtime raises
 * NoSuchFieldError and is skipped, and unmapped ordinals stay 0.
 */
public abstract class RewardDurationMapping {
    public static final int[] $SwitchMap$app$rewards$RewardDuration;

    static {
        int[] mapping = new int[AdReward.values().length];
        try {
            mapping[AdReward.REWARD_2_HOUR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdReward.REWARD_4_HOUR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AdReward.REWARD_8_HOUR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$rewards$RewardDuration = mapping;
    }
}
