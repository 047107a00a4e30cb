package unnamed;

public final class CodeDispatcher implements Runnable {
  public CodeDispatcher(Dispatchable call, byte code) {
    this.code = code;
    this.target = call;
  }

  @Override
  public final void run() {
    byte mode = this.code;
    Dispatchable call = this.target;
    if (mode != 0) {
      call.dispatch();
    } else {
      call.dispatch();
    }
  }

  public final byte code;

  public final Dispatchable target;
}
