/*
 * IOException subtype whose getMessage always returns the same fixed text.
 */
package com.galraro.data.api;

import java.io.IOException;

public final class ConnectivityInterceptor$NoConnectivityException extends IOException {
    @Override
    public final String getMessage() {
        return "No network connected";
    }
}
