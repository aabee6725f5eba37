// Stand-in for com.github.mikephil.charting.charts.PieChart of the MPAndroidChart library, which
// is not served to this build. A View that draws its PieData in onDraw: one slice per entry, its
// angle in proportion to the entry's value over the sum of all values, in the data set's colours,
// starting at the rotation angle and running clockwise; each slice's value through the data set's
// ValueFormatter and its entry label; a hole with a translucent ring around it; the centre text
// in the middle; the description and the legend. With no data, or data without entries, it draws
// the no-data text instead. animateXY grows the slices around (X) and outwards (Y) from nothing.
// The older calls switch the values (Y) and labels (X) on the slices, set a formatter for all
// values, put the legend right of the pie, and report the slice that a tap selects.
// Text sizes, the hole and ring radii are as in the library: sizes in dp, radii in percent of the
// pie's radius.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ValueFormatter;

public class PieChart extends View {

    private static final float MARGIN_DP = 12f;
    private static final float DESCRIPTION_TEXT_SIZE_DP = 8f;
    private static final float LEGEND_TEXT_SIZE_DP = 11f;
    private static final float LEGEND_FORM_SIZE_DP = 8f;
    private static final float OFFSET_DP = 5f;
    private static final int TRANSPARENT_CIRCLE_ALPHA = 100;

