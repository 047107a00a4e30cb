package unnamed;

import java.io.Serializable;

/**
 * Callback receiving an int code with Serializable data, plus a done signal.
 */
public interface ResultCallback2 {
	
    public void onResult(int code, Serializable data);

    public void onDone();
}
