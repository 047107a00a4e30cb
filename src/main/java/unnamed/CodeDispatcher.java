/*
 * A Runnable that calls dispatch on its target; run does not read the stored byte code.
 */
package unnamed;

public final class CodeDispatcher implements Runnable {
  public CodeDispatcher(Dispatchable target, byte code) {
    this.code = code;
    this.target = target;
  }

  @Override
  public final void run() {
    this.target.dispatch();
  }

  public final byte code;

  public final Dispatchable target;
}
