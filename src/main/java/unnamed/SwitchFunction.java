package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;

public final class SwitchFunction 
	implements Function1 {
	
    public final byte kind;
    public final Object target;

    public SwitchFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        // Kinds 0 to 2 cancel the target Call and return Unit. Others read the argument as a
        // MediaType and return a flag. VIDEO checks the video flag, and any other type checks the
        // PDF flag.
        switch (kind) {
			case 1 : {
				Call call = (Call) target;
				call.cancel();
				return unit;
			}
			case 2 : {
				Call call = (Call) target;
				call.cancel();
				return unit;
			}
			case 0 : {
				Call call = (Call) target;
				call.cancel();
				return unit;
			}
			default : {
				MediaType type = (MediaType) object;
				return ((FeatureFlags) target).isEnabled(type == MediaType.VIDEO ? "DOWNLOADS_VIDEO" : "DOWNLOADS_PDF");
			}
		}
    }
}
