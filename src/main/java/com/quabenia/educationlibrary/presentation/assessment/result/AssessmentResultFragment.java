/*
 * Shows the result of a finished assessment. It reads a parcelled AssessmentResult from the
 * "result" argument and navigates up when there is none. Otherwise it lists the result through a
 * ResultAdapter in a vertical list. If hiddenUntil is set, it shows an indefinite snackbar with
 * that time. It wires the continue button, and on first creation, when the result passes, it posts
 * a reveal animation.
 */
package com.quabenia.educationlibrary.presentation.assessment.result;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.quabenia.educationlibrary.R;

import java.text.DateFormat;

import unnamed.AssessmentResult;
import unnamed.BaseResultFragment;
import unnamed.DismissAction;
import unnamed.ClickHandler;
import unnamed.ResultAdapter;
import unnamed.ResultCheck;
import unnamed.RevealRunnable;

public final class AssessmentResultFragment extends BaseResultFragment {

    public AssessmentResultFragment() {
        super();
    }

    /** Initializes feature behavior for the current screen. */
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        final AssessmentResult result;
        if (arguments == null) {
            result = null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result = arguments.getParcelable("result", AssessmentResult.class);
        } else {
            result = (AssessmentResult) arguments.getParcelable("result");
        }
        if (result == null) {
            // Without a result there is nothing to show, so leave the screen.
            NavHostFragment.findNavController(this).navigateUp();
            return;
        }
        final var resultList = requireBinding().resultList;
        resultList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        requireBinding().resultList.setAdapter(new ResultAdapter(result));
        final Long hiddenUntil = result.hiddenUntil;
        if (hiddenUntil != null) {
            // hiddenUntil is read as epoch milliseconds and shown as a time only.
            final var timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
            // hiddenUntil is boxed and passed to DateFormat.format as a Number. LENGTH_INDEFINITE
            // keeps the snackbar up until its OK action is pressed.
            final var snackbar = Snackbar.make(requireBinding().getRoot(), getString(R.string.answers_hidden_until, new Object[]{timeFormat.format(hiddenUntil)}), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(android.R.string.ok, new DismissAction());
            snackbar.show();
        }
        requireBinding().continueButton.setOnClickListener(new ClickHandler(this, (byte) 0));
        // The null check means the reveal plays only on first creation, not when the fragment is
        // restored from saved state.
        if (savedInstanceState == null && ResultCheck.checkPassed(result).passed) {
            final var revealView = requireBinding().revealView;
            // areAnimatorsEnabled exists only from API 26, so older devices always play the
            // reveal. Newer devices skip it when system animations are off.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ValueAnimator.areAnimatorsEnabled()) {
                // Posting queues the reveal on the view's message queue, so it runs after
                // onViewCreated returns.
                revealView.post(new RevealRunnable(revealView, (byte) 11));
            }
        }
    }
}
