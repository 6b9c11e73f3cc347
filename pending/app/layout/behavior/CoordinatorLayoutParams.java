/*
 * Layout parameters for children of a CoordinatorLayout. They carry gravity, anchor, keyline,
 * inset and dodge settings, plus an optional LayoutBehavior. The XML constructor reads these
 * values from styled attributes and can build the behavior by reflection from a class name,
 * caching the constructors per thread. setBehavior swaps behaviors by detaching the old one and
 * attaching the new one to these params.
 */
package app.layout.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import styleable.Attrs;

import strings.StringUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int anchorId;
    public View anchorView;
    public LayoutBehavior behavior;
    public boolean didBlockScroll;
    public boolean didBlockTouch;
    public View dependentView;
    public int dodgeMode;
    public int gravity;
    public boolean hasBehavior = false;
    public int insetEdge;
    public int insetMode;
    public boolean isAnchored;
    public boolean isInsetApplied;
    public int keylineIndex;
    public int offsetX;
    public int offsetY;
    public final Rect tempRect;

    /**
     * -2 is wrap content in both directions; keylineIndex and anchorId use -1 to mean none.
     */
    public CoordinatorLayoutParams() {
        super(-2, -2);
        this.gravity = 0;
        this.insetEdge = 0;
        this.keylineIndex = -1;
        this.anchorId = -1;
        this.dodgeMode = 0;
        this.insetMode = 0;
        this.tempRect = new Rect();
    }

    /**
     * Type 0 reports the touch flag, type 1 the scroll flag, and any other type false.
     */
    public final boolean didBlock(int type) {
        if (type != 0) {
            if (type != 1) {
                return false;
            }
            return this.didBlockScroll;
        }
        return this.didBlockTouch;
    }

    public final void setBehavior(LayoutBehavior layoutBehavior) {
        LayoutBehavior currentBehavior = this.behavior;
        // Passing the same instance does nothing, so the current behavior is not detached and
        // re-attached. hasBehavior becomes true even when null is set.
        if (currentBehavior != layoutBehavior) {
            if (currentBehavior != null) {
                currentBehavior.detach();
            }
            this.behavior = layoutBehavior;
            this.hasBehavior = true;
            if (layoutBehavior != null) {
                layoutBehavior.attachLayoutParams(this);
            }
        }
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.gravity = 0;
        this.insetEdge = 0;
        this.keylineIndex = -1;
        this.anchorId = -1;
        this.dodgeMode = 0;
        this.insetMode = 0;
        this.tempRect = new Rect();
        // Indexes into Attrs.layoutAttrs: 0 gravity, 1 anchor id, 2 inset edge, 3 behavior class
        // name, 4 inset mode, 5 dodge mode, 6 keyline index.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Attrs.layoutAttrs);
        this.gravity = typedArray.getInteger(0, 0);
        this.anchorId = typedArray.getResourceId(1, -1);
        this.insetEdge = typedArray.getInteger(2, 0);
        this.keylineIndex = typedArray.getInteger(6, -1);
        this.dodgeMode = typedArray.getInt(5, 0);
        this.insetMode = typedArray.getInt(4, 0);
        boolean hasValue = typedArray.hasValue(3);
        this.hasBehavior = hasValue;
        if (hasValue) {
            String string = typedArray.getString(3);
            String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
            LayoutBehavior layoutBehavior = null;
            // An empty class name leaves behavior null even though hasBehavior stays true.
            if (!TextUtils.isEmpty(string)) {
                String className = string;
                // Relative names resolve against the app package, bare names against the widget package.
                if (string.startsWith(".")) {
                    className = context.getPackageName() + string;
                } else if (string.indexOf(46) < 0 && !TextUtils.isEmpty(CoordinatorLayout.WIDGET_PACKAGE_NAME)) {
                    className = CoordinatorLayout.WIDGET_PACKAGE_NAME + '.' + string;
                }
                try {
                    // The cache is a per-thread map keyed by the resolved class name, so each
                    // thread does the reflective lookup for a class only once.
                    ThreadLocal constructors = CoordinatorLayout.sConstructors;
                    Map map = (Map) constructors.get();
                    if (map == null) {
                        map = new HashMap();
                        constructors.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(className);
                    if (constructor == null) {
                        // The class is loaded without being initialized, and it must expose a
                        // public constructor matching CONSTRUCTOR_PARAMS.
                        constructor = Class.forName(className, false, context.getClassLoader()).getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        map.put(className, constructor);
                    }
                    layoutBehavior = (LayoutBehavior) constructor.newInstance(new Object[]{context, attributeSet});
                } catch (Exception e) {
                    throw new RuntimeException(StringUtils.concat("Could not inflate Behavior subclass ", className), e);
                }
            }
            this.behavior = layoutBehavior;
        }
        // The TypedArray is released only after every attribute has been read.
        typedArray.recycle();
        LayoutBehavior inflatedBehavior = this.behavior;
        // Attaching happens last, so the behavior sees all fields already set from XML.
        if (inflatedBehavior != null) {
            inflatedBehavior.attachLayoutParams(this);
        }
    }

    /**
     * The copy constructors copy only the superclass size and margins. The coordinator fields fall
     * back to the defaults, and behavior stays null.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
        this.insetEdge = 0;
        this.keylineIndex = -1;
        this.anchorId = -1;
        this.dodgeMode = 0;
        this.insetMode = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.gravity = 0;
        this.insetEdge = 0;
        this.keylineIndex = -1;
        this.anchorId = -1;
        this.dodgeMode = 0;
        this.insetMode = 0;
        this.tempRect = new Rect();
    }

    /**
     * Plain LayoutParams carry only width and height, so the margins start at zero.
     */
    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
        this.insetEdge = 0;
        this.keylineIndex = -1;
        this.anchorId = -1;
        this.dodgeMode = 0;
        this.insetMode = 0;
        this.tempRect = new Rect();
    }
}
