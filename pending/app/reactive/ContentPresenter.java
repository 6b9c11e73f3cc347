/*
 * Gathers many small strategy callbacks in one class, where the int kind fixed at construction
 * only decides what get() supplies: a scheduler config for kind 19, the RemoteConfigManager
 * instance otherwise. Most methods keep no state: codec lookups go to MediaCodecList, digest and
 * key factories come from java.security, layout and point helpers do integer arithmetic on their
 * arguments, and several measure callbacks hand back their first argument. Static helpers check
 * push ids, build tab indicator rectangles and collect query keys. Push handling is the one
 * synchronized path, and it writes into the caller's bundle.
 */
package app.reactive;

import ui.board.CarouselLayout;
import ui.board.PointBoardListener;
import ui.board.PointTransform;

import app.anim.Interpolation;

import app.auth.AuthCompleteListener;

import app.binding.BindListener;

import app.analytics.AnalyticsTracker;

import app.checks.Preconditions;

import app.chip.DimensionUtils;

import app.codec.CodecCatalog;

import app.common.DigestWrapper;
import app.common.ModuleSelection;

import app.components.ComponentSpec;

import app.delegate.AttachCallback;

import app.diagnostics.TraceStrategy;

import app.dispatch6.ChipGroupHolder;

import app.factory.InstanceFactory;

import app.handles.HandleCallbacks;
import app.handles.ResourceHandle;

import app.host.HostContext;


import app.launcher.OverlayIntentLauncher;

import app.loading.AnimatorInfo;
import app.loading.ForwardingAnimatorInfo;
import app.loading.FragmentFactory;
import app.loading.FragmentOperation;
import app.loading.RemoteAddress;

import com.clevertap.android.sdk.Logger;

import app.measure.CountRule;
import app.measure.OffsetRule;

import app.modules.SelectionPolicy;
import app.modules.VersionSource;

import app.player.meter.BandwidthGauge;
import app.player.tracks.FixedTrackSelection;
import app.player.tracks.TrackChoice;
import app.player.tracks.TrackOverride;
import app.player.tracks.TrackSelectionsFactory;

import app.priority.TaskPriority;

import app.push.NotificationRenderer;

import app.security.ProviderFactory;

import app.tabs.TabContent;

import app.text.LengthRule;

import runnables.PriorityConfig;
import runnables.ScheduleFlag;
import runnables.SchedulerConfig;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.view.View;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.gson.internal.ObjectConstructor;
import com.google.android.exoplayer2.source.TrackGroup;

import io.realm.B_2;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;

import java.io.InputStream;
import java.io.Serializable;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;

