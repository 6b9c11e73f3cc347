package alarm.ui;

import reactive.FlatSource;
import reactive.ObservableSource;

import alarm.EditAlarmTrackHandler;
import alarm2.EditAlarmPresenter;

import app.binding.EditAlarmBinding;
import app.helpers.ViewUtils;
import app.lazy.UnitSingleton;
import app.sync2.CallbackDispatcher;
import app.sync2.TrackHolderLite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.R;
import com.galraro.data.track.model.request.TrackRequestType;
import com.galraro.presentation.alarm.view.AlarmTimePicker;
import com.galraro.presentation.alarm.view.EditAlarmActivity;
import com.wang.avi.AVLoadingIndicatorView;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

/**
 * Variant 0 requests the next page of tracks. Any other variant inflates the edit-alarm layout and
 * returns its binding.
 */
public final class EditAlarmViewFunction implements Function0 {
    public final int variant;
    public final EditAlarmActivity activity;

    public EditAlarmViewFunction(EditAlarmActivity editAlarmActivity, int i) {
        this.variant = i;
        this.activity = editAlarmActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                EditAlarmPresenter presenter = this.activity.getAlarmPresenter();
                // request the next page of tracks unless one is already pending
                if (presenter.tracksRequest == null) {
                    int offset = presenter.offset;
                    int pageSize = presenter.pageSize;
                    TrackHolderLite trackHolder = (TrackHolderLite) presenter.trackRepository;
                    TrackRequestType type = TrackRequestType.AUDIO;
                    ObservableSource source = ViewUtils.applySchedulers(trackHolder.trackSource.getTracks(offset, pageSize, type));
                    CallbackDispatcher mapper = new CallbackDispatcher(presenter, 26);
                    FlatSource request = new FlatSource(source, mapper, 1);
                    // The request is stored before subscribing, so later calls see it as pending
                    // and do nothing.
                    presenter.tracksRequest = request;
                    presenter.tracksSubscription = ViewUtils.subscribe(request, new EditAlarmTrackHandler(presenter, 0), new EditAlarmTrackHandler(presenter, 1));
                    // The offset moves forward only when a request is made. For example, offset 0
                    // with page size 20 makes the next request start at 20.
                    presenter.offset += presenter.pageSize;
                }
                return UnitSingleton.INSTANCE;
            default:
                View inflate = this.activity.getLayoutInflater().inflate(R.layout.activity_edit_alarms, null, false);
                // i always holds the id currently being looked up, so the exception names the
                // first missing view.
                int i = R.id.editAlarmPicker;
                AlarmTimePicker alarmTimePicker = (AlarmTimePicker) ViewBindings.findChildViewById(inflate, (int) R.id.editAlarmPicker);
                if (alarmTimePicker != null) {
                    i = R.id.editAlarmPickerContainer;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, (int) R.id.editAlarmPickerContainer);
                    if (frameLayout != null) {
                        i = R.id.editAlarmProgressBar2;
                        // This view is only checked for presence; it is not passed to the binding.
                        if (((AVLoadingIndicatorView) ViewBindings.findChildViewById(inflate, (int) R.id.editAlarmProgressBar2)) != null) {
                            i = R.id.editAlarmProgressBar3;
                            AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(inflate, (int) R.id.editAlarmProgressBar3);
                            if (aVLoadingIndicatorView != null) {
                                i = R.id.editAlarmTrackRecyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, (int) R.id.editAlarmTrackRecyclerView);
                                if (recyclerView != null) {
                                    i = R.id.editAlarmTrackTitleView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, (int) R.id.editAlarmTrackTitleView);
                                    if (textView != null) {
                                        i = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, (int) R.id.toolbar);
                                        if (toolbar != null) {
                                            // The root is cast to CoordinatorLayout, so the
                                            // layout's root must be one.
                                            return new EditAlarmBinding((CoordinatorLayout) inflate, alarmTimePicker, frameLayout, aVLoadingIndicatorView, recyclerView, textView, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown when any required view is absent. The message gives that view's resource
                // name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }
}
