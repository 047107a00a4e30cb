package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The survey form's question views (ScreenStateBinder kind 7): the container they are built in,
 * each question's root view and its error marker by question id, in question order, and the form
 * they were built from. The answers live in the view model, so they outlive the views.
 */
public final class SurveyBinder {
    public LinearLayout container;
    public SurveyViewModel viewModel;
    public LinkedHashMap<String, View> views;
    public LinkedHashMap<String, Function1<Boolean, Unit>> listeners;
    /** The form the views were built from; null before the first build. */
    public SurveyForm lastState;

    public final SurveyAnswers getAnswers() {
        return viewModel.answers;
    }
}
