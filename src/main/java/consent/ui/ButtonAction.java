/*
 * Lists five actions a consent-screen button can trigger, plus one shared companion instance.
 */
package consent.ui;

public enum ButtonAction {
    ACCEPT_ALL,
    DENY_ALL,
    SAVE,
    MORE,
    OK;
    
    public static final ButtonActionCompanion Companion = new ButtonActionCompanion();
}
