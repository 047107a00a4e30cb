package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.quabenia.educationlibrary.presentation.support.ContactUsFragment;

/**
 * The contact form's category list: the chosen row's index becomes the fragment's
 * selectedCategory (an index into R.array.contact_categories).
 */
public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final ContactUsFragment fragment;
    public final byte kind;

    public CategoryItemClickListener(ContactUsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedCategory = position;
    }
}
