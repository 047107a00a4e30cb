package unnamed;

import com.quabenia.educationlibrary.presentation.main.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * What MainActivity's start-up task (CoroutineBlock) works on: the activity and the condition
 * under which the task runs. The kind is the TaskDispatcher kind of that condition.
 */
public final class StartupTaskHolder {
    public final MainActivity activity;
    public final Function0<?> condition;
    public final byte kind;

    public StartupTaskHolder(MainActivity activity, Function0<?> condition, byte kind) {
        this.activity = activity;
        this.condition = condition;
        this.kind = kind;
    }
}