public class ContentPresenter implements CodecCatalog, TraceStrategy, PointBoardListener, OffsetRule, FragmentOperation,
        LengthRule, AttachCallback, HandleCallbacks, BindListener, CountRule, SelectionPolicy, ObjectConstructor<Object>, InstanceFactory,
        ProviderFactory, javax.inject.Provider, TrackSelectionsFactory {
    /**
     * Read only by get(): 19 selects the scheduler config, and any other value takes the
     * RemoteConfigManager branch.
     */
    public final int kind;

    public ContentPresenter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public int getCodecCount() {
        // Indices valid for getCodecInfo run from 0 to this count minus one.
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfo(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public void onReset() {
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public Object createKeyFactory(Provider provider) throws NoSuchAlgorithmException {
        // With a null provider KeyFactory.getInstance searches the installed providers; otherwise
        // only the given provider is asked, and either path throws NoSuchAlgorithmException when
        // it offers no SHA-512 entry.
        return provider == null ? KeyFactory.getInstance("SHA-512") : KeyFactory
                .getInstance("SHA-512", provider);
    }

    @Override
    public Object createSha256Digest() {
        try {
            // A fresh MessageDigest is wrapped on each call, so callers do not share digest state;
            // the checked NoSuchAlgorithmException comes out as an unchecked RuntimeException.
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object construct() {
        // Each call builds a new empty sorted concurrent map with no comparator, so any keys put
        // into it must be mutually Comparable.
        return new ConcurrentSkipListMap<>();
    }

    public synchronized boolean handlePushNotification(
            Context context,
            Bundle remoteMessage,
            String logPrefix) {
        // The caller's bundle is changed in place, and because the time is stored before any
        // check, even messages that are not from CleverTap leave with this stamp.
        remoteMessage.putLong("omr_invoke_time_in_millis",
                System.currentTimeMillis());
        // A missing account id becomes the empty string before the tracker lookup.
        String accountId = remoteMessage.getString(
                "wzrk_acct_id", "");
        AnalyticsTracker clevertapSdk = AnalyticsTracker.forAccount(
                context, accountId);
        // The return value depends only on this check: true for a CleverTap message whether or not
        // it gets rendered, false otherwise.
        if (AnalyticsTracker.pushInfo(remoteMessage).fromCleverTap) {
            if (clevertapSdk != null) {
                ((CleverTapInstanceConfig) clevertapSdk.state.config).c(
                        "PushProvider", logPrefix +
                                "received notification from CleverTap: " +
                                remoteMessage.toString());
                hasPushId(remoteMessage);
                "signedcall"
                        .equals(remoteMessage.getString("source"));
                // Rendering happens only when a tracker was found for the account, with a new
                // NotificationRenderer for each message.
                clevertapSdk.renderNotification(
                        new NotificationRenderer(), context,
                        remoteMessage);
            } else {
                // Without a tracker both lines go to the static Logger and nothing is rendered.
                Logger.v("PushProvider", logPrefix +
                        "received notification from CleverTap: " +
                        remoteMessage.toString());
                Logger.v("PushProvider", logPrefix +
                        " not renderning since cleverTapAPI is null");
            }
            return true;
        }
        return false;
    }

    // Re-creates every named component with a listener bound to its name.
    public List processComponents(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList<>();
        for (ComponentSpec component : (List<ComponentSpec>) registrar.getComponents()) {
            String name = component.name;
            // A component whose name is null goes into the result unchanged, so the output keeps
            // the input's order and size.
            if (name != null) {
                // The listener is given the original component, built before that component is
                // replaced below.
                AuthCompleteListener listener = new AuthCompleteListener(0, name, component);
                int type = component.type;
                Set events = component.events;
                Set interfaces = component.interfaces;
                Set dependencies = component.dependencies;
                int mode = component.mode;
                // The constructor takes the fields in a different order from how they are read,
                // and its two ints and three sets share types, so a wrong order still compiles but
                // swaps values.
                component = new ComponentSpec(name, interfaces, dependencies, mode, type, listener, events);
            }
            list.add(component);
        }
        return list;
    }

    @Override
    public void onAttach(int i, Serializable serializable) {
    }

    @Override
    public void dispatchEvent(int i, ChipGroupHolder chipGroupHolder) {
        // Passes i straight to offsetChildrenHorizontal on the holder's target view.
        chipGroupHolder.target.offsetChildrenHorizontal(i);
    }

    @Override
    public boolean accepts(CarouselLayout layout) {
        // The first and last attached children are checked against a window from -offset to span +
        // offset; for example offset 10 and span 100 give edges -10 and 110.
        View viewH = layout.holder.target.getChildAt(0);
        ChipGroupHolder chipGroupHolder = layout.holder;
        View viewH2 = chipGroupHolder.target
                .getChildAt(chipGroupHolder.target.getChildCount() - 1);
        int i = layout.offset;
        int i2 = layout.span + i;
        // True when the first child is not at position 0 yet its decorated left edge lies right of
        // -offset, or the last child is not the final item yet its decorated right edge ends
        // before span + offset.
        return (layout.getDecoratedLeft(viewH) > (-i) && layout.getPosition(viewH) > 0) ||
                (layout.getDecoratedRight(viewH2) < i2
                        && layout.getPosition(viewH2) < layout.getItemCount() - 1);
    }

    @Override
    public int countAt(int i, int i2) {
        // Ignores the second argument and returns the first unchanged, as lengthOf, offsetOf and
        // sizeFor also do.
        return i;
    }

    public void drawTabIndicator(TabLayout tabLayout,
            View view, View view2,
            float f,
            Drawable drawable) {
        // Both tab rectangles come from tabIndicatorRect, so a null view counts as an empty
        // rectangle at the origin.
        RectF rectFTabIndicatorRect = tabIndicatorRect(tabLayout, view);
        RectF rectFTabIndicatorRect2 = tabIndicatorRect(tabLayout, view2);
        // Only left and right are blended by f through Interpolation.lerp; top and bottom are
        // carried over from the drawable's current bounds.
        drawable.setBounds(Interpolation.lerp(f, (int) rectFTabIndicatorRect.left,
                (int) rectFTabIndicatorRect2.left),
                drawable.getBounds().top, Interpolation
                        .lerp(f, (int) rectFTabIndicatorRect.right, (int) rectFTabIndicatorRect2.right),
                drawable.getBounds().bottom);
    }

    @Override
    public int levelOf(int i) {
        return 0;
    }

    @Override
    public int lengthOf(int i) {
        return i;
    }

    @Override
    public int offsetOf(int i, int i2) {
        return i;
    }

    @Override
    public int sizeFor(int i, int i2) {
        return i;
    }

    @Override
    public void drawTo(PointTransform transform, int i, Point point) {
        // Moves point right by transform.applyTo(i), changing it in place and keeping y.
        point.set(point.x + transform.applyTo(i), point.y);
    }

    @Override
    public void placeAt(Point point, int i, Point point2) {
        // Writes into point2, not point: x shifted left by i and y copied, so (50, 7) with i 10
        // gives (40, 7).
        point2.set(point.x - i, point.y);
    }

    @Override
    public float scoreAt(Point point, int i, int i2) {
        // Distance from point.x up to i as a float; for example x 30 and i 100 give 70.
        return i - point.x;
    }

    @Override
    public void onBind(ResourceHandle handle) {
    }

    @Override
    public void onRecycle(ResourceHandle handle) {
        // Recycling releases the handle, while the bind and release callbacks do nothing.
        handle.release();
    }

    @Override
    public void onRelease(Object obj) {
    }

    @Override
    public AnimatorInfo createLoader(FragmentFactory fragmentFactoryRegistry) {
        // Asks the factory for an entry keyed by RemoteAddress and InputStream and wraps it in a
        // ForwardingAnimatorInfo with the constant 1.
        return new ForwardingAnimatorInfo(
                fragmentFactoryRegistry.build(RemoteAddress.class,
                        InputStream.class),
                1);
    }

    @Override
    public boolean canMove(Point point, int i, int i2,
            int i3, int i4) {
        // True when the span from x - i to x + i overlaps the open range from -i4 to i3 + i4; for
        // example x 50, i 10, i3 100, i4 5 gives 40 < 105 and 60 > -5, so true.
        return point.x - i < i3 + i4 && point.x + i > -i4;
    }

    // Keeps the first and the last 512 frames of traces longer than 1024 frames.
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        // A trace of 1024 frames or fewer comes back as the same array, not a copy.
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        // The tail copy starts at length - 512; for 1500 frames that is index 988, which fills
        // slots 512 to 1023 and drops frames 512 to 987.
        System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public ModuleSelection select(Context context, String moduleId, VersionSource source) {
        ModuleSelection result = new ModuleSelection();
        // primaryVersion holds the installed version, and a value of 0 is handled as a special
        // case below.
        int installed = result.primaryVersion = source.installedVersion(context, moduleId);
        int choice = 1;
        int primary = 0;
        int available;
        // The boolean passed to availableVersion is true only when the installed version is 0.
        if (installed != 0) {
            available = source.availableVersion(context, moduleId, false);
            result.fallbackVersion = available;
        } else {
            available = source.availableVersion(context, moduleId, true);
            result.fallbackVersion = available;
        }
        int current = result.primaryVersion;
        // Selection is 0 only when both versions are 0; otherwise it is 1 when the available
        // version is above the installed one, counting a 0 install as 0, else -1. For example
        // installed 3 and available 5 give 1, 5 and 5 give -1, and 0 and 2 give 1.
        if (current == 0) {
            if (available == 0) {
                choice = 0;
                result.selection = choice;
                return result;
            }
        } else {
            primary = current;
        }
        if (primary >= available) {
            choice = -1;
        }
        result.selection = choice;
        return result;
    }

    @Override
    public Object get() {
        // Kind 19 builds a new SchedulerConfig on every call; every other kind, including 24 and 6
        // from the extra constructors, returns the RemoteConfigManager instance.
        switch (this.kind) {
            case 19:
                OverlayIntentLauncher launcher = new OverlayIntentLauncher(20);
                HashMap map = new HashMap<>();
                TaskPriority defaultPriority = TaskPriority.DEFAULT;
                Set<ScheduleFlag> setUnmodifiableSet = Collections.emptySet();
                if (setUnmodifiableSet == null) {
                    throw new NullPointerException("Null flags");
                }
                // Each PriorityConfig takes two longs and a flag set; DEFAULT and HIGHEST get no
                // flags, while VERY_LOW gets DEVICE_IDLE.
                map.put(defaultPriority, new PriorityConfig(
                        30000L, 86400000L,
                        setUnmodifiableSet));
                TaskPriority highestPriority = TaskPriority.HIGHEST;
                Set<ScheduleFlag> setUnmodifiableSet2 = Collections.emptySet();
                if (setUnmodifiableSet2 == null) {
                    throw new NullPointerException("Null flags");
                }
                map.put(highestPriority, new PriorityConfig(1000L,
                        86400000L, setUnmodifiableSet2));
                TaskPriority veryLowPriority = TaskPriority.VERY_LOW;
                if ((Set) Collections.emptySet() == null) {
                    throw new NullPointerException("Null flags");
                }
                Set<ScheduleFlag> setUnmodifiableSet3 = Collections.unmodifiableSet(new HashSet<>(
                        Arrays.asList(ScheduleFlag.DEVICE_IDLE)));
                if (setUnmodifiableSet3 == null) {
                    throw new NullPointerException("Null flags");
                }
                map.put(veryLowPriority, new PriorityConfig(
                        86400000L, 86400000L,
                        setUnmodifiableSet3));
                // The map holds three keys, so this passes only while TaskPriority has at most
                // three constants, and a new constant needs its own entry here.
                if (map.keySet().size() < TaskPriority.values().length) {
                    throw new IllegalStateException(
                            "Not all priorities have been configured");
                }
                new HashMap<>();
                return new SchedulerConfig(launcher, map);
            default:
                RemoteConfigManager remoteConfigManagerInstance = RemoteConfigManager
                        .getInstance();
                Preconditions.ensureNotNull(
                        remoteConfigManagerInstance);
                return remoteConfigManagerInstance;
        }
    }

    public static void filterByObjects(TableQuery query, OsKeyPathMapping mapping, String field, B_2... objects) {
        // One key per object, kept in argument order; an empty argument list passes an empty array
        // on to query.f.
        long[] keys = new long[objects.length];
        int i = 0;
        // Only an IllegalStateException from a() is converted, into an IllegalArgumentException
        // that keeps it as the cause, and the query is then not called.
        try {
            for (; i < objects.length; i++) {
                keys[i] = objects[i].a();
            }
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", e);
        }
        query.f(mapping, field, keys);
    }

    public static boolean hasPushId(Bundle remoteMessage) {
        String str = remoteMessage.getString("pt_id");
        // True only for a value that is non-null, non-empty and not the string "0";
        // "0".equals(null) is false, so the null check can safely come after it.
        return !"0".equals(str) && str != null && !str.isEmpty();
    }

    public static RectF tabIndicatorRect(TabLayout tabLayout,
            View view) {
        // A null view yields an empty RectF with all four edges at 0.
        if (view == null) {
            return new RectF();
        }
        // When tabLayout.L is true or the view is not a TabContent, the indicator covers the
        // view's full bounds.
        if (tabLayout.L || !(view instanceof TabContent)) {
            return new RectF(view.getLeft(), view.getTop(),
                    view.getRight(),
                    view.getBottom());
        }
        TabContent tabHost = (TabContent) view;
        int contentWidth = tabHost.getContentWidth();
        int contentHeight = tabHost.getContentHeight();
        // Content width is raised to at least 24 dp, converted to pixels for the tab's context,
        // while content height is not clamped.
        int max = (int) DimensionUtils.dpToPx(24,
                tabHost.getContext());
        if (contentWidth < max) {
            contentWidth = max;
        }
        // The rectangle is centred on the tab and its halves use integer division, so an odd width
        // loses a pixel: centre 200 and width 61 give 170 to 230.
        int iCenterX = (tabHost.getRight() + tabHost.getLeft()) / 2;
        int iCenterY = (tabHost.getBottom() + tabHost.getTop()) / 2;
        int i = contentWidth / 2;
        int i3 = contentHeight / 2;
        return new RectF(iCenterX - i,
                iCenterY - i3, iCenterX + i,
                iCenterY + i3);
    }

    @Override
    public boolean isSecurePlaybackAvc(String type,
            String codecName,
            MediaCodecInfo.CodecCapabilities caps) {
        // Matches only the exact pair of "secure-playback" and "video/avc"; caps is not consulted.
        return "secure-playback".equals(type) &&
                "video/avc".equals(codecName);
    }

    @Override
    public boolean isHardwareAccelerated(String type,
            MediaCodecInfo.CodecCapabilities caps) {
        return false;
    }

    // The first override with several tracks gets reason 0 and no data.
    @Override
    public TrackChoice[]
    buildTrackSelections(TrackOverride[] overrides,
            BandwidthGauge bandwidthMeter) {
        // The result has one slot per override, and a null override leaves its slot null.
        TrackChoice[] fixedTrackSelectionArr = new TrackChoice[overrides.length];
        boolean selected = false;
        for (int i = 0; i < overrides.length; i++) {
            TrackOverride trackSelectionOverride = overrides[i];
            if (trackSelectionOverride != null) {
                // Each selection pins only tracks[0], so an empty tracks array throws
                // ArrayIndexOutOfBoundsException.
                int[] trackIndices = trackSelectionOverride.tracks;
                TrackGroup trackGroup = trackSelectionOverride.group;
                if (trackIndices.length > 1) {
                    // selected lets the reason-0 rule apply only once: overrides with 3, 2 and 1
                    // tracks give reason 0 and null data to the first, while the other two keep
                    // their own reason and data.
                    if (!selected) {
                        fixedTrackSelectionArr[i] = new FixedTrackSelection(trackGroup, trackIndices[0], 0,
                                null);
                        selected = true;
                    } else {
                        fixedTrackSelectionArr[i] =
                                new FixedTrackSelection(trackGroup, trackIndices[0],
                                        trackSelectionOverride.reason,
                                        trackSelectionOverride.data);
                    }
                } else {
                    fixedTrackSelectionArr[i] =
                            new FixedTrackSelection(trackGroup, trackIndices[0],
                                    trackSelectionOverride.reason,
                                    trackSelectionOverride.data);
                }
            }
        }
        return fixedTrackSelectionArr;
    }

    public ContentPresenter(HostContext host) {
        // Sets kind 24, which get() handles in its default branch; the host is not stored.
        this.kind = 24;
    }

    public ContentPresenter(int[] values, ValueAnimator animator) {
        // Sets kind 6, which also reaches get()'s default branch; neither argument is stored.
        this.kind = 6;
    }
}
