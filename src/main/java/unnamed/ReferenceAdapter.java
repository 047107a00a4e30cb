/*
 * Turns a row action into a call on the CourseProgressViewModel held as the bound receiver,
 * picking the handler by code.
 */
package unnamed;

import com.quabenia.educationlibrary.presentation.course.CourseRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to a CourseProgressViewModel row action: code 1 onContentClicked, any other
 * code onDownload.
 */
public final class ReferenceAdapter extends FunctionReferenceImpl implements Function1 {
    public final byte code;

    public ReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte code) {
        super(arity, receiver, owner, name, signature, flags);
        this.code = code;
    }

    @Override
    public final Object invoke(Object row) {
        CourseProgressViewModel viewModel = (CourseProgressViewModel) this.receiver;
        // Code 1 goes to onContentClicked and every other code goes to onDownload; both cast the
        // row to CourseRow.Content, so any other row type throws ClassCastException.
        if (code == 1) {
            viewModel.onContentClicked((CourseRow.Content) row);
        } else {
            viewModel.onDownload((CourseRow.Content) row);
        }
        return Unit.INSTANCE;
    }
}
