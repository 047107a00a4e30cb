package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * Base of the app's screens: inflates the screen's view binding with the inflater function the
 * screen passes, and drops the binding when the view is destroyed.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public final Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate;
    public VB binding;

    public BaseFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate) {
        this.inflate = inflate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflate.invoke(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** The binding of the current view; null before onCreateView and after onDestroyView. */
    public final VB getBinding() {
        return binding;
    }

    /** The binding of the current view; fails outside the view's lifetime. */
    public final VB requireBinding() {
        VB current = binding;
        if (current == null) {
            throw new IllegalStateException("Binding is only valid between onCreateView and onDestroyView");
        }
        return current;
    }
}
