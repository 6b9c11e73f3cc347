/*
 * Lists the rewarded ad offers, each with an ad number, a reward length in milliseconds, and title
 * and footer string resource ids. ENTRIES is built once from values().
 */
package app.reward.offline;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AdReward {
  /**
   * Durations are milliseconds: 120000 is 2 minutes and 7200000 is 2 hours. REWARD_2_MIN and
   * REWARD_2_HOUR share one title and footer, as do REWARD_5_MIN and REWARD_4_HOUR.
   */
  REWARD_2_MIN(0, 120000L, 2131951997, 2131951995),
  REWARD_2_HOUR(6, 7200000L, 2131951997, 2131951995),
  REWARD_5_MIN(3, 300000L, 2131952001, 2131951999),
  REWARD_4_HOUR(12, 14400000L, 2131952001, 2131951999),
  REWARD_8_HOUR(24, 28800000L, 2131952005, 2131952003);

  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int adNumber;
  private final long duration;
  private final int titleRes;
  private final int footerRes;

  public static EnumEntries getEntries() {
    return ENTRIES;
  }

  private AdReward(int adNumber, long duration, int titleRes, int footerRes) {
    this.adNumber = adNumber;
    this.duration = duration;
    this.titleRes = titleRes;
    this.footerRes = footerRes;
  }

  public final int getAdNumber() {
    return this.adNumber;
  }

  public final long getDuration() {
    return this.duration;
  }

  public final int getFooterRes() {
    return this.footerRes;
  }

  public final int getTitleRes() {
    return this.titleRes;
  }
}
