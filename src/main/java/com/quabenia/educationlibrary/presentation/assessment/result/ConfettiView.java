/*
 * Draws confetti as rotated rectangles on a canvas. The constructor resolves four color resources
 * and starts with no pieces. onDraw places each piece from the progress fraction: it falls
 * vertically scaled by its speed, drifts sideways, spins, and fades out near the end. Nothing is
 * drawn when pieces is empty or progress has reached 1. The animator is cancelled when the view
 * leaves the window.
 */
package com.quabenia.educationlibrary.presentation.assessment.result;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.quabenia.educationlibrary.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ConfettiPiece;

/** Draws one-shot confetti. */
public final class ConfettiView extends View {
    public static final int STABLE = 0;
    public final ArrayList colors;
    public final Paint paint;
    public ValueAnimator animator;
    /** Pieces currently being drawn. */
    public List pieces;
    /**
     * Animation fraction; drawing happens only while it is below 1.
     */
    public float progress;

    public ConfettiView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final Iterable colorIds = CollectionsKt.listOf(new Integer[]{R.color.logo_indigo, R.color.logo_amber, R.color.logo_lilac, R.color.success});
        // collectionSizeOrDefault gives the list's size, 4, as the initial capacity.
        final var resolvedColors = new ArrayList(CollectionsKt.collectionSizeOrDefault(colorIds, 10));
        for (final Number colorId : (Iterable<Number>) colorIds) {
            // Each resource id is resolved to a color int through the context, keeping the listed
            // order.
            resolvedColors.add(Integer.valueOf(context.getColor(colorId.intValue())));
        }
        this.colors = resolvedColors;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Starts empty, so onDraw draws nothing until pieces are assigned.
        this.pieces = CollectionsKt.emptyList();
    }

    public ConfettiView(final Context context) {
        this(context, null);
    }

    @Override
    public final void onDetachedFromWindow() {
        final var valueAnimator = this.animator;
        if (valueAnimator != null) {
            // Cancelling stops the animation once the view is detached.
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        if (!this.pieces.isEmpty()) {
            final float progress = this.progress;
            if (!(progress >= 1.0f)) {
                // Fade out over the last 30% of the animation.
                float alphaFraction = 1.0f;
                if (progress > 0.7f) {
                    // Example: progress 0.85 gives 1 - 0.15 / 0.3 = 0.5, which becomes alpha 127
                    // below.
                    alphaFraction = 1.0f - (progress - 0.7f) / 0.3f;
                }
                for (final ConfettiPiece confettiPiece : (List<ConfettiPiece>) this.pieces) {
                    final float size = confettiPiece.size;
                    // y runs from -size at progress 0 to height + size at progress 1 with speed 1.
                    // Example: height 1000, size 20, progress 0.5 gives 1040 * 0.5 - 20 = 500.
                    final float y = (size * 2.0f + getHeight()) * this.progress * confettiPiece.speed + (-size);
                    // x moves linearly from startX by drift over the whole animation.
                    final float x = confettiPiece.drift * this.progress + confettiPiece.startX;
                    this.paint.setColor(confettiPiece.color);
                    // Alpha is set after setColor because setColor also replaces the alpha with
                    // the color's own.
                    this.paint.setAlpha((int) (255.0f * alphaFraction));
                    // save and restore keep each piece's rotation from building up on the next
                    // piece.
                    canvas.save();
                    // Rotates by spin * progress degrees around the piece's own center.
                    canvas.rotate(confettiPiece.spin * this.progress, x, y);
                    // Each piece is a rectangle size wide and size/2 tall, centered on (x, y).
                    canvas.drawRect(x - size / 2.0f, y - size / 4.0f, size / 2.0f + x, size / 4.0f + y, this.paint);
                    canvas.restore();
                }
            }
        }
    }
}
