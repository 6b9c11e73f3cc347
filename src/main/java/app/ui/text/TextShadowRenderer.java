/*
 * Draws text onto a canvas in one of two ways. It either draws a StaticLayout with an optional
 * background box and an edge effect, or draws a ready bitmap into bitmapBounds. The constructor
 * reads line spacing from the theme and derives one density-scaled size, which serves as outline
 * stroke width, shadow radius and shadow offset. Layout, colors, effect type and offsets are
 * public fields that must be set before draw. draw changes the shared text paint and clears its
 * shadow layer before returning.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextShadowRenderer {
    public Layout.Alignment alignment;
    public int backgroundColor;
    public int backgroundPadding;
    public Bitmap bitmap;
    public Rect bitmapBounds;
    public float bitmapScale;
    public final float bottomPadding;
    public int boundsBottom;
    public int boundsLeft;
    public int boundsRight;
    public int boundsTop;
    public int effectType;
    public int gravityFlags;
    public boolean isBold;
    public boolean isItalic;
    public final float leftPadding;
    public float letterSpacing;
    public int lineCount;
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public int maxLines;
    public int outlineColor;
    public final Paint paint;
    public float rotation;
    public float scaleX;
    public int shadowColor;
    public float shadowDx;
    public float shadowDy;
    public StaticLayout staticLayout;
    public CharSequence text;
    public int textColor;
    public final TextPaint textPaint;
    public float textSize;
    public final float topPadding;
    public int translateX;
    public int translateY;

    public TextShadowRenderer(Context context) {
        // Unset attributes fall back to 0 pixels of extra spacing and a multiplier of 1.0. The
        // array is recycled right after reading.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        this.lineSpacingExtra = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = obtainStyledAttributes.getFloat(1, 1.0f);
        obtainStyledAttributes.recycle();
        // This is two dp in pixels, rounded: densityDpi 480 gives 480*2/160 = 6, and 160 gives 2.
        // The same value fills the bottom, left and top padding fields.
        float round = Math.round(((context.getResources().getDisplayMetrics().densityDpi * 2.0f) / 160.0f) - 0.0f);
        this.bottomPadding = round;
        this.leftPadding = round;
        this.topPadding = round;
        TextPaint textPaint2 = new TextPaint();
        this.textPaint = textPaint2;
        textPaint2.setAntiAlias(true);
        textPaint2.setSubpixelText(true);
        Paint paint2 = new Paint();
        this.paint = paint2;
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
    }

    public final void draw(Canvas canvas, boolean bl) {
        if (bl) {
            StaticLayout staticLayout = this.staticLayout;
            if (staticLayout == null) {
                return;
            }
            // Saving first lets restoreToCount undo the translation, so later drawing on the
            // canvas is not shifted.
            int saveToCount = canvas.save();
            canvas.translate(this.translateX, this.translateY);
            // The box is drawn only for a non-transparent background. It extends backgroundPadding
            // past each side of the layout's width, but not above or below the layout.
            if (Color.alpha(this.backgroundColor) > 0) {
                int width = staticLayout.getWidth();
                Paint paint = this.paint;
                paint.setColor(this.backgroundColor);
                int padding = this.backgroundPadding;
                canvas.drawRect(-padding, 0.0f, (float)(width + padding), (float)staticLayout.getHeight(), paint);
            }
            TextPaint textPaint = this.textPaint;
            int effectType = this.effectType;
            // Outline: the layout is first drawn stroked in outlineColor with the density size as
            // stroke width. The plain fill drawn below then lands on top of it.
            if (effectType == 1) {
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setStrokeWidth(this.leftPadding);
                textPaint.setColor(this.outlineColor);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                staticLayout.draw(canvas);
            } else {
                float shadowRadius = this.bottomPadding;
                // Drop shadow: one shadow in outlineColor, offset down and right by the density
                // size with that same radius, applied to the final draw.
                if (effectType == 2) {
                    float shadowOffset = this.topPadding;
                    textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, this.outlineColor);
                } else if (effectType == 3 || effectType == 4) {
                    // Two shadows offset in opposite directions, with white and outline colors swapped between 3 and 4.
                    boolean raised = effectType == 3;
                    int firstShadowColor = raised ? -1 : this.outlineColor;
                    int secondShadowColor = raised ? this.outlineColor : -1;
                    // With a density size of 6, the first pass has a shadow at (-3, -3) and the
                    // final draw one at (3, 3), so the text is drawn twice.
                    float halfRadius = shadowRadius / 2.0f;
                    textPaint.setColor(this.textColor);
                    textPaint.setStyle(Paint.Style.FILL);
                    float negativeHalf = -halfRadius;
                    textPaint.setShadowLayer(shadowRadius, negativeHalf, negativeHalf, firstShadowColor);
                    staticLayout.draw(canvas);
                    textPaint.setShadowLayer(shadowRadius, halfRadius, halfRadius, secondShadowColor);
                }
            }
            // Every effect ends with the text in textColor and FILL style. Any other effectType
            // value gets only this plain pass.
            textPaint.setColor(this.textColor);
            textPaint.setStyle(Paint.Style.FILL);
            staticLayout.draw(canvas);
            // Clearing the shadow keeps it from carrying into the next draw on the shared paint.
            // The stroke width and join set for the outline are left as they are.
            textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            canvas.restoreToCount(saveToCount);
        } else {
            // Bitmap path: draws the whole bitmap scaled into bitmapBounds. The layout,
            // translation and effects are not used here.
            canvas.drawBitmap(this.bitmap, null, this.bitmapBounds, null);
        }
    }
}
