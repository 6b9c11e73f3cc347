/*
 * Three onboarding selector levels; the enum holds no data.
 */
package com.galraro.data.initialisation.model;

public enum PreferencesOnboardingSelectorType {
  COUNTRY,
  CATEGORY,
  SUB_CATEGORY
}
