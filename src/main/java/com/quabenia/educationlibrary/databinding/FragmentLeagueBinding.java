/*
 * Holds the league screen's views: a FrameLayout root with a scrolling content area and seven
 * nested bindings, for the header, podium, privacy section, you card, state section, and two
 * sections that share the SectionCardBinding type. Nothing is looked up here; the constructor
 * stores what it receives.
 */
package com.quabenia.educationlibrary.databinding;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/fragment_league.xml.
 */
public final class FragmentLeagueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView content;

  /**
   * feedSection and tableSection share SectionCardBinding, so code written against that type can
   * fill either section.
   */
  @NonNull
  public final SectionCardBinding feedSection;

  @NonNull
  public final LeagueHeaderBinding header;

  @NonNull
  public final LeaguePodiumBinding podium;

  @NonNull
  public final LeaguePrivacyBinding privacy;

  @NonNull
  public final StateViewBinding stateView;

  @NonNull
  public final SectionCardBinding tableSection;

  @NonNull
  public final LeagueYouCardBinding youCard;

  public FragmentLeagueBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView content, @NonNull SectionCardBinding feedSection, @NonNull LeagueHeaderBinding header, @NonNull LeaguePodiumBinding podium, @NonNull LeaguePrivacyBinding privacy, @NonNull StateViewBinding stateView, @NonNull SectionCardBinding tableSection, @NonNull LeagueYouCardBinding youCard) {
    this.rootView = rootView;
    this.content = content;
    this.feedSection = feedSection;
    this.header = header;
    this.podium = podium;
    this.privacy = privacy;
    this.stateView = stateView;
    this.tableSection = tableSection;
    this.youCard = youCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
