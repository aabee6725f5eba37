// Stand-in for com.github.mikephil.charting.charts.PieChart of the MPAndroidChart library, which
// is not served to this build. A View that draws its PieData in onDraw: one slice per entry, its
// angle in proportion to the entry's value over the sum of all values, in the data set's colours,
// starting at the rotation angle and running clockwise; each slice's value through the data set's
// ValueFormatter and its entry label; a hole with a translucent ring around it; the centre text
// in the middle; the description and the legend. With no data, or data without entries, it draws
// the no-data text instead. animateXY grows the slices around (X) and outwards (Y) from nothing.
// Text sizes, the hole and ring radii are as in the library: sizes in dp, radii in percent of the
// pie's radius.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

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

    public Legend getLegend() {
        return legend;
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
        float right = getWidth() - getPaddingRight();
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
            PieEntry entry = dataSet.getEntryForIndex(i);
            double middle = Math.toRadians(sliceStart(i) + sweep / 2f);
            float x = centerX + (float) (labelRadius * Math.cos(middle));
            float y = centerY + (float) (labelRadius * Math.sin(middle));

            String value = dataSet.getValueFormatter().getFormattedValue(entry.getValue());
            String label = entry.getLabel();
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

    private float legendHeight() {
        if (!legend.isEnabled() || isEmpty()) {
            return 0f;
        }
        return dp(LEGEND_TEXT_SIZE_DP) * 1.5f + dp(OFFSET_DP);
    }

    /** One row at the bottom: a square of each slice's colour followed by its entry label. */
    private void drawLegend(Canvas canvas) {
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
            String label = dataSet.getEntryForIndex(i).getLabel();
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

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
