/*
 * Checked exception that only passes a message and cause to Exception.
 */
package com.galraro.data.player;

public final class StreamLocationNonFatalException extends Exception {

  public StreamLocationNonFatalException(String message, Throwable cause) {
    super(message, cause);
  }
}
