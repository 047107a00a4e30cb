/*
 * Draws a bar chart from a list of bars, each holding an integer value and a label. setBars
 * replaces the list, rebuilds the accessibility description and requests a redraw. onDraw splits
 * the width into equal slots, scales each bar against the largest value, and draws the value above
 * each positive bar and the label along the bottom. The paints and the rectangle are created once
 * in the constructor and reused on every draw.
 */
package com.quabenia.educationlibrary.presentation.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quabenia.educationlibrary.R;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import unnamed.ChartBar;
import unnamed.ChartBarDescription;

public final class LearningChartView extends View {
    public final Paint barPaint;
    public final Paint barContainerPaint;
    public final Paint labelPaint;
    /**
     * Reused for every bar in onDraw, so no rectangle is allocated per frame.
     */
    public final RectF barRect;
    /**
     * Pixels per dp; it scales the minimum bar height and the corner radius.
     */
    public final float density;
    public List<ChartBar> bars;

    public final void setBars(List<ChartBar> bars) {
        bars.getClass();
        this.bars = bars;
        // Joins every bar with ", " and no item limit (-1), so the description covers the whole
        // list.
        setContentDescription(CollectionsKt.joinToString(bars, ", ", "", "", -1, "...", new ChartBarDescription((byte) 17)));
        invalidate();
    }

    public LearningChartView(Context context) {
        this(context, null);
    }

    public LearningChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Starts empty, so onDraw draws nothing until setBars is called.
        this.bars = CollectionsKt.emptyList();
        this.density = getResources().getDisplayMetrics().density;
        Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(getContext().getColor(R.color.brand_primary));
        this.barPaint = barPaint;
        Paint containerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        containerPaint.setColor(getContext().getColor(R.color.brand_primary_container));
        this.barContainerPaint = containerPaint;
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(getContext().getColor(R.color.text_secondary));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // 11sp label text scaled by the user's font size. The label and value spacing in onDraw
        // come from this size.
        labelPaint.setTextSize(11.0f * getResources().getDisplayMetrics().scaledDensity);
        this.labelPaint = labelPaint;
        this.barRect = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        if (this.bars.isEmpty()) {
            return;
        }
        Paint labelPaint = this.labelPaint;
        // Example with 30px text, a 400x200 view and four bars: labelSpace is 54, valueSpace 48,
        // baseline 146, slotWidth 100, barWidth 50.
        float labelSpace = labelPaint.getTextSize() * 1.8f;
        float valueSpace = labelPaint.getTextSize() * 1.6f;
        float baseline = getHeight() - labelSpace;
        float slotWidth = (float) getWidth() / this.bars.size();
        float barWidth = 0.5f * slotWidth;
        Iterator<ChartBar> it = this.bars.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        // Bar heights are scaled against the largest value (at least 1)
        int maxValue = it.next().value;
        while (it.hasNext()) {
            int value = it.next().value;
            if (maxValue < value) {
                maxValue = value;
            }
        }
        // Keeps the divisor at least 1, so lists of all zero or negative values do not divide by
        // zero.
        if (maxValue < 1) {
            maxValue = 1;
        }
        float density = this.density;
        // Minimum bar height so empty bars stay visible
        float minBarHeight = 3.0f * density;
        Iterator<ChartBar> barIterator = this.bars.iterator();
        int index = 0;
        while (barIterator.hasNext()) {
            ChartBar chartBar = barIterator.next();
            int nextIndex = index + 1;
            // index only goes negative after an int overflow, which is reported as an error.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            float centerX = (index * slotWidth) + (slotWidth / 2.0f);
            int value = chartBar.value;
            // Continuing the example with maxValue 10: a value of 5 gives (146 - 48) * 5 / 10 =
            // 49px, so the top is at 97. The valueSpace gap keeps the tallest bar's number inside
            // the view.
            float barHeight = ((baseline - valueSpace) * value) / maxValue;
            // A zero or negative value gives a height of 0 or less, which is raised to 3dp so the
            // bar still shows as a stub.
            if (barHeight < minBarHeight) {
                barHeight = minBarHeight;
            }
            float left = centerX - (barWidth / 2.0f);
            float top = baseline - barHeight;
            RectF rect = this.barRect;
            rect.set(left, top, (barWidth / 2.0f) + centerX, baseline);
            float cornerRadius = 4.0f * density;
            // Bars with no positive value use the container colour so they read as empty.
            if (value > 0) {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, this.barPaint);
            } else {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, this.barContainerPaint);
            }
            if (value > 0) {
                // The value's text baseline sits one corner radius above the bar top.
                canvas.drawText(String.valueOf(value), centerX, rect.top - cornerRadius, this.labelPaint);
            }
            // The label baseline is half a text size above the bottom, inside the labelSpace kept
            // below the bars; in the example it is 200 - 15 = 185.
            canvas.drawText(chartBar.label, centerX, getHeight() - (this.labelPaint.getTextSize() * 0.5f), this.labelPaint);
            index = nextIndex;
        }
    }
}
