/*
 * Enumerates four interaction outcomes: accept all, deny all, granular or none.
 */
package ui.holder;

public enum InteractionType {
    ACCEPT_ALL,
    DENY_ALL,
    GRANULAR,
    NO_INTERACTION
}
