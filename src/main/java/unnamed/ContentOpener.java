package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Opens the items of the course detail screen from [fragment] (ResultHandler case 1 reads it to
 * start the player, navigate to the PDF viewer or show the test language dialog).
 */
public final class ContentOpener {
    public final Fragment fragment;

    public ContentOpener(Fragment fragment) {
        this.fragment = fragment;
    }
}
