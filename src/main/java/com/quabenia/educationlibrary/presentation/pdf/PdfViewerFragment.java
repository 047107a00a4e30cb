/*
 * Shows a PDF as a vertical RecyclerView of pages in a Hilt-managed fragment, with a toolbar menu
 * and a colour theme. The constructor sets up a lazy PdfViewModel whose store, extras and factory
 * share one lazily resolved owner. onAttach wraps the context for Hilt and builds the component
 * once. onViewCreated fills the toolbar and resolves the saved theme; AUTO becomes NIGHT or NORMAL
 * from the system night mode. That resolved theme is kept in a shared holder that both the menu
 * listener and the state binder receive. applyTheme recolours the list and refreshes the page
 * adapter's filter.
 */
package com.quabenia.educationlibrary.presentation.pdf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.ViewerPreferences;
import unnamed.ViewerTheme;
import unnamed.ScreenStateBinder;
import com.quabenia.educationlibrary.databinding.FragmentPdfViewerBinding;
import unnamed.PdfViewerBindingInflater;
import unnamed.FragmentProvider;
import unnamed.FragmentComponent;
import unnamed.StoreProducer;
import unnamed.PdfMenuListener;
import unnamed.FactoryProducer;
import unnamed.PdfViewModel;
import unnamed.ClickHandler;
import unnamed.ThemePalette;
import unnamed.ThemeColors;
import unnamed.NavHost;
import unnamed.BaseFragment;
import unnamed.PdfPageAdapter;

public final class PdfViewerFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Created once by initializeComponentContext and returned by getContext from then on.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set at the same moment componentContext is created, so whenever it is true componentContext
     * is already non-null.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModelLazy;

    public PdfViewerFragment() {
        super(PdfViewerBindingInflater.INSTANCE);
        FragmentProvider fragmentProvider = new FragmentProvider(this, (byte) 25);
        FragmentProvider ownerProvider = new FragmentProvider(fragmentProvider, (byte) 26);
        // One Lazy owner is shared by all three producers, so it is resolved only once; NONE skips
        // synchronisation.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProvider);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PdfViewModel.class);
        StoreProducer storeProducer = new StoreProducer(owner, (byte) 26);
        StoreProducer extrasProducer = new StoreProducer(owner, (byte) 27);
        FactoryProducer factoryProducer = new FactoryProducer(this, owner, (byte) 12);
        // Arguments are the class, store producer, factory producer and extras producer, in
        // ViewModelLazy's order.
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach (no context yet) or on re-attach to the same activity;
        // attaching to a different activity throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag makes component creation run once, whichever onAttach overload runs
        // first.
        if (!injected) {
            injected = true;
            // Hilt injection point
            ((FragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Hilt injection point
            ((FragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the Hilt context wrapper instead of the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Toolbar
        ((FragmentPdfViewerBinding) requireBinding()).toolbar.setTitle(((PdfViewModel) viewModelLazy.getValue()).title);
        ((FragmentPdfViewerBinding) requireBinding()).toolbar.setNavigationOnClickListener(new ClickHandler(this, (byte) 9));

        // RecyclerView
        ((FragmentPdfViewerBinding) requireBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((FragmentPdfViewerBinding) requireBinding()).getRoot().setKeepScreenOn(true);

        ViewerPreferences prefs = new ViewerPreferences(requireContext());
        // One mutable holder passed to both the menu listener and the state binder, so a theme
        // change made through one is seen by the other.
        Ref.ObjectRef pendingTheme = new Ref.ObjectRef();
        Context context = requireContext();

        // Saved theme, falling back to AUTO when missing or unknown
        String savedMode = prefs.preferences.getString("pdf_mode", null);
        ViewerTheme theme = null;
        if (savedMode != null) {
            // The match is exact and case-sensitive against enum names: a stored "night" matches
            // nothing and falls back to AUTO.
            for (ViewerTheme candidate : ViewerTheme.values()) {
                if (Intrinsics.areEqual(candidate.name(), savedMode)) {
                    theme = candidate;
                    break;
                }
            }
        }
        if (theme == null) {
            theme = ViewerTheme.AUTO;
        }
        switch (theme) {
            case AUTO:
                // AUTO follows the system night mode
                if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    theme = ViewerTheme.NIGHT;
                    break;
                }
                theme = ViewerTheme.NORMAL;
                break;
            default:
                break;
        }
        pendingTheme.element = theme;

        // menu
        ((FragmentPdfViewerBinding) requireBinding()).toolbar.inflateMenu(com.quabenia.educationlibrary.R.menu.pdf_menu);
        ((FragmentPdfViewerBinding) requireBinding()).toolbar.setOnMenuItemClickListener(new PdfMenuListener(pendingTheme, prefs, this));

        // ── Observe state ──────────────────────────────────────────────────────
        NavHost.observeView(this, ((PdfViewModel) viewModelLazy.getValue()).state, new ScreenStateBinder((byte) 4, null, this, pendingTheme));
    }

    public final void applyTheme(ViewerTheme theme) {
        // The palette supplies both the list background colour and the per-page filter.
        ThemePalette palette = ThemeColors.paletteFor(theme);
        ((FragmentPdfViewerBinding) requireBinding()).recyclerView.setBackgroundColor(palette.backgroundColor);

        RecyclerView.Adapter<?> currentAdapter = ((FragmentPdfViewerBinding) requireBinding()).recyclerView.getAdapter();
        // Until a PdfPageAdapter is set, only the background changes. Once one is set, every bound
        // page is rebound with the new filter; for 12 pages that is notifyItemRangeChanged(0, 12).
        PdfPageAdapter adapter = currentAdapter instanceof PdfPageAdapter ? (PdfPageAdapter) currentAdapter : null;
        if (adapter != null) {
            adapter.pageFilter = palette.pageFilter;
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the lock is taken only until the manager
        // exists.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Runs only once; later calls keep the first wrapper, even when called from getContext or
        // a second onAttach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment is detached. When the fix is disabled it instead returns
        // the wrapper kept from the earlier attach, which always exists because the flag is set
        // only together with it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

}
