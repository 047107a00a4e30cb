package unnamed;

import com.google.common.collect.ImmutableMap;

public final class ViewModelGraph implements ViewModelFactoryEntry, ViewModelMapEntry, ViewModelKeysEntry,
    ViewModelStoreEntry, ScopeEntry, ComponentEntry, InjectorEntry, ProviderEntry, AssistedEntry {
  /**
   * Points back at this same instance.
   */
  public final ViewModelGraph viewModelC = this;

  public final ServiceLocator appModule;

  public final RetainedComponent provider;

  public ViewModelGraph(ServiceLocator applicationContextModule, RetainedComponent viewModelActivityRetainedC) {
    this.appModule = applicationContextModule;
    this.provider = viewModelActivityRetainedC;
  }

  /**
   * Builds a holder from a map of 27 string keys, each mapped to true, plus the app module and the
   * retained component.
   */
  public final CryptoInfoHolder buildViewModelFactory() {
    // 27 is the expected size and equals the number of keys put below. Keep it in step when keys
    // are added or removed.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(27);

    int viewModelClassKey1 = PlaylistPage.keyMarker;
    Boolean trueValue = true;
    builder.put("e2", trueValue);
    int viewModelClassKey2 = ClassKeys.keyMarker;
    builder.put("zb", trueValue);
    int viewModelClassKey3 = ArgChecks.keyMarker;
    builder.put("hy", trueValue);
    int viewModelClassKey4 = Awaiter.keyMarker;
    builder.put("l10", trueValue);
    int viewModelClassKey5 = FlowFactory.keyMarker;
    builder.put("wh0", trueValue);
    int viewModelClassKey6 = ArgChecks.keyMarker;
    builder.put("sr0", trueValue);
    int viewModelClassKey7 = Awaiter.keyMarker;
    builder.put("rs0", trueValue);
    int viewModelClassKey8 = KeyConstants.keyMarker;
    builder.put("b41", trueValue);
    int viewModelClassKey9 = SharedConstants.keyMarker;
    builder.put("c51", trueValue);
    int viewModelClassKey10 = SharedConstants.keyMarker;
    builder.put("lf1", trueValue);
    int viewModelClassKey11 = PlaylistPage.keyMarker;
    builder.put("tf1", trueValue);
    int viewModelClassKey12 = ObjectChecks.keyMarker;
    builder.put("mk1", trueValue);
    builder.put("ew1", trueValue);
    builder.put("f12", trueValue);
    builder.put("n42", trueValue);
    // This key is a fully qualified class name, while the others are short strings. All map to the
    // same true value.
    builder.put("com.quabenia.educationlibrary.presentation.payment.PaymentViewModel",
                trueValue);
    builder.put("n72", trueValue);
    builder.put("a82", trueValue);
    builder.put("i92", trueValue);
    builder.put("id2", trueValue);
    builder.put("vd2", trueValue);
    builder.put("cx2", trueValue);
    builder.put("e03", trueValue);
    builder.put("y53", trueValue);
    builder.put("wa3", trueValue);
    builder.put("tg3", trueValue);
    builder.put("vh3", trueValue);

    // The map is finished here, and no keys are added after this point.
    ImmutableMap immutable = builder.buildOrThrow();

    KeyMapWrapper hiltViewModelFactory = new KeyMapWrapper(immutable, (byte) 1);

    Object replacementValue = CryptoInfoHolder.DEFAULT;

    RetainedComponent paramProvider = this.provider;
    ServiceLocator paramAppModule = this.appModule;
    // The app module and retained component go into an inner holder. That holder is then paired
    // with the wrapped key map in the returned holder.
    CryptoInfoHolder factoryHolder = new CryptoInfoHolder(paramAppModule, paramProvider, (byte) 20);
    CryptoInfoHolder finalHolder = new CryptoInfoHolder(hiltViewModelFactory, factoryHolder, (byte) 28);

    return finalHolder;
  }
}
