/*
 * Writes every edit of one text question into the binder's answer map, keyed by question id, so a
 * later submit reads the latest text without touching the views.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.quabenia.educationlibrary.databinding.ItemSurveyTextBinding;

/** Keeps a text question's answer as it is typed, and clears its error. */
public final class SurveyTextWatcher implements TextWatcher {
    public final SurveyBinder binder;
    public final SurveyQuestion question;
    public final ItemSurveyTextBinding item;

    public SurveyTextWatcher(SurveyBinder binder, SurveyQuestion question, ItemSurveyTextBinding item) {
        this.binder = binder;
        this.question = question;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each change replaces the whole stored string; a cleared field stores an empty string
        // rather than removing the key.
        binder.getAnswers().textAnswers.put(question.id, s.toString());
        // The required-answer error goes away as soon as the student types, without waiting for
        // the next submit.
        item.inputLayout.setError(null);
    }
}
