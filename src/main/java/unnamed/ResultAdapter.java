/*
 * Builds the result lines from AssessmentResult on each bind and shows each line in a plain
 * TextView created in code. The row count and the line list must agree: both include the rank line
 * only when position and participants are both non-null.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabenia.educationlibrary.R;

import java.util.ArrayList;
import java.util.List;

/** The lines of the result screen: the assessment, the score and, for tests, the rank. */
public final class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.LineHolder> {
    public final AssessmentResult result;

    public ResultAdapter(AssessmentResult result) {
        this.result = result;
    }

    private List<String> lines(android.content.Context context) {
        List<String> lines = new ArrayList<>();
        lines.add(result.title);
        lines.add(context.getString(R.string.result_score, result.score, result.total));
        // The rank line needs both values; if either is null, the list stays at two lines.
        if (result.rankPosition != null && result.rankParticipants != null) {
            lines.add(context.getString(R.string.result_rank, result.rankPosition, result.rankParticipants));
        }
        return lines;
    }

    @Override
    public LineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // Converts 12 dp to pixels; for example, a density of 2.0 gives 24 px of padding on every
        // side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(18f);
        return new LineHolder(text);
    }

    @Override
    public void onBindViewHolder(LineHolder holder, int position) {
        // Rebuilds the whole list for every bind and picks the line at position; position 2 exists
        // only when there is a rank.
        holder.text.setText(lines(holder.text.getContext()).get(position));
    }

    @Override
    public int getItemCount() {
        // Must match lines(), giving 3 with a rank and 2 without; a larger count would make
        // get(position) go out of range.
        return result.rankPosition != null && result.rankParticipants != null ? 3 : 2;
    }

    public static final class LineHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public LineHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
