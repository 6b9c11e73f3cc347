/*
 * Checked exception that only passes a message and cause to Exception.
 */
package com.galraro.data.player;

public final class PlayerNonFatalException extends Exception {
  public PlayerNonFatalException(String message, Throwable throwable) {
    super(message, throwable);
  }
}
