/*
 * Logs the attribution callbacks: each key and value of conversion or app-open data becomes one
 * log line, and failures are logged as errors. A null map produces no output.
 */
package app.analytics;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import app.launcher.AppLog;
import app.lazy.UnitSingleton;

public final class AttributionListener implements AppsFlyerConversionListener {
    @Override
    public void onConversionDataSuccess(Map conversionData) {
        if (conversionData != null) {
            ArrayList results = new ArrayList(conversionData.size());
            for (Map.Entry entry : (Set<Map.Entry>) conversionData.entrySet()) {
                Pattern pattern = LogTags.DIGIT_SUFFIX;
                Object key = entry.getKey();
                Object value = entry.getValue();
                AppLog.debug("conversion_attribute:  " + key + " = " + value);
                results.add(UnitSingleton.INSTANCE);
            }
        }
    }

    @Override
    public void onConversionDataFail(String str) {
        Pattern pattern = LogTags.DIGIT_SUFFIX;
        AppLog.error("error onAttributionFailure :  " + str);
    }

    @Override
    public void onAppOpenAttribution(Map map) {
        if (map != null) {
            ArrayList results = new ArrayList(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Pattern pattern = LogTags.DIGIT_SUFFIX;
                Object key = entry.getKey();
                Object value = entry.getValue();
                AppLog.info("onAppOpen_attribute: " + key + " = " + value);
                results.add(UnitSingleton.INSTANCE);
            }
        }
    }

    @Override
    public void onAttributionFailure(String str) {
        Pattern pattern = LogTags.DIGIT_SUFFIX;
        AppLog.error("error onAttributionFailure :  " + str);
    }
}
