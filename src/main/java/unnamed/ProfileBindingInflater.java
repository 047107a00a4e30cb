/*
 * Builds the profile screen's view binding from the fragment_profile layout, exposed as a
 * three-argument function object. invoke inflates the layout and attaches it if asked. It then
 * visits the root-level sections in a fixed order, and for each one finds the container, checks
 * its required children and wraps them in that section's binding. Only after every lookup succeeds
 * does it assemble the FragmentProfileBinding. Each nesting level keeps its own last-searched ID,
 * so a failure names the first missing view in traversal order and resolves its name through that
 * view's parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.FragmentProfileBinding;
import com.quabenia.educationlibrary.databinding.GraphCardBinding;
import com.quabenia.educationlibrary.databinding.OverallCardBinding;
import com.quabenia.educationlibrary.databinding.ProfileAccountSectionBinding;
import com.quabenia.educationlibrary.databinding.ProfileBadgesSectionBinding;
import com.quabenia.educationlibrary.databinding.ProfileComfortSectionBinding;
import com.quabenia.educationlibrary.databinding.ProfileHeaderBinding;
import com.quabenia.educationlibrary.databinding.ProfileProgressSectionBinding;
import com.quabenia.educationlibrary.databinding.SectionCardBinding;
import com.quabenia.educationlibrary.databinding.StateViewBinding;
import com.quabenia.educationlibrary.presentation.progress.LearningChartView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates fragment_profile and binds every required child view into a FragmentProfileBinding. If any
 * lookup returns null, it calls Intrinsics.throwJavaNpe with that view's resource name and returns null.
 */
