// Stand-in for com.wang.avi.indicators.LineScalePartyIndicator (AVLoadingIndicatorView, not served): four
// vertical bars whose heights rise and fall out of step.
package com.wang.avi.indicators;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.wang.avi.Indicator;

public class LineScalePartyIndicator extends Indicator {
  @Override
  protected void draw(Canvas canvas, float phase) {
    Rect b = getBounds();
    float w = b.width() / 9f;
    for (int i = 0; i < 4; i++) {
      float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * (phase + i * 0.27f)));
      float h = b.height() * scale;
      float left = b.left + w * (1 + 2 * i);
      float top = b.exactCenterY() - h / 2;
      canvas.drawRect(left, top, left + w, top + h, paint);
    }
  }
}
