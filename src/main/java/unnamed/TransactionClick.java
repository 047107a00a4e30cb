package unnamed;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.profile.transactions.TransactionsFragment;

import kotlin.Pair;

/**
 * A tap on a row of the payment history: opens the course that was paid for. A removed course
 * (no title) has nothing to open.
 */
public final class TransactionClick implements View.OnClickListener {
    public final TransactionsFragment fragment;
    public final PaymentTransaction transaction;
    public final byte code;

    public TransactionClick(TransactionsFragment fragment, PaymentTransaction transaction, byte code) {
        this.fragment = fragment;
        this.transaction = transaction;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (transaction.courseTitle == null) {
            return;
        }
        NavHostFragment.findNavController(fragment).navigate(R.id.courseDetailFragment,
                BundleKt.bundleOf(new Pair("courseId", transaction.courseId)), null);
    }
}
