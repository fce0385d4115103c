/*
 * An EditText that rules a gray line under each text line and keeps ruling at the same spacing
 * down to the bottom of the view, even below the last text line. The base class then draws the
 * text on top.
 */
package com.fennonix.german.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

public class LinesEditText extends EditText {

  private static Paint linePaint;

  static {
    linePaint = new Paint();
    linePaint.setColor(Color.GRAY);
    linePaint.setStyle(Paint.Style.STROKE);
  }

  public LinesEditText(Context context) {
    super(context);
  }

  public LinesEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LinesEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onDraw(Canvas canvas) {

    Rect textLineRec = new Rect();
    int textBaseline = getLineBounds(0, textLineRec);

    int lineHeight = getLineHeight();
    // Takes the larger of the real line count and the number of line heights that fit in the view.
    // For example, height 400 and line height 50 give 8 rules even for 2 lines of text.
    int lines = Math.max(getLineCount(), getHeight() / lineHeight);
    // Draw a line under every text line, filling the whole view height
    for (int line = 0; line < lines; line++) {
      // Each rule is placed one line height below the previous one, starting from the first line's
      // baseline.
      int baseline = line * lineHeight + textBaseline;
      canvas.drawLine(textLineRec.left, baseline, textLineRec.right, baseline, linePaint);
    }
    super.onDraw(canvas);
  }

}
