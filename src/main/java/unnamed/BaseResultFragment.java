package unnamed;

import com.quabenia.educationlibrary.databinding.FragmentAssessmentResultBinding;

/**
 * Base of the assessment result screen: a BaseFragment over the result layout's binding.
 */
public abstract class BaseResultFragment extends BaseFragment<FragmentAssessmentResultBinding> {
    public BaseResultFragment() {
        super(FragmentAssessmentResultBinding::inflate);
    }
}
