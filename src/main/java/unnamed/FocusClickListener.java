package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.quabenia.educationlibrary.presentation.focus.FocusFragment;

/**
 * The focus screen's buttons: 0 the toolbar's back arrow, 1 the primary button (start, pause or
 * resume by phase), 2 the secondary button (end), 3 the "done" card's button.
 */
public final class FocusClickListener implements View.OnClickListener {
    public final FocusFragment fragment;
    public final byte kind;

    public FocusClickListener(FocusFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.warnAndNavigateBack();
                return;
            case 1: {
                FocusViewModel viewModel = fragment.getViewModel();
                FocusPhase phase = viewModel.uiState.getValue().phase;
                if (phase == FocusPhase.RUNNING) {
                    viewModel.pause();
                } else if (phase == FocusPhase.PAUSED) {
                    viewModel.resume();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The session starts from the permission callback, whatever the answer: the
                    // timer runs either way, only its notification needs the permission.
                    fragment.resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    viewModel.start();
                }
                return;
            }
            case 2:
                fragment.getViewModel().finish();
                return;
            default:
                fragment.getViewModel().dismissDone();
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
        }
    }
}
