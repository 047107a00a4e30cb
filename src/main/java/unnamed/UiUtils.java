package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;

/** Small view helpers shared by the screens. */
public final class UiUtils {
    private UiUtils() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Adds a card for [course] to [container]; a tap hands the course id to [onClick]. */
    public static void addCourseCard(LinearLayout container, CourseDetail course, Function1 onClick) {
        TextView card = new TextView(container.getContext());
        card.setText(course.title);
        card.setOnClickListener(view -> onClick.invoke(course.id));
        container.addView(card);
    }
}
