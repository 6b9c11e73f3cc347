// Stand-in for com.wang.avi.Indicator of AVLoadingIndicatorView (com.wang.avi, not served): the drawable an
// indicator view animates. Subclasses draw one frame for the animation phase 0..1.
package com.wang.avi;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public abstract class Indicator extends Drawable {
  protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Indicator() {
    paint.setColor(0xFFFFFFFF);
    paint.setStyle(Paint.Style.FILL);
  }

  public void setColor(int color) {
    paint.setColor(color);
    invalidateSelf();
  }

  public int getColor() {
    return paint.getColor();
  }

  /** Draws the frame for phase (0..1 over one 1 s cycle). */
  protected abstract void draw(Canvas canvas, float phase);

  @Override
  public void draw(Canvas canvas) {
    draw(canvas, (SystemClock.uptimeMillis() % 1000) / 1000f);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
