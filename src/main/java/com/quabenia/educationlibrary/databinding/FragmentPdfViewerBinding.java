/*
 * Holds typed references to the views of the PDF viewer layout: a LinearLayout root with a
 * RecyclerView, a toolbar, and a nested state view that has its own StateViewBinding. Callers
 * either inflate the layout through inflate, which passes the new root on to bind, or give an
 * existing root straight to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all three are found.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/fragment_pdf_viewer.xml.
 */
public final class FragmentPdfViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateViewBinding stateView;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentPdfViewerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull StateViewBinding stateView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the inflater returns the
    // LinearLayout root itself rather than the parent. Attaching is done by hand just below, so
    // bind still gets the root it casts.
    View root = inflater.inflate(R.layout.fragment_pdf_viewer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null for this call to succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was not found.
    // Only a complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // The included state view gets its own binding before the toolbar is looked up.
      StateViewBinding binding_stateView = StateViewBinding.bind(stateView);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPdfViewerBinding((LinearLayout) rootView, recyclerView, binding_stateView, toolbar);
    }
    // getResourceName turns the int id into its full name for the message, for example
    // package:id/toolbar when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
