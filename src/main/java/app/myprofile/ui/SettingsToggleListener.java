package app.myprofile.ui;

import android.view.View;
import android.widget.CompoundButton;

import app.analytics.AnalyticsTracker;
import app.collections.EmptyMapHolder;
import app.profile.SettingsPresenter;

/**
 * One listener class serves several checkboxes and chips; kind picks the behaviour, and the view
 * must be an AudioSettingsView for kinds 0 to 2.
 */
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final View view;

    public SettingsToggleListener(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                ((AudioSettingsView) this.view).getPresenter().settingsFacade.local.preferences.put("allow_auto_sync", String.valueOf(isChecked));
                return;
            case 1:
                {
                    SettingsPresenter presenter = ((AudioSettingsView) this.view).getPresenter();
                    // The setting is written before the analytics event, so the preference is
                    // saved even if logging fails.
                    presenter.settingsFacade.local.preferences.put("allow_start_up_auto_play", String.valueOf(isChecked));
                    EmptyMapHolder emptyMap = EmptyMapHolder.INSTANCE;
                    AnalyticsTracker analytics = presenter.analytics;
                    if (isChecked) {
                        analytics.logEvent(analytics.client, "autostart_on", emptyMap);
                    } else {
                        analytics.logEvent(analytics.client, "autostart_off", emptyMap);
                    }
                    return;
                }
            case 2:
                ((AudioSettingsView) this.view).getPresenter().settingsFacade.local.preferences.put("allow_mobile_data_streaming", String.valueOf(isChecked));
                return;
            default:
                {
                    // Other kinds were Material's Chip forwarding its checked state to its group (library
                    // code merged into this class); no view of the app builds them.
                    return;
                }
        }
    }
}
