/*
 * Builds a table that maps each PreferencesOnboardingSelectorType ordinal to a case number for
 * switch statements over that enum: COUNTRY gives 1, CATEGORY gives 2 and SUB_CATEGORY gives 3. A
 * constant not listed keeps the default 0. Each assignment swallows NoSuchFieldError, so if a
 * named constant is absent from the enum at run time, its slot also stays 0 and the class still
 * loads.
 */
package app.actions;

import com.galraro.data.initialisation.model.PreferencesOnboardingSelectorType;

public abstract class PreferencesOnboardingSelectorMapping {
   public static final int[] $SwitchMap$com$galraro$data$initialisation$model$PreferencesOnboardingSelectorType;

   static {
      // Sized by values().length so every ordinal, listed or not, has a slot that starts at 0.
      int[] mapping = new int[PreferencesOnboardingSelectorType.values().length];
      try {
         mapping[PreferencesOnboardingSelectorType.COUNTRY.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[PreferencesOnboardingSelectorType.CATEGORY.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[PreferencesOnboardingSelectorType.SUB_CATEGORY.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$galraro$data$initialisation$model$PreferencesOnboardingSelectorType = mapping;
   }
}
