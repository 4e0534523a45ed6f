/*
 * Frame layout that keeps the system window insets it receives and paints the insetForeground
 * drawable over the four edge strips those insets cover, drawn above its children. The drawable is
 * read once in every constructor. Drawing stays off until fitSystemWindows delivers insets while a
 * drawable exists, and draw() paints only when both are present.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.IdeaDesign.CutePuppyKitten.R;

public class Fragment_ScrimInsetsFrameLayout extends FrameLayout {
    public Drawable scrim;
    public Rect insets;
    public Rect tempBounds = new Rect();

    public Fragment_ScrimInsetsFrameLayout(Context context) {
        super(context);
        loadAttributes(context, null, 0);
    }

    public Fragment_ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public Fragment_ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs, defStyle);
    }

    public final void loadAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ScrimInsetsView, defStyle, 0);
        if (a == null) {
            return;
        }
        scrim = a.getDrawable(R.styleable.ScrimInsetsView_insetForeground);
        a.recycle();

        // Starts without drawing; fitSystemWindows turns drawing back on when a scrim drawable was
        // found.
        setWillNotDraw(true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (insets != null && scrim != null) {
            int sc = canvas.save();
            // Shifting by the scroll offset keeps the strips fixed to the visible edges while the
            // content scrolls.
            canvas.translate(getScrollX(), getScrollY());

            tempBounds.set(0, 0, width, insets.top);
            scrim.setBounds(tempBounds);
            scrim.draw(canvas);

            tempBounds.set(0, height - insets.bottom, width, height);
            scrim.setBounds(tempBounds);
            scrim.draw(canvas);

            // Side strips span only between the top and bottom strips, so the corners are not
            // painted twice. For example, with 1080x1920 and insets top 63 and bottom 126, the
            // sides cover y 63 to 1794.
            tempBounds.set(0, insets.top, insets.left, height - insets.bottom);
            scrim.setBounds(tempBounds);
            scrim.draw(canvas);

            tempBounds.set(width - insets.right, insets.top, width, height - insets.bottom);
            scrim.setBounds(tempBounds);
            scrim.draw(canvas);

            canvas.restoreToCount(sc);
        }
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // Keeps its own copy of the insets, and returning true marks them consumed so children do
        // not apply them again.
        this.insets = new Rect(insets);
        setWillNotDraw(scrim == null);
        ViewCompat.postInvalidateOnAnimation(this);
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrim != null) {
            // Registers the view as the drawable's callback so an animated scrim can invalidate
            // it; detaching clears the callback again.
            scrim.setCallback(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrim != null) {
            scrim.setCallback(null);
        }
    }

    public void setOnInsetsCallback(OnInsetsCallback callback) {

    }

    public interface OnInsetsCallback {

    }
}
