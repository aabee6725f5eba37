// Stand-in for com.rtugeek.android.colorseekbar.ColorSeekBar, a colour picker view library that is
// not served to this build. It draws a horizontal bar through the hues (red, yellow, green, cyan,
// blue, magenta and back to red) with a round thumb filled with the chosen colour. Touching or
// dragging along the bar picks the hue under the finger and tells the listener. Positions run from
// 0 to MAX_POSITION, one per degree of hue.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class ColorSeekBar extends View {

    /** The last position, hue 360, which is red again like position 0. */
    private static final int MAX_POSITION = 360;
    private static final float BAR_HEIGHT_DP = 8f;
    private static final float THUMB_RADIUS_DP = 12f;
    private static final float THUMB_BORDER_DP = 2f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final float barHeight;
    private final float thumbRadius;

    private int colorBarPosition = 0;
    private int color = hueToColor(0);
    private OnColorChangeListener onColorChangeListener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(BAR_HEIGHT_DP);
        thumbRadius = dp(THUMB_RADIUS_DP);
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(dp(THUMB_BORDER_DP));
        thumbBorderPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        onColorChangeListener = listener;
    }

    /** The chosen colour, opaque ARGB. */
    public int getColor() {
        return color;
    }

    /**
     * Stores the colour as given and moves the thumb to the position of the nearest hue. The
     * listener is not called, as the user chose nothing.
     */
    public void setColor(int color) {
        this.color = color;
        colorBarPosition = Math.round(colorToHue(color));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = Math.round(4 * thumbRadius) + getPaddingLeft() + getPaddingRight();
        int width = getDefaultSize(Math.max(minWidth, getSuggestedMinimumWidth()), widthMeasureSpec);
        int wantedHeight = Math.round(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bar is inset by the thumb's radius so the thumb stays inside the view at both ends.
        float left = getPaddingLeft() + thumbRadius;
        float right = Math.max(left, w - getPaddingRight() - thumbRadius);
        float centerY = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        barRect.set(left, centerY - barHeight / 2f, right, centerY + barHeight / 2f);

        int stops = 7;
        int[] colors = new int[stops];
        float[] positions = new float[stops];
        for (int i = 0; i < stops; i++) {
            colors[i] = hueToColor(i * 60f);
            positions[i] = i / (float) (stops - 1);
        }
        barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0,
                colors, positions, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barRect.width() <= 0) {
            return;
        }
        float corner = barHeight / 2f;
        canvas.drawRoundRect(barRect, corner, corner, barPaint);

        float thumbX = positionToX(colorBarPosition);
        float thumbY = barRect.centerY();
        thumbPaint.setColor(color);
        canvas.drawCircle(thumbX, thumbY, thumbRadius - thumbBorderPaint.getStrokeWidth(), thumbPaint);
        canvas.drawCircle(thumbX, thumbY,
                thumbRadius - thumbBorderPaint.getStrokeWidth() / 2f, thumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // A scrolling parent must not take over a drag along the bar.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                pick(event.getX());
                setPressed(false);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Takes the hue under x; tells the listener when the position or colour changed. */
    private void pick(float x) {
        if (barRect.width() <= 0) {
            return;
        }
        float fraction = (x - barRect.left) / barRect.width();
        fraction = Math.max(0f, Math.min(1f, fraction));
        int position = Math.round(fraction * MAX_POSITION);
        int newColor = hueToColor(position);
        if (position == colorBarPosition && newColor == color) {
            return;
        }
        colorBarPosition = position;
        color = newColor;
        invalidate();
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChangeListener(colorBarPosition, color);
        }
    }

    private float positionToX(int position) {
        return barRect.left + barRect.width() * position / MAX_POSITION;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** The opaque colour of full saturation and value at a hue in degrees. */
    private static int hueToColor(float hue) {
        float h = ((hue % 360f) + 360f) % 360f / 60f;
        int sector = (int) Math.floor(h);
        float f = h - sector;
        float r;
        float g;
        float b;
        switch (sector) {
            case 0:  r = 1;     g = f;     b = 0;     break;
            case 1:  r = 1 - f; g = 1;     b = 0;     break;
            case 2:  r = 0;     g = 1;     b = f;     break;
            case 3:  r = 0;     g = 1 - f; b = 1;     break;
            case 4:  r = f;     g = 0;     b = 1;     break;
            default: r = 1;     g = 0;     b = 1 - f; break;
        }
        return Color.argb(255, Math.round(r * 255), Math.round(g * 255), Math.round(b * 255));
    }

    /** The hue of a colour in degrees, from 0 up to 360; 0 for greys. */
    private static float colorToHue(int color) {
        float r = Color.red(color);
        float g = Color.green(color);
        float b = Color.blue(color);
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;
        if (delta == 0) {
            return 0;
        }
        float hue;
        if (max == r) {
            hue = 60f * (((g - b) / delta) % 6f);
        } else if (max == g) {
            hue = 60f * ((b - r) / delta + 2f);
        } else {
            hue = 60f * ((r - g) / delta + 4f);
        }
        return hue < 0 ? hue + 360f : hue;
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int color);
    }
}
