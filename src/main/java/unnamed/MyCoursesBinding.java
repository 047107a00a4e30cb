/*
 * Holds typed references to the views of the my-courses layout. inflate creates the layout without
 * attaching it, adds it to the parent only when asked, and hands the root to bind. bind looks up
 * each required child by id in a fixed order and wraps the included state view in its own binding.
 * The first missing view ends the lookup with an exception that names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.StateViewBinding;

/**
 * View binding of res/layout/fragment_my_courses.xml.
 */
public final class MyCoursesBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout courseList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final StateViewBinding stateView;

  public MyCoursesBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton, @NonNull NestedScrollView content, @NonNull TextView countText, @NonNull LinearLayout courseList, @NonNull TextView emptyView, @NonNull StateViewBinding stateView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.content = content;
    this.countText = countText;
    this.courseList = courseList;
    this.emptyView = emptyView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCoursesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the new root itself rather than the parent, which
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_my_courses, parent, false);
    if (attachToParent) {
      // The root is added to the parent only when asked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCoursesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.course_list;
      LinearLayout courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.state_view;
      // The included state view is found as a plain View and then wrapped through
      // StateViewBinding.
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      StateViewBinding binding_stateView = StateViewBinding.bind(stateView);

      // Reached only when all six lookups succeeded.
      return new MyCoursesBinding((LinearLayout) rootView, actionButton, content, countText, courseList, emptyView, binding_stateView);
    }
    // Reached only through a break, with id still holding the view not found; e.g. a layout
    // without course_list reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
