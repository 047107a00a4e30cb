package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import com.quabenia.educationlibrary.databinding.ItemPodiumBinding;

/** The league's podium places. */
public final class LeagueRows {
    private LeagueRows() {
    }

    /**
     * Fills one podium place with [entry]: its initials in a round avatar of [sizeDp] in the
     * place's colours, the name, the minutes and the rank. A place with no entry is left empty.
     */
    public static void bindLeagueRow(ItemPodiumBinding row, LeagueEntry entry, int sizeDp, int backgroundColor, int textColor) {
        View root = row.getRoot();
        if (entry == null) {
            root.setVisibility(View.INVISIBLE);
            return;
        }
        root.setVisibility(View.VISIBLE);
        Context context = root.getContext();
        int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = row.avatar.getLayoutParams();
        params.width = size;
        params.height = size;
        row.avatar.setLayoutParams(params);
        row.avatar.setText(entry.initials);
        row.avatar.setTextColor(context.getColor(textColor));
        row.avatar.setBackgroundTintList(ColorStateList.valueOf(context.getColor(backgroundColor)));
        row.name.setText(entry.displayName);
        row.minutes.setText(NumberFormats.format(entry.score));
        row.position.setText(String.valueOf(entry.rank));
    }
}
