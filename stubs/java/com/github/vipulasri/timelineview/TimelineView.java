package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the timeline library's view: a marker with a line above it (mDrawStartLine) and
 * below it (mDrawEndLine); initTimelineView() applies a change of the two.
 */
public class TimelineView extends View {
    public boolean mDrawStartLine = true;
    public boolean mDrawEndLine = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's XML attributes, such as marker size and line colour, are never read. The
        // colour and stroke width are fixed here.
        paint.setColor(Color.rgb(21, 101, 192));
        paint.setStrokeWidth(4);
    }

    public void initTimelineView() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float radius = Math.min(x, y) / 2;
        if (mDrawStartLine) {
            canvas.drawLine(x, 0, x, y - radius, paint);
        }
        if (mDrawEndLine) {
            canvas.drawLine(x, y + radius, x, getHeight(), paint);
        }
        canvas.drawCircle(x, y, radius, paint);
    }
}
