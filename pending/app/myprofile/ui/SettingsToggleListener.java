package app.myprofile.ui;

import android.view.View;
import android.widget.CompoundButton;

import app.analytics.AnalyticsTracker;
import app.chip.ChipCheckedListener;
import app.chip.ChipSelectionTracker;
import app.collections.EmptyMapHolder;
import app.common.ChipGroupHolder;
import app.profile.SettingsPresenter;
import com.google.android.material.chip.Chip;

/**
 * One listener class serves several checkboxes and chips; kind picks the behaviour, and the view
 * must be an AudioSettingsView for kinds 0 to 2 and a Chip for any other kind, or the cast throws.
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
                    // Forwards the chip's checked state to its group tracker, then to the user listener.
                    Chip chip = (Chip) this.view;
                    ChipCheckedListener internalListener = chip.onCheckedChangeListenerInternal;
                    if (internalListener != null) {
                        ChipSelectionTracker tracker = (ChipSelectionTracker) ((ChipGroupHolder) internalListener).target;
                        // notifyChanged runs only when select or deselect reports that the group's
                        // state actually changed; with selectionRequired set, deselecting the last
                        // chip can be refused and nothing is sent.
                        if (isChecked ? tracker.select(chip) : tracker.deselect(chip, tracker.selectionRequired)) {
                            tracker.notifyChanged();
                        }
                    }
                    // The user listener is always called after the group tracker, so it sees the
                    // group already updated and is called even when the tracker refused the
                    // change.
                    CompoundButton.OnCheckedChangeListener listener = chip.onCheckedChangeListener;
                    if (listener != null) {
                        listener.onCheckedChanged(compoundButton, isChecked);
                    }
                    return;
                }
        }
    }
}