public final class ProfileBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The shared function object stands for FragmentProfileBinding.inflate(LayoutInflater,
     * ViewGroup, boolean), as the signature string spells out. Arity 3 matches the three arguments
     * of invoke. The owner, name and signature only describe the referenced method; invoke below
     * does the work itself instead of calling it.
     */
    public static final ProfileBindingInflater INSTANCE = new ProfileBindingInflater(3, FragmentProfileBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/quabenia/educationlibrary/databinding/FragmentProfileBinding;", 0);

    /**
     * The arguments go straight to FunctionReferenceImpl, which uses them to describe the
     * reference. INSTANCE shows the values the rest of this class assumes.
     */
    public ProfileBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * The arguments arrive untyped as Function3 defines them, in the order inflater, parent,
     * attach flag. invoke returns a FragmentProfileBinding on success. A missing required view
     * makes Intrinsics.throwJavaNpe throw a NullPointerException whose message carries the full
     * resource name, for example "Missing required view with ID: <package>:id/contact_row".
     */
    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        // A wrong argument type fails here with a ClassCastException before anything is inflated.
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing needs a non-null Boolean, so a null flag throws a NullPointerException here.
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        // attachToRoot is always false. The parent is used only to build the inflated root's
        // layout parameters, and a null parent is accepted at this point. Attaching is done by
        // hand on the next lines, so the binding is built from the same root view either way.
        View view = inflater.inflate(R.layout.fragment_profile, parent, false);
        // The view is added before any lookup. If a required view is then missing, the exception
        // is thrown with the view already inside parent. A true flag with a null parent throws a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        // missingId always holds the last ID searched directly under view. Every fall-through failure that
        // resolves missingId against view's resources therefore names the root-level view that was
        // missing.
        int missingId = R.id.account_section;
        // findChildViewById searches below the given view, so each root-level section is looked up
        // under the inflated root. A section's own children are then looked up under that section.
        // If account_section is null, every nested block is skipped and control reaches the final
        // throw at the end of the method.
        View accountSection = ViewBindings.findChildViewById(view, R.id.account_section);
        if (accountSection != null) {
            // Children of a section use their own ID variable. The missing name is then resolved
            // through the section view, and missingId keeps naming root-level views only.
            int accountMissingId = R.id.contact_row;
            TextView contactRow = (TextView) ViewBindings.findChildViewById(accountSection, R.id.contact_row);
            if (contactRow == null) {
                // Within the account section a missing child is reported right away instead of
                // falling through. The checks run in the order contact_row, language_row,
                // library_row, notifications_row, so only the first missing one is named.
                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(accountSection.getResources().getResourceName(accountMissingId)));
                return null;
            }
            accountMissingId = R.id.language_row;
            TextView languageRow = (TextView) ViewBindings.findChildViewById(accountSection, R.id.language_row);
            if (languageRow == null) {
                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(accountSection.getResources().getResourceName(accountMissingId)));
                return null;
            }
            accountMissingId = R.id.library_row;
            TextView libraryRow = (TextView) ViewBindings.findChildViewById(accountSection, R.id.library_row);
            if (libraryRow == null) {
                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(accountSection.getResources().getResourceName(accountMissingId)));
                return null;
            }
            accountMissingId = R.id.notifications_row;
            TextView notificationsRow = (TextView) ViewBindings.findChildViewById(accountSection, R.id.notifications_row);
            if (notificationsRow == null) {
                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(accountSection.getResources().getResourceName(accountMissingId)));
                return null;
            }
            // The section root is cast to MaterialCardView. A layout whose account_section has
            // another type fails with ClassCastException, not with the missing-view message.
            ProfileAccountSectionBinding binder = new ProfileAccountSectionBinding((MaterialCardView) accountSection, contactRow, languageRow, libraryRow, notificationsRow);
            // missingId is set before each root-level lookup. If badges_section is absent, the
            // skipped block falls through to the final throw with this ID.
            missingId = R.id.badges_section;
            View badgesSection = ViewBindings.findChildViewById(view, R.id.badges_section);
            if (badgesSection != null) {
                int badgesMissingId = R.id.badges_grid;
                GridLayout badgesGrid = (GridLayout) ViewBindings.findChildViewById(badgesSection, R.id.badges_grid);
                if (badgesGrid == null) {
                    Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(badgesSection.getResources().getResourceName(badgesMissingId)));
                    return null;
                }
                badgesMissingId = R.id.badges_summary;
                TextView badgesSummary = (TextView) ViewBindings.findChildViewById(badgesSection, R.id.badges_summary);
                if (badgesSummary == null) {
                    Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(badgesSection.getResources().getResourceName(badgesMissingId)));
                    return null;
                }
                // The badges binding takes the section as a LinearLayout plus the grid and
                // summary, in that order.
                ProfileBadgesSectionBinding badgesViews = new ProfileBadgesSectionBinding((LinearLayout) badgesSection, badgesGrid, badgesSummary);
                missingId = R.id.comfort_section;
                // downloadsSection holds comfort_section. If it is null, control leaves the badges
                // block and reaches the final throw with missingId naming comfort_section.
                View downloadsSection = ViewBindings.findChildViewById(view, R.id.comfort_section);
                if (downloadsSection != null) {
                    // comfortSection holds the breaks_switch. If it is missing, the if below fails
                    // at once and the throw right after its block reports breaks_switch.
                    int comfortMissingId = R.id.breaks_switch;
                    MaterialSwitch comfortSection = (MaterialSwitch) ViewBindings.findChildViewById(downloadsSection, R.id.breaks_switch);
                    if (comfortSection != null) {
                        comfortMissingId = R.id.text_default;
                        // text_default, text_large, text_small, theme_light, theme_night and
                        // theme_system are only checked for presence. They must exist in the
                        // layout but are not passed to ProfileComfortSectionBinding.
                        if ((Button) ViewBindings.findChildViewById(downloadsSection, R.id.text_default) != null) {
                            comfortMissingId = R.id.text_group;
                            MaterialButtonToggleGroup textGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(downloadsSection, R.id.text_group);
                            if (textGroup != null) {
                                comfortMissingId = R.id.text_large;
                                if ((Button) ViewBindings.findChildViewById(downloadsSection, R.id.text_large) != null) {
                                    comfortMissingId = R.id.text_small;
                                    if ((Button) ViewBindings.findChildViewById(downloadsSection, R.id.text_small) != null) {
                                        // Any failure from here down leaves the nested ifs and
                                        // lands at the throw after the comfort block. For example,
                                        // a missing theme_group leaves comfortMissingId at
                                        // theme_group, and the message resolves it through
                                        // downloadsSection.
                                        comfortMissingId = R.id.theme_group;
                                        MaterialButtonToggleGroup themeGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(downloadsSection, R.id.theme_group);
                                        if (themeGroup != null) {
                                            comfortMissingId = R.id.theme_light;
                                            if ((Button) ViewBindings.findChildViewById(downloadsSection, R.id.theme_light) != null) {
                                                comfortMissingId = R.id.theme_night;
                                                if ((Button) ViewBindings.findChildViewById(downloadsSection, R.id.theme_night) != null) {
                                                    comfortMissingId = R.id.theme_system;
                                                    if ((Button) ViewBindings.findChildViewById(downloadsSection, R.id.theme_system) != null) {
                                                        // The comfort binding keeps only the section, the
                                                        // breaks switch and the two toggle groups. The casts
                                                        // require comfort_section to be a LinearLayout.
                                                        ProfileComfortSectionBinding comfortViews = new ProfileComfortSectionBinding((LinearLayout) downloadsSection, comfortSection, textGroup, themeGroup);
                                                        // scoresSection holds the content NestedScrollView.
                                                        // From this lookup through drawer_nav and header, a
                                                        // null falls out to the throw that resolves
                                                        // missingId through the root view.
                                                        missingId = R.id.content;
                                                        NestedScrollView scoresSection = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.content);
                                                        if (scoresSection != null) {
                                                            // sectionsSection holds courses_section. Its binding
                                                            // is named bookmarksSection below.
                                                            missingId = R.id.courses_section;
                                                            View sectionsSection = ViewBindings.findChildViewById(view, R.id.courses_section);
                                                            if (sectionsSection != null) {
                                                                // courses_section is bound through
                                                                // SectionCardBinding.bind, and none of its child IDs are
                                                                // checked in this method.
                                                                SectionCardBinding bookmarksSection = SectionCardBinding.bind(sectionsSection);
                                                                // The inflated root is cast to DrawerLayout, so the
                                                                // layout's root must be one. It is passed twice to
                                                                // FragmentProfileBinding, once as the root and once as the
                                                                // drawer.
                                                                DrawerLayout drawerLayout = (DrawerLayout) view;
                                                                // coursesSection holds the drawer_nav
                                                                // NavigationView, looked up after the root has been
                                                                // cast to DrawerLayout.
                                                                missingId = R.id.drawer_nav;
                                                                NavigationView coursesSection = (NavigationView) ViewBindings.findChildViewById(view, R.id.drawer_nav);
                                                                if (coursesSection != null) {
                                                                    // homeSection holds the header section. Its children
                                                                    // use headerMissingId, and a failure among them
                                                                    // lands at the throw that resolves through
                                                                    // homeSection.
                                                                    missingId = R.id.header;
                                                                    View homeSection = ViewBindings.findChildViewById(view, R.id.header);
                                                                    if (homeSection != null) {
                                                                        // page holds avatar_initials. The header children
                                                                        // are checked in the order avatar_initials,
                                                                        // menu_button, student_location, student_name,
                                                                        // student_phone.
                                                                        int headerMissingId = R.id.avatar_initials;
                                                                        TextView page = (TextView) ViewBindings.findChildViewById(homeSection, R.id.avatar_initials);
                                                                        if (page != null) {
                                                                            headerMissingId = R.id.menu_button;
                                                                            ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(homeSection, R.id.menu_button);
                                                                            if (menuButton != null) {
                                                                                headerMissingId = R.id.student_location;
                                                                                TextView studentLocation = (TextView) ViewBindings.findChildViewById(homeSection, R.id.student_location);
                                                                                if (studentLocation != null) {
                                                                                    headerMissingId = R.id.student_name;
                                                                                    TextView header = (TextView) ViewBindings.findChildViewById(homeSection, R.id.student_name);
                                                                                    if (header != null) {
                                                                                        headerMissingId = R.id.student_phone;
                                                                                        TextView studentPhone = (TextView) ViewBindings.findChildViewById(homeSection, R.id.student_phone);
                                                                                        if (studentPhone != null) {
                                                                                            // header holds student_name, and the constructor
                                                                                            // takes the section as a LinearLayout followed by
                                                                                            // the five child views in the checked order.
                                                                                            ProfileHeaderBinding headerViews = new ProfileHeaderBinding((LinearLayout) homeSection, page, menuButton, studentLocation, header, studentPhone);
                                                                                            missingId = R.id.logout_button;
                                                                                            // logout_button sits directly under the root, not
                                                                                            // inside a section, so a missing one is reported
                                                                                            // through missingId.
                                                                                            MaterialButton logoutButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.logout_button);
                                                                                            if (logoutButton != null) {
                                                                                                // sectionsBar holds progress_section. If it is null,
                                                                                                // control falls to the throw that resolves missingId
                                                                                                // through the root view, naming progress_section.
                                                                                                missingId = R.id.progress_section;
                                                                                                View sectionsBar = ViewBindings.findChildViewById(view, R.id.progress_section);
                                                                                                if (sectionsBar != null) {
                                                                                                    // Children of the progress section use
                                                                                                    // progressMissingId. A null course_filter,
                                                                                                    // course_progress_items, graph_card, overall_card,
                                                                                                    // progress_content or progress_empty falls to the
                                                                                                    // throw that resolves through sectionsBar.
                                                                                                    int progressMissingId = R.id.course_filter;
                                                                                                    ChipGroup courseFilter = (ChipGroup) ViewBindings.findChildViewById(sectionsBar, R.id.course_filter);
                                                                                                    if (courseFilter != null) {
                                                                                                        progressMissingId = R.id.course_progress_items;
                                                                                                        LinearLayout courseProgressItems = (LinearLayout) ViewBindings.findChildViewById(sectionsBar, R.id.course_progress_items);
                                                                                                        if (courseProgressItems != null) {
                                                                                                            progressMissingId = R.id.graph_card;
                                                                                                            // graph_card is a nested section. A missing
                                                                                                            // graph_card itself is reported through
                                                                                                            // progressMissingId, but a missing child inside it
                                                                                                            // is thrown on the spot through graphMissingId.
                                                                                                            View graphCard = ViewBindings.findChildViewById(sectionsBar, R.id.graph_card);
                                                                                                            if (graphCard != null) {
                                                                                                                // Graph card children are checked in the order
                                                                                                                // graph_total, learning_chart, selection_bar,
                                                                                                                // selection_summary. bookmarksRow below holds
                                                                                                                // selection_summary.
                                                                                                                int graphMissingId = R.id.graph_total;
                                                                                                                TextView graphTotal = (TextView) ViewBindings.findChildViewById(graphCard, R.id.graph_total);
                                                                                                                if (graphTotal == null) {
                                                                                                                    Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(graphCard.getResources().getResourceName(graphMissingId)));
                                                                                                                    return null;
                                                                                                                }
                                                                                                                graphMissingId = R.id.learning_chart;
                                                                                                                LearningChartView learningChart = (LearningChartView) ViewBindings.findChildViewById(graphCard, R.id.learning_chart);
                                                                                                                if (learningChart == null) {
                                                                                                                    Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(graphCard.getResources().getResourceName(graphMissingId)));
                                                                                                                    return null;
                                                                                                                }
                                                                                                                graphMissingId = R.id.selection_bar;
                                                                                                                LinearProgressIndicator selectionBar = (LinearProgressIndicator) ViewBindings.findChildViewById(graphCard, R.id.selection_bar);
                                                                                                                if (selectionBar == null) {
                                                                                                                    Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(graphCard.getResources().getResourceName(graphMissingId)));
                                                                                                                    return null;
                                                                                                                }
                                                                                                                graphMissingId = R.id.selection_summary;
                                                                                                                TextView bookmarksRow = (TextView) ViewBindings.findChildViewById(graphCard, R.id.selection_summary);
                                                                                                                if (bookmarksRow == null) {
                                                                                                                    Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(graphCard.getResources().getResourceName(graphMissingId)));
                                                                                                                    return null;
                                                                                                                }
                                                                                                                // graph_card is cast to MaterialCardView. This
                                                                                                                // GraphCardBinding constructor takes the total, chart,
                                                                                                                // bar and summary.
                                                                                                                GraphCardBinding loginButton = new GraphCardBinding((MaterialCardView) graphCard, graphTotal, learningChart, selectionBar, bookmarksRow);
                                                                                                                // loginButton holds the GraphCardBinding.
                                                                                                                // sectionHeader below holds overall_card, looked up
                                                                                                                // under the progress section and not under the graph
                                                                                                                // card.
                                                                                                                progressMissingId = R.id.overall_card;
                                                                                                                View sectionHeader = ViewBindings.findChildViewById(sectionsBar, R.id.overall_card);
                                                                                                                if (sectionHeader != null) {
                                                                                                                    // Overall card children are thrown inline like the
                                                                                                                    // graph card's, in the order overall_bar,
                                                                                                                    // overall_courses, overall_percent. setQuery holds
                                                                                                                    // overall_percent.
                                                                                                                    int overallMissingId = R.id.overall_bar;
                                                                                                                    LinearProgressIndicator overallBar = (LinearProgressIndicator) ViewBindings.findChildViewById(sectionHeader, R.id.overall_bar);
                                                                                                                    if (overallBar == null) {
                                                                                                                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(sectionHeader.getResources().getResourceName(overallMissingId)));
                                                                                                                        return null;
                                                                                                                    }
                                                                                                                    overallMissingId = R.id.overall_courses;
                                                                                                                    TextView overallCourses = (TextView) ViewBindings.findChildViewById(sectionHeader, R.id.overall_courses);
                                                                                                                    if (overallCourses == null) {
                                                                                                                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(sectionHeader.getResources().getResourceName(overallMissingId)));
                                                                                                                        return null;
                                                                                                                    }
                                                                                                                    overallMissingId = R.id.overall_percent;
                                                                                                                    TextView setQuery = (TextView) ViewBindings.findChildViewById(sectionHeader, R.id.overall_percent);
                                                                                                                    if (setQuery == null) {
                                                                                                                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(sectionHeader.getResources().getResourceName(overallMissingId)));
                                                                                                                        return null;
                                                                                                                    }
                                                                                                                    // rowSubTitle holds the OverallCardBinding, built
                                                                                                                    // with overall_card cast to MaterialCardView.
                                                                                                                    OverallCardBinding rowSubTitle = new OverallCardBinding((MaterialCardView) sectionHeader, overallBar, overallCourses, setQuery);
                                                                                                                    // setImage holds progress_content and downloadsEmpty
                                                                                                                    // holds progress_empty. These are the last two
                                                                                                                    // progress children checked before the progress
                                                                                                                    // binding is built.
                                                                                                                    progressMissingId = R.id.progress_content;
                                                                                                                    LinearLayout setImage = (LinearLayout) ViewBindings.findChildViewById(sectionsBar, R.id.progress_content);
                                                                                                                    if (setImage != null) {
                                                                                                                        progressMissingId = R.id.progress_empty;
                                                                                                                        TextView downloadsEmpty = (TextView) ViewBindings.findChildViewById(sectionsBar, R.id.progress_empty);
                                                                                                                        if (downloadsEmpty != null) {
                                                                                                                            // ProfileProgressSectionBinding gathers the progress section, both card
                                                                                                                            // bindings, and the content and empty views.
                                                                                                                            ProfileProgressSectionBinding progressViews = new ProfileProgressSectionBinding((LinearLayout) sectionsBar, courseFilter, courseProgressItems, loginButton, rowSubTitle, setImage, downloadsEmpty);
                                                                                                                            // scores_section and state_view are the last
                                                                                                                            // root-level lookups. Their failures use the throw
                                                                                                                            // just after this block, which resolves missingId
                                                                                                                            // through the root view.
                                                                                                                            missingId = R.id.scores_section;
                                                                                                                            View scoresView = ViewBindings.findChildViewById(view, R.id.scores_section);
                                                                                                                            if (scoresView != null) {
                                                                                                                                // scores_section is bound with SectionCardBinding.bind
                                                                                                                                // and state_view with StateViewBinding.bind; neither has its
                                                                                                                                // children checked here.
                                                                                                                                SectionCardBinding homeHeader = SectionCardBinding.bind(scoresView);
                                                                                                                                // The scores binding is kept in homeHeader, and the
                                                                                                                                // courses binding in bookmarksSection.
                                                                                                                                missingId = R.id.state_view;
                                                                                                                                View onSelected = ViewBindings.findChildViewById(view, R.id.state_view);
                                                                                                                                if (onSelected != null) {
                                                                                                                                    StateViewBinding stateViews = StateViewBinding.bind(onSelected);
                                                                                                                                    // Arguments follow the FragmentProfileBinding
                                                                                                                                    // constructor order: root, account, badges, comfort,
                                                                                                                                    // content scroll view, courses binding, drawer,
                                                                                                                                    // navigation view, header, logout button, progress,
                                                                                                                                    // scores binding, state view. bookmarksSection and
                                                                                                                                    // homeHeader are both SectionCardBinding, so
                                                                                                                                    // swapping them would still compile but would bind
                                                                                                                                    // the wrong section.
                                                                                                                                    return new FragmentProfileBinding(drawerLayout, binder, badgesViews, comfortViews, scoresSection, bookmarksSection, drawerLayout, coursesSection, headerViews, logoutButton, progressViews, homeHeader, stateViews);
                                                                                                                                }
                                                                                                                            }
                                                                                                                            // Reached when scores_section or state_view is
                                                                                                                            // missing; missingId holds whichever was searched last.
                                                                                                                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                                                                                                                            return null;
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                    // Reached when progress_section is present but one
                                                                                                    // of its direct children checked through
                                                                                                    // progressMissingId is null. For example, a missing
                                                                                                    // overall_card leaves progressMissingId at
                                                                                                    // overall_card.
                                                                                                    Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(sectionsBar.getResources().getResourceName(progressMissingId)));
                                                                                                    return null;
                                                                                                }
                                                                                            }
                                                                                            // Reached when logout_button or progress_section is
                                                                                            // null. missingId names whichever of the two was
                                                                                            // searched last.
                                                                                            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                                                                                            return null;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Reached when a header child is null.
                                                                        // headerMissingId names the first one missing,
                                                                        // resolved through the header section's resources.
                                                                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(homeSection.getResources().getResourceName(headerMissingId)));
                                                                        return null;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Reached when content, courses_section, drawer_nav
                                                        // or header is null. All four set missingId just
                                                        // before their lookup, so the message names the one
                                                        // that failed.
                                                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                                                        return null;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when breaks_switch was found but a later comfort child was
                        // missing. comfortMissingId names that child.
                        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(downloadsSection.getResources().getResourceName(comfortMissingId)));
                        return null;
                    }
                    // Reached only when breaks_switch itself is null, so comfortMissingId still
                    // holds its ID.
                    Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(downloadsSection.getResources().getResourceName(comfortMissingId)));
                    return null;
                }
            }
        }
        // Reached when account_section, badges_section or comfort_section is null, since each
        // skipped block falls straight to this line. missingId names whichever of them was
        // searched last.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
