// Stand-in for com.wang.avi.AVLoadingIndicatorView (not served): a view that draws an animated loading
// indicator (three pulsing dots unless another Indicator is set) and shows or hides itself.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Redraws every frame while visible. Unlike the library, it ignores XML attributes, and show and
 * hide act at once, without the library's delay and minimum show time.
 */
public class AVLoadingIndicatorView extends View {
  private Indicator indicator = new Indicator() {
    @Override
    protected void draw(Canvas canvas, float phase) {
      float r = Math.min(getBounds().width() / 6f, getBounds().height() / 2f);
      for (int i = 0; i < 3; i++) {
        float scale = 0.3f + 0.7f * (float) Math.abs(Math.sin(Math.PI * (phase + i / 3f)));
        canvas.drawCircle(getBounds().left + r * (1 + 2 * i), getBounds().exactCenterY(), r * scale, paint);
      }
    }
  };

  public AVLoadingIndicatorView(Context context) {
    this(context, null);
  }

  public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setIndicator(Indicator indicator) {
    indicator.setColor(this.indicator.getColor());
    this.indicator = indicator;
    invalidate();
  }

  public void setIndicatorColor(int color) {
    indicator.setColor(color);
    invalidate();
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  public void hide() {
    setVisibility(GONE);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    indicator.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
        getHeight() - getPaddingBottom());
    indicator.draw(canvas);
    if (getVisibility() == VISIBLE) {
      postInvalidateOnAnimation();
    }
  }
}
