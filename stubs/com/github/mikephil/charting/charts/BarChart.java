// Stand-in for com.github.mikephil.charting.charts.BarChart of the MPAndroidChart library (its
// older form), which is not served to this build. A View that draws its BarData in onDraw: one
// slot per x value, each data set's bar at its entry's x index, as high as its value over the
// largest value, with the bar space taken off the slot; the x values under (or over) the slots;
// the values above (or inside the top of) the bars through the value formatter; the grid
// background, its horizontal lines at the y labels' count, vertical lines between slots, bar
// shadows, the y labels, the description and the legend while enabled. With no data it draws the
// no-data text. This stand-in draws flat bars and does not zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

/**
 * The public BarChart reacts to touches, for example highlighting a tapped bar. This stub handles
 * no touch events, so taps leave the chart unchanged.
 */
public class BarChart extends View {

    private static final float OFFSET_DP = 8f;
    private static final float TEXT_SIZE_DP = 10f;

    private BarData data;
    private final XLabels xLabels = new XLabels();
    private final YLabels yLabels = new YLabels();
    private String description = "";
    private String noDataText = "No chart data available.";
    private boolean drawYValues = true;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground = true;
    private boolean drawHorizontalGrid = true;
    private boolean drawVerticalGrid = true;
    private boolean drawBarShadow = true;
    private boolean drawYLabels = true;
    private boolean drawLegend = true;
    private ValueFormatter valueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return value == Math.rint(value) ? Long.toString((long) value) : Float.toString(value);
        }
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * The public class also has a constructor taking only a Context, for charts built in code.
     * This stub has just this inflation constructor.
     */
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    public YLabels getYLabels() {
        return yLabels;
    }

    public void setDescription(String text) {
        description = text == null ? "" : text;
        invalidate();
    }

    public void setDrawYValues(boolean enabled) {
        drawYValues = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    /** This stand-in draws flat bars only. */
    public void set3DEnabled(boolean enabled) {
    }

    /** This stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setDrawHorizontalGrid(boolean enabled) {
        drawHorizontalGrid = enabled;
        invalidate();
    }

    public void setDrawVerticalGrid(boolean enabled) {
        drawVerticalGrid = enabled;
        invalidate();
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    public void setDrawYLabels(boolean enabled) {
        drawYLabels = enabled;
        invalidate();
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
        invalidate();
    }

    public void setDrawLegend(boolean enabled) {
        drawLegend = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(dp(TEXT_SIZE_DP));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getXVals().isEmpty()) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float line = metrics.descent - metrics.ascent;
        float offset = dp(OFFSET_DP);
        float yMax = data.getYMax() > 0f ? data.getYMax() : 1f;
        float labelWidth = drawYLabels ? textPaint.measureText(valueFormatter.getFormattedValue(yMax)) + offset : 0f;
        boolean xBottom = xLabels.getPosition() == XLabels.XLabelPosition.BOTTOM;
        boolean footer = drawLegend || !description.isEmpty();
        float left = getPaddingLeft() + offset
                + (yLabels.getPosition() != YLabels.YLabelPosition.RIGHT ? labelWidth : 0f);
        float right = getWidth() - getPaddingRight() - offset
                - (yLabels.getPosition() != YLabels.YLabelPosition.LEFT ? labelWidth : 0f);
        float top = getPaddingTop() + offset + (xBottom ? 0f : line) + (drawValueAboveBar ? line : 0f);
        float bottom = getHeight() - getPaddingBottom() - offset - (xBottom ? line : 0f) - (footer ? line : 0f);
        float height = bottom - top;

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setColor(Color.rgb(200, 200, 200));
        int steps = yLabels.getLabelCount();
        for (int i = 0; i <= steps; i++) {
            float y = bottom - height * i / steps;
            if (drawHorizontalGrid) {
                canvas.drawLine(left, y, right, y, paint);
            }
            if (drawYLabels) {
                String label = valueFormatter.getFormattedValue(yMax * i / steps);
                if (yLabels.getPosition() != YLabels.YLabelPosition.RIGHT) {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, left - offset / 2f, y + line / 3f, textPaint);
                }
                if (yLabels.getPosition() != YLabels.YLabelPosition.LEFT) {
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label, right + offset / 2f, y + line / 3f, textPaint);
                }
            }
        }

        int slots = data.getXVals().size();
        float slot = (right - left) / slots;
        textPaint.setTextAlign(xLabels.isCenterXLabelTextEnabled() ? Paint.Align.CENTER : Paint.Align.LEFT);
        for (int i = 0; i < slots; i++) {
            if (drawVerticalGrid) {
                canvas.drawLine(left + slot * i, top, left + slot * i, bottom, paint);
            }
            float x = left + slot * i + (xLabels.isCenterXLabelTextEnabled() ? slot / 2f : 0f);
            float y = xBottom ? bottom + line - metrics.descent : top - (drawValueAboveBar ? line : 0f) - metrics.descent;
            canvas.drawText(data.getXVals().get(i), x, y, textPaint);
        }

        textPaint.setTextAlign(Paint.Align.CENTER);
        int sets = data.getDataSets().size();
        for (int s = 0; s < sets; s++) {
            BarDataSet set = data.getDataSets().get(s);
            float space = slot * set.getBarSpacePercent() / 100f;
            float width = (slot - space) / sets;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float barLeft = left + slot * entry.getXIndex() + space / 2f + width * s;
                float barTop = bottom - height * entry.getValue() / yMax;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(barLeft, top, barLeft + width, bottom, paint);
                }
                paint.setColor(set.getColor());
                rect.set(barLeft, barTop, barLeft + width, bottom);
                canvas.drawRect(rect, paint);
                if (drawYValues) {
                    String value = valueFormatter.getFormattedValue(entry.getValue());
                    textPaint.setColor(drawValueAboveBar ? Color.BLACK : Color.WHITE);
                    canvas.drawText(value, rect.centerX(),
                            drawValueAboveBar ? barTop - metrics.descent : barTop + line, textPaint);
                }
            }
        }

        textPaint.setColor(Color.BLACK);
        float footerY = getHeight() - getPaddingBottom() - offset / 2f - metrics.descent;
        if (drawLegend) {
            float x = getPaddingLeft() + offset;
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (BarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, footerY - line / 2f, x + line / 2f, footerY, paint);
                x += line;
                canvas.drawText(set.getLabel(), x, footerY, textPaint);
                x += textPaint.measureText(set.getLabel()) + offset;
            }
        }
        if (!description.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - offset, footerY, textPaint);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
