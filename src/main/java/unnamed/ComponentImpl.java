/*
 * Holds the singleton, retained and activity components plus the fragment it was created for, and
 * implements every fragment injector and entry point type, so each fragment's cast to its own
 * injector type succeeds on this one class. Its only logic is the view-model factory, which it
 * forwards to the activity component, so fragment view models come from the same factory source as
 * the activity's.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component of one fragment. It stands behind the injector type each fragment casts its
 * component to, and hands out the singleton bindings and the activity's view-model factory.
 */
public final class ComponentImpl implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        FocusGeneratedInjector, BlockedEntryPoint, VerifyCodeFragmentComponent, SignupFragmentComponent, LoginEntryPoint,
        ForgotPasswordEntryPoint, OtpEntryPoint, PhoneEntryPoint, MyCoursesEntryPoint, FragmentEntryPoint,
        EditProfileEntryPoint, TransactionsEntryPoint, ProfileFragmentInjector, PlanFragmentInjector, NotificationsEntryPoint,
        HomeGeneratedInjector, ContactUsInjector, LeagueEntryPoint, CourseDetailFragmentComponent, FragmentComponent {
    /**
     * The application-wide component whose providers the fragments read their bindings from.
     */
    public final ServiceLocator singleton;
    public final RetainedComponent retained;
    public final ViewModelGraph activityComponent;
    public final Fragment fragment;

    public ComponentImpl(ServiceLocator singleton, RetainedComponent retained, ViewModelGraph activityComponent, Fragment fragment) {
        this.singleton = singleton;
        this.retained = retained;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pure delegation; each call asks the activity component again.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
