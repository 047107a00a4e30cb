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

/**
 * Draws one rounded bar per entry, with each bar's height scaled against the largest value.
 */
public final class LearningChartView extends View {
    public final Paint barPaint;
    public final Paint barContainerPaint;
    public final Paint labelPaint;
    public final RectF barRect;
    public final float density;
    public List<ChartBar> bars;

    public final void setBars(List<ChartBar> bars) {
        bars.getClass();
        this.bars = bars;
        // The joined bar text becomes the view's accessibility description.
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
        Paint paint = new Paint(1);
        paint.setColor(getContext().getColor(R.color.brand_primary));
        this.barPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setColor(getContext().getColor(R.color.brand_primary_container));
        this.barContainerPaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setColor(getContext().getColor(R.color.text_secondary));
        paint3.setTextAlign(Paint.Align.CENTER);
        // 11sp text, for example 22px at a scaled density of 2.
        paint3.setTextSize(11.0f * getResources().getDisplayMetrics().scaledDensity);
        this.labelPaint = paint3;
        this.barRect = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int i;
        canvas.getClass();
        if (this.bars.isEmpty()) {
            return;
        }
        Paint paint = this.labelPaint;
        float textSize = paint.getTextSize() * 1.8f;
        float textSize2 = paint.getTextSize() * 1.6f;
        // Reserves 1.8 text heights at the bottom for labels. With 22px text and a 300px view, the
        // bar baseline sits at 260.4.
        float height = getHeight() - textSize;
        // Each bar gets an equal slot, and the bar itself fills half of that slot.
        float width = (float) getWidth() / this.bars.size();
        float f = 0.5f * width;
        Iterator it = this.bars.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        // Bar heights are scaled against the largest value (at least 1)
        int value = ((ChartBar) it.next()).value;
        while (it.hasNext()) {
            int value2 = ((ChartBar) it.next()).value;
            if (value < value2) {
                value = value2;
            }
        }
        int i2 = 0;
        // Clamping the maximum to 1 prevents division by zero when every value is zero or
        // negative.
        if (value < 1) {
            value = 1;
        }
        float f2 = this.density;
        // Minimum bar height so empty bars stay visible
        float f3 = 3.0f * f2;
        Iterator it2 = this.bars.iterator();
        int i3 = 0;
        while (it2.hasNext()) {
            Object next = it2.next();
            int i4 = i3 + 1;
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ChartBar chartBar = (ChartBar) next;
            float f4 = (i3 * width) + (width / 2.0f);
            int i5 = chartBar.value;
            // With a 260.4px baseline and 22px text, 225.2px is available, so a value of 5 out of
            // a maximum of 10 draws 112.6px tall.
            float f5 = ((height - textSize2) * i5) / value;
            if (f5 < f3) {
                f5 = f3;
            }
            float f6 = f4 - (f / 2.0f);
            float f7 = height - f5;
            RectF rectF = this.barRect;
            rectF.set(f6, f7, (f / 2.0f) + f4, height);
            float f8 = 4.0f * f2;
            // Positive values use the brand colour and get a number above the bar. Zero or
            // negative values use the container colour and get no number.
            if (i5 > i2) {
                i = i2;
                canvas.drawRoundRect(rectF, f8, f8, this.barPaint);
            } else {
                i = i2;
                canvas.drawRoundRect(rectF, f8, f8, this.barContainerPaint);
            }
            if (i5 > i) {
                canvas.drawText(String.valueOf(i5), f4, rectF.top - f8, this.labelPaint);
                i2 = i;
            } else {
                i2 = i;
            }
            // The label's baseline sits half a text height above the bottom edge.
            canvas.drawText(chartBar.label, f4, getHeight() - (this.labelPaint.getTextSize() * 0.5f), this.labelPaint);
            i3 = i4;
        }
    }
}
