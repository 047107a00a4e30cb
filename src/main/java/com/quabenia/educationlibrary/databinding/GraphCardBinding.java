/*
 * Binds the graph card layout: a MaterialCardView that holds a total label, a LearningChartView, a
 * linear progress bar and a summary text for the current selection. bind checks four children by
 * id in this order: total, chart, bar, summary. It builds the binding only when all four are
 * present; the first missing one stops it with a NullPointerException that names its resource.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.progress.LearningChartView;

/**
 * View binding of res/layout/graph_card.xml.
 */
public final class GraphCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView graphTotal;

  @NonNull
  public final LearningChartView learningChart;

  @NonNull
  public final LinearProgressIndicator selectionBar;

  @NonNull
  public final TextView selectionSummary;

  public GraphCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView graphTotal, @NonNull LearningChartView learningChart, @NonNull LinearProgressIndicator selectionBar, @NonNull TextView selectionSummary) {
    this.rootView = rootView;
    this.graphTotal = graphTotal;
    this.learningChart = learningChart;
    this.selectionBar = selectionBar;
    this.selectionSummary = selectionSummary;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches the root's children and their descendants, never the
   * root itself. The views can therefore sit at any depth inside the card, but none of them can be
   * the card.
   */
  @NonNull
  public static GraphCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.graph_total;
      TextView graphTotal = ViewBindings.findChildViewById(rootView, id);
      if (graphTotal == null) {
        break missingId;
      }

      id = R.id.learning_chart;
      // The found view is cast when assigned. If a view with this id has another class, the
      // assignment throws ClassCastException instead of taking the missing-view path.
      LearningChartView learningChart = ViewBindings.findChildViewById(rootView, id);
      if (learningChart == null) {
        break missingId;
      }

      id = R.id.selection_bar;
      LinearProgressIndicator selectionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionBar == null) {
        break missingId;
      }

      id = R.id.selection_summary;
      TextView selectionSummary = ViewBindings.findChildViewById(rootView, id);
      if (selectionSummary == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so binding a root of any other type throws
      // ClassCastException here.
      return new GraphCardBinding((MaterialCardView) rootView, graphTotal, learningChart, selectionBar, selectionSummary);
    }
    // This is reached only after a break, and id then holds the one lookup that failed. For
    // example, if only the summary is missing, the message ends in the selection_summary resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
