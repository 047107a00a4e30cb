package unnamed;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import com.quabenia.educationlibrary.R;

import kotlin.Pair;

/**
 * Opens Contact us from the blocked screen; the support token (may be null) lets the ticket name
 * the blocked account without a session.
 */
public final class SupportClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final String supportToken;
    public final byte kind;

    public SupportClickListener(Fragment fragment, String supportToken, byte kind) {
        this.fragment = fragment;
        this.supportToken = supportToken;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        NavHost.of(fragment).navigate(R.id.contactUsFragment, BundleKt.bundleOf(new Pair[]{new Pair("supportToken", supportToken)}), null);
    }
}