    private PieData data;
    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];

    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private float centerTextSize = 12f;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private float entryLabelTextSize = 13f;
    private String noDataText = "No data";
    private Description description = new Description();
    private final Legend legend = new Legend();
    private boolean drawXValues = true;
    private boolean drawYValues = true;
    private ValueFormatter valueFormatter;
    private OnChartValueSelectedListener selectionListener;

    private float phaseX = 1f;
    private float phaseY = 1f;
    private ValueAnimator animatorX;
    private ValueAnimator animatorY;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    // The pie's circle as last laid out: centre and full radius.
    private float centerX;
    private float centerY;
    private float radius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ---- data ----

    public PieData getData() {
        return data;
    }

    /** Sets the data to draw and works out the slices' angles. */
    public void setData(PieData data) {
        this.data = data;
        calcAngles();
        invalidate();
    }

    /** True when there is nothing to draw: no data, or data without entries. */
    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    /** Each slice's angle in degrees, value / sum * 360, in entry order. */
    public float[] getDrawAngles() {
        return drawAngles.clone();
    }

    private void calcAngles() {
        int count = data == null ? 0 : data.getEntryCount();
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        if (count == 0) {
            return;
        }
        float sum = data.getYValueSum();
        PieDataSet dataSet = data.getDataSet();
        float end = 0f;
        for (int i = 0; i < count; i++) {
            float value = Math.abs(dataSet.getEntryForIndex(i).getValue());
            drawAngles[i] = sum > 0f ? value / sum * 360f : 0f;
            end += drawAngles[i];
            absoluteAngles[i] = end;
        }
    }

    // ---- look ----

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
        invalidate();
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
        invalidate();
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    /** The hole's radius in percent of the pie's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** The radius of the translucent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text == null ? "" : text;
        invalidate();
    }

    /** The app turns highlighting off; this stand-in highlights no slice. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description == null ? new Description() : description;
        invalidate();
    }

    public void setDescription(String text) {
        description.setText(text);
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /** Whether each slice shows its label (its x value). */
    public void setDrawXValues(boolean enabled) {
        drawXValues = enabled;
        invalidate();
    }

    /** Whether each slice shows its value. */
    public void setDrawYValues(boolean enabled) {
        drawYValues = enabled;
        invalidate();
    }

    /** Formats every slice's value, in place of the data set's formatter. */
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    // ---- taps ----

    /** The centre of the pie's circle as last laid out. */
    public PointF getCenterCircleBox() {
        return new PointF(centerX, centerY);
    }

    /** The pie's radius as last laid out. */
    public float getRadius() {
        return radius;
    }

    /**
     * A tap on a slice (outside the hole) reports its entry to the listener; a tap elsewhere
     * reports that nothing is selected.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (selectionListener == null || isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = indexAt(event.getX(), event.getY());
            if (index < 0) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(data.getDataSet().getEntryForIndex(index), 0);
            }
        }
        return true;
    }

    /** The slice at this point, or -1 outside the pie or in its hole. */
    private int indexAt(float x, float y) {
        double distance = Math.hypot(x - centerX, y - centerY);
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        angle = ((angle - rotationAngle) % 360f + 720f) % 360f;
        for (int i = 0; i < absoluteAngles.length; i++) {
            if (angle < absoluteAngles[i]) {
                return i;
            }
        }
        return -1;
    }

    // ---- animation ----

    /** Grows the slices around the circle over durationMillisX and outwards over durationMillisY. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        endAnimations();
        animatorX = startPhase(durationMillisX, true);
        animatorY = startPhase(durationMillisY, false);
    }

    private ValueAnimator startPhase(int durationMillis, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (x) {
                    phaseX = value;
                } else {
                    phaseY = value;
                }
                invalidate();
            }
        });
        animator.start();
        return animator;
    }

    private void endAnimations() {
        if (animatorX != null) {
            animatorX.end();
            animatorX = null;
        }
        if (animatorY != null) {
            animatorY.end();
            animatorY = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        endAnimations();
        super.onDetachedFromWindow();
    }

    // ---- drawing ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutCircle();
    }

    /** Works out the pie's circle inside the padding, above the legend, with a margin around it. */
    private void layoutCircle() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight() - legendWidth();
        float bottom = getHeight() - getPaddingBottom() - legendHeight();
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        float half = Math.min(right - left, bottom - top) / 2f;
        radius = Math.max(0f, half - dp(MARGIN_DP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            drawNoData(canvas);
            return;
        }
        if (drawAngles.length != data.getEntryCount()) {
            calcAngles();
        }
        layoutCircle();
        drawSlices(canvas);
        drawHole(canvas);
        drawValues(canvas);
        drawCenterText(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
    }

    private void drawNoData(Canvas canvas) {
        if (noDataText.isEmpty()) {
            return;
        }
        textPaint.setColor(Color.rgb(117, 117, 117));
        textPaint.setTextSize(dp(12f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        drawCenteredLines(canvas, noDataText, getWidth() / 2f, getHeight() / 2f);
    }

    private void drawSlices(Canvas canvas) {
        PieDataSet dataSet = data.getDataSet();
        int visible = 0;
        for (float angle : drawAngles) {
            if (angle > 0f) {
                visible++;
            }
        }
        // With one visible slice there is nothing to space apart.
        float spaceAngle = 0f;
        float pieRadius = radius * phaseY;
        if (visible > 1 && pieRadius > 0f) {
            spaceAngle = (float) Math.toDegrees(dp(dataSet.getSliceSpace()) / pieRadius);
        }
        slicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < drawAngles.length; i++) {
            float sweep = drawAngles[i] * phaseX;
            if (sweep <= 0f) {
                continue;
            }
            float start = sliceStart(i);
            float drawnSweep = sweep - spaceAngle;
            if (drawnSweep <= 0f) {
                continue;
            }
            oval.set(centerX - pieRadius, centerY - pieRadius, centerX + pieRadius, centerY + pieRadius);
            slicePaint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, start + spaceAngle / 2f, drawnSweep, true, slicePaint);
        }
    }

    /** The start angle of slice i in canvas degrees, as far as the X animation has got. */
    private float sliceStart(int i) {
        return rotationAngle + (absoluteAngles[i] - drawAngles[i]) * phaseX;
    }

    private void drawHole(Canvas canvas) {
        if (!drawHole) {
            return;
        }
        float pieRadius = radius * phaseY;
        holePaint.setStyle(Paint.Style.FILL);
        if (transparentCircleRadius > holeRadius) {
            holePaint.setColor(Color.WHITE);
            holePaint.setAlpha(TRANSPARENT_CIRCLE_ALPHA);
            canvas.drawCircle(centerX, centerY, pieRadius * transparentCircleRadius / 100f, holePaint);
        }
        holePaint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, pieRadius * holeRadius / 100f, holePaint);
    }

    private void drawValues(Canvas canvas) {
        PieDataSet dataSet = data.getDataSet();
        float pieRadius = radius * phaseY;
        // Labels sit midway across the ring around the hole, or at 60 % of a full pie.
        float labelRadius = drawHole
                ? (pieRadius + pieRadius * Math.min(holeRadius, transparentCircleRadius) / 100f) / 2f
                : pieRadius * 0.6f;
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(dataSet.getValueTextColor());
        valuePaint.setTextSize(dp(dataSet.getValueTextSize()));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(dp(entryLabelTextSize));

        for (int i = 0; i < drawAngles.length; i++) {
            float sweep = drawAngles[i] * phaseX;
            if (sweep <= 0f) {
                continue;
            }
            Entry entry = dataSet.getEntryForIndex(i);
            double middle = Math.toRadians(sliceStart(i) + sweep / 2f);
            float x = centerX + (float) (labelRadius * Math.cos(middle));
            float y = centerY + (float) (labelRadius * Math.sin(middle));

            String value = !drawYValues ? ""
                    : valueFormatter != null ? valueFormatter.getFormattedValue(entry.getValue())
                    : dataSet.getValueFormatter().getFormattedValue(entry.getValue());
            String label = drawXValues ? data.getEntryLabel(i) : null;
            boolean hasLabel = label != null && !label.isEmpty();
            Paint.FontMetrics valueMetrics = valuePaint.getFontMetrics();
            float valueHeight = valueMetrics.descent - valueMetrics.ascent;
            if (hasLabel) {
                // The value above, the entry label below the slice's middle point.
                canvas.drawText(value, x, y - valueMetrics.descent, valuePaint);
                Paint.FontMetrics labelMetrics = labelPaint.getFontMetrics();
                canvas.drawText(label, x, y - labelMetrics.ascent, labelPaint);
            } else {
                canvas.drawText(value, x, y + valueHeight / 2f - valueMetrics.descent, valuePaint);
            }
        }
    }

    private void drawCenterText(Canvas canvas) {
        if (!drawCenterText || centerText.length() == 0) {
            return;
        }
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(centerTextSize));
        textPaint.setTextAlign(Paint.Align.CENTER);
        drawCenteredLines(canvas, centerText.toString(), centerX, centerY);
    }

    /** Draws the lines of text one under another, the block centred on (x, y). */
    private void drawCenteredLines(Canvas canvas, String text, float x, float y) {
        String[] lines = text.split("\n", -1);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float top = y - lineHeight * lines.length / 2f;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, top + lineHeight * i - metrics.ascent, textPaint);
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = description.getText();
        if (text.isEmpty()) {
            return;
        }
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(DESCRIPTION_TEXT_SIZE_DP));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        float offset = dp(OFFSET_DP);
        canvas.drawText(text, getWidth() - getPaddingRight() - offset,
                getHeight() - getPaddingBottom() - offset - legendHeight(), textPaint);
    }

    private boolean legendRight() {
        return legend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART_CENTER;
    }

    private float legendHeight() {
        if (!legend.isEnabled() || isEmpty() || legendRight()) {
            return 0f;
        }
        return dp(LEGEND_TEXT_SIZE_DP) * 1.5f + dp(OFFSET_DP);
    }

    /** The width of a legend right of the pie: the widest key and label, with spaces. */
    private float legendWidth() {
        if (!legend.isEnabled() || isEmpty() || !legendRight()) {
            return 0f;
        }
        textPaint.setTextSize(dp(LEGEND_TEXT_SIZE_DP));
        float widest = 0f;
        for (int i = 0; i < data.getEntryCount(); i++) {
            String label = data.getEntryLabel(i);
            widest = Math.max(widest, label == null ? 0f : textPaint.measureText(label));
        }
        return dp(LEGEND_FORM_SIZE_DP) + dp(legend.getXEntrySpace()) + widest + dp(OFFSET_DP) * 2f;
    }

    /**
     * One row at the bottom, or one column right of the pie's centre: a square of each slice's
     * colour followed by its entry label.
     */
    private void drawLegend(Canvas canvas) {
        if (legendWidth() > 0f) {
            drawLegendColumn(canvas);
        }
        if (legendHeight() <= 0f) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        float formSize = dp(LEGEND_FORM_SIZE_DP);
        float gap = dp(OFFSET_DP);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(LEGEND_TEXT_SIZE_DP));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float rowCenter = getHeight() - getPaddingBottom() - legendHeight() / 2f;
        float x = getPaddingLeft() + gap;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            String label = data.getEntryLabel(i);
            slicePaint.setColor(dataSet.getColor(i));
            canvas.drawRect(x, rowCenter - formSize / 2f, x + formSize, rowCenter + formSize / 2f, slicePaint);
            x += formSize + gap / 2f;
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, x, rowCenter - (metrics.ascent + metrics.descent) / 2f, textPaint);
                x += textPaint.measureText(label);
            }
            x += gap * 2f;
        }
    }

    private void drawLegendColumn(Canvas canvas) {
        PieDataSet dataSet = data.getDataSet();
        float formSize = dp(LEGEND_FORM_SIZE_DP);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(LEGEND_TEXT_SIZE_DP));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float rowHeight = Math.max(formSize, metrics.descent - metrics.ascent) + dp(legend.getYEntrySpace());
        float x = getWidth() - getPaddingRight() - legendWidth() + dp(OFFSET_DP);
        float rowCenter = centerY - rowHeight * (dataSet.getEntryCount() - 1) / 2f;
        for (int i = 0; i < dataSet.getEntryCount(); i++, rowCenter += rowHeight) {
            slicePaint.setColor(dataSet.getColor(i));
            canvas.drawRect(x, rowCenter - formSize / 2f, x + formSize, rowCenter + formSize / 2f, slicePaint);
            String label = data.getEntryLabel(i);
            if (label != null) {
                canvas.drawText(label, x + formSize + dp(legend.getXEntrySpace()),
                        rowCenter - (metrics.ascent + metrics.descent) / 2f, textPaint);
            }
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
