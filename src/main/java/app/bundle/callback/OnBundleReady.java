/*
 * Single-method callback that receives a Bundle.
 */
package app.bundle.callback;

import android.os.Bundle;

public interface OnBundleReady {

    void onBundleReady(Bundle bundle);
}
