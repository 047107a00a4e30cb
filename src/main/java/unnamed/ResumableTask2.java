package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableTask2 extends ContinuationImpl {
  public int state;
  public String tag;
  public Object result;
  public final SyncRepository delegate;

  public ResumableTask2(SyncRepository repository, ContinuationImpl continuation) {
    super(continuation);
    delegate = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Mark the call as resumed before re-entering the suspending method.
    state |= Integer.MIN_VALUE;
    return delegate.linkPhoneNumber(null, this);
  }
}
