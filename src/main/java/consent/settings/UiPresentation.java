/*
 * Enumerates four presentation styles and maps each one to the PredefinedUiVariant constant of the
 * same name.
 */
package consent.settings;

import consent.ui.model.PredefinedUiVariant;

import kotlin.NoWhenBranchMatchedException;

public enum UiPresentation {
    SHEET,
    FULL,
    POPUP_BOTTOM,
    POPUP_CENTER;

    public final PredefinedUiVariant toPredefinedUIVariant$usercentrics_release() {
        PredefinedUiVariant obj = null;
        switch (this) {
            case FULL:
                obj = PredefinedUiVariant.FULL;
                break;
            case POPUP_BOTTOM:
                obj = PredefinedUiVariant.POPUP_BOTTOM;
                break;
            case POPUP_CENTER:
                obj = PredefinedUiVariant.POPUP_CENTER;
                break;
            case SHEET:
                obj = PredefinedUiVariant.SHEET;
                break;
            // No current constant reaches this branch; an unmatched value fails with
            // NoWhenBranchMatchedException rather than returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return obj;
    }
}
