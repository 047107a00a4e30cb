package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LinkPhoneNumberContinuation extends ContinuationImpl {
  public int state;
  public String tag;
  public Object result;
  public final SyncRepository delegate;

  public LinkPhoneNumberContinuation(SyncRepository repository, ContinuationImpl continuation) {
    super(continuation);
    delegate = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Mark the call as resumed before re-entering the suspending method.
    state |= Integer.MIN_VALUE;
    try {
      return delegate.linkPhoneNumber(null, this);
    } catch (ApiException e) {
      // linkPhoneNumber declares ApiException (the resume method once declared it too); it goes on
      // to the caller unchanged.
      throw rethrow(e);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
