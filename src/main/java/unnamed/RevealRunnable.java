/*
 * Builds a fresh list of confetti pieces from the view's width, density and colour list, stores it
 * on the view, replaces any running animator, and drives view.progress from 0 to 1, redrawing on
 * each frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.quabenia.educationlibrary.presentation.assessment.result.ConfettiView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Starts ConfettiView's one burst once the view has its size: 60 pieces over 2.5 s. */
public final class RevealRunnable implements Runnable {
    public final ConfettiView view;
    public final byte kind;

    public RevealRunnable(ConfettiView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        Random random = new Random();
        float density = view.getResources().getDisplayMetrics().density;
        List<ConfettiPiece> pieces = new ArrayList<>();
        // Colours cycle with i % size; for example, 4 colours give 15 pieces each, and an empty
        // colour list throws ArithmeticException.
        for (int i = 0; i < 60; i++) {
            // Value ranges: x from 0 up to the width, then 8 to 15 times density, 0.7 to 1.3,
            // within ±40 times density, and -360 to 360.
            pieces.add(new ConfettiPiece(
                    random.nextFloat() * view.getWidth(),
                    (8 + random.nextInt(8)) * density,
                    0.7f + random.nextFloat() * 0.6f,
                    (random.nextFloat() - 0.5f) * 80 * density,
                    random.nextFloat() * 720 - 360,
                    (Integer) view.colors.get(i % view.colors.size())));
        }
        view.pieces = pieces;
        // Cancelling the previous animator stops its updates from overwriting progress during the
        // new run.
        if (view.animator != null) {
            view.animator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2500L);
        animator.addUpdateListener(animation -> {
            // ValueAnimator.ofFloat yields Float values, which makes this cast hold.
            view.progress = (Float) animation.getAnimatedValue();
            view.invalidate();
        });
        view.animator = animator;
        animator.start();
    }
}
