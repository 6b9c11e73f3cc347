/*
 * Single-method callback that receives a Bundle together with an event string.
 */
package app.bundle.callback;

import android.os.Bundle;

public interface OnEventListener {

    void onEvent(Bundle bundle, String event);
}
