/*
 * Application-wide dependency container: the constructor creates one provider for every index from
 * 0 to 79, each bound back to this locator, using ScopedProviders.create, a bare ServiceProvider
 * or a DoubleCheck-wrapped ServiceProvider. Two DelegateFactory holders are created empty partway
 * through and filled with providers 5 and 4 later, so the creation order inside the constructor
 * must be kept. After construction, newSession builds a DocumentRepository from provider2's
 * ApiService. The two builder methods produce child components (RetainedComponent and
 * ServiceComponentImpl) that keep a reference to this locator.
 */
package unnamed;

import android.app.Service;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceLocator implements AppComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint
{

    /**
     * Always this same object, assigned first in the constructor.
     */
    public final ServiceLocator self;
    /**
     * Stored as given; the constructor does not read it.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Provider fields are named by their index; ScopedProviders.create and ServiceProvider both
     * take this locator and that index.
     */
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider7;
    public final Provider provider11;
    /**
     * Forwarding provider whose real target is set later in the constructor; calling get() on it
     * before setDelegate throws IllegalStateException.
     */
    public final DelegateFactory firstHolder;
    /**
     * Receives provider5, while firstHolder receives provider4; secondHolder is filled first.
     */
    public final DelegateFactory secondHolder;
    public final Provider provider13;
    public final Provider provider12;
    public final Provider provider6;
    public final Provider provider14;
    public final Provider provider16;
    public final Provider provider15;
    public final Provider provider18;
    public final Provider provider19;
    public final Provider provider20;
    public final Provider provider21;
    public final Provider provider17;
    public final Provider provider3;
    public final Provider provider23;
    public final Provider provider25;
    public final Provider provider24;
    /**
     * Not wrapped, so every get() call goes straight to this ServiceProvider with index 22.
     */
    public final ServiceProvider factory22;
    public final Provider provider2;
    public final Provider provider28;
    public final Provider provider31;
    public final Provider provider30;
    public final ServiceProvider factory32;
    public final Provider provider29;
    public final Provider provider34;
    public final ServiceProvider factory35;
    public final Provider provider33;
    public final ServiceProvider factory37;
    public final Provider provider36;
    public final ServiceProvider factory27;
    public final Provider provider26;
    public final Provider provider1;
    public final Provider provider40;
    public final ServiceProvider factory39;
    public final ServiceProvider factory41;
    public final Provider provider38;
    public final Provider provider0;
    public final Provider provider43;
    public final ServiceProvider factory44;
    public final Provider provider42;
    public final Provider provider46;
    public final Provider provider45;
    public final Provider provider48;
    public final Provider provider47;
    public final Provider provider49;
    public final Provider provider51;
    public final Provider provider50;
    public final Provider provider52;
    public final ServiceProvider factory54;
    /**
     * DoubleCheck caches the first result, so every later get() on this field returns that same
     * object.
     */
    public final Provider singleton56;
    public final ServiceProvider factory55;
    public final Provider provider53;
    public final Provider provider57;
    public final Provider provider58;
    public final Provider provider60;
    public final Provider provider59;
    public final Provider provider62;
    public final ServiceProvider factory63;
    public final Provider provider61;
    public final Provider provider65;
    public final Provider singleton67;
    public final ServiceProvider factory66;
    public final Provider provider64;
    public final Provider provider70;
    public final ServiceProvider factory69;
    public final ServiceProvider factory71;
    public final Provider provider68;
    public final Provider singleton73;
    public final Provider singleton72;
    public final Provider provider75;
    public final ServiceProvider factory76;
    public final Provider provider74;
    public final Provider provider78;
    public final ServiceProvider factory79;
    public final Provider provider77;

    /**
     * Assignment order here matters: the holders exist before providers 13, 12 and 6 are created
     * and are filled only after those, so any of them that takes a holder receives it before its
     * delegate is set.
     */
    public ServiceLocator(final ApplicationContextModule applicationContextModule) {
        this.self = this;
        this.applicationContextModule = applicationContextModule;
        this.provider8 = ScopedProviders.create(this, 8);
        this.provider9 = ScopedProviders.create(this, 9);
        this.provider10 = ScopedProviders.create(this, 10);
        this.provider7 = ScopedProviders.create(this, 7);
        this.provider11 = ScopedProviders.create(this, 11);
        // Created empty; the delegates are attached a few lines below.
        this.firstHolder = new DelegateFactory();
        this.secondHolder = new DelegateFactory();
        this.provider13 = ScopedProviders.create(this, 13);
        this.provider12 = ScopedProviders.create(this, 12);
        this.provider6 = ScopedProviders.create(this, 6);

        // Local copy of the field; setDelegate is the static DelegateFactory method, taking the
        // holder and the provider to forward to.
        final DelegateFactory holder = this.secondHolder;
        // provider4 and provider5 are kept only inside their holders, not in fields of their own.
        final Provider provider5 = ScopedProviders.create(this, 5);
        // A holder may be filled only once. A second fill makes DelegateFactory.setDelegate throw
        // IllegalStateException.
        DelegateFactory.setDelegate(holder, provider5);
        final DelegateFactory firstHolder = this.firstHolder;

        final Provider provider4 = ScopedProviders.create(this, 4);
        DelegateFactory.setDelegate(firstHolder, provider4);

        // Providers from this point on are created after both holders are filled.
        this.provider14 = ScopedProviders.create(this, 14);
        this.provider16 = ScopedProviders.create(this, 16);
        this.provider15 = ScopedProviders.create(this, 15);
        this.provider18 = ScopedProviders.create(this, 18);
        this.provider19 = ScopedProviders.create(this, 19);
        this.provider20 = ScopedProviders.create(this, 20);
        this.provider21 = ScopedProviders.create(this, 21);
        this.provider17 = ScopedProviders.create(this, 17);
        this.provider3 = ScopedProviders.create(this, 3);
        this.provider23 = ScopedProviders.create(this, 23);
        this.provider25 = ScopedProviders.create(this, 25);
        this.provider24 = ScopedProviders.create(this, 24);
        // Three kinds of binding are used. Plain IndexedProvider instances (for example 22) are
        // stored as they are. Indices 56, 67, 72 and 73 go through DoubleCheck.provider. Every
        // other index goes through ScopedProviders.create.
        this.factory22 = new ServiceProvider(this, 22);
        // provider2 is the ApiService source read by newSession.
        this.provider2 = ScopedProviders.create(this, 2);
        this.provider28 = ScopedProviders.create(this, 28);
        this.provider31 = ScopedProviders.create(this, 31);
        this.provider30 = ScopedProviders.create(this, 30);
        this.factory32 = new ServiceProvider(this, 32);
        this.provider29 = ScopedProviders.create(this, 29);
        this.provider34 = ScopedProviders.create(this, 34);
        this.factory35 = new ServiceProvider(this, 35);
        this.provider33 = ScopedProviders.create(this, 33);
        this.factory37 = new ServiceProvider(this, 37);
        this.provider36 = ScopedProviders.create(this, 36);
        this.factory27 = new ServiceProvider(this, 27);
        this.provider26 = ScopedProviders.create(this, 26);
        // provider1 and provider0 are created after most higher indices, so the numeric index does
        // not reflect creation order.
        this.provider1 = ScopedProviders.create(this, 1);
        this.provider40 = ScopedProviders.create(this, 40);
        this.factory39 = new ServiceProvider(this, 39);
        this.factory41 = new ServiceProvider(this, 41);
        this.provider38 = ScopedProviders.create(this, 38);
        this.provider0 = ScopedProviders.create(this, 0);
        this.provider43 = ScopedProviders.create(this, 43);
        this.factory44 = new ServiceProvider(this, 44);
        this.provider42 = ScopedProviders.create(this, 42);
        this.provider46 = ScopedProviders.create(this, 46);
        this.provider45 = ScopedProviders.create(this, 45);
        this.provider48 = ScopedProviders.create(this, 48);
        this.provider47 = ScopedProviders.create(this, 47);
        this.provider49 = ScopedProviders.create(this, 49);
        this.provider51 = ScopedProviders.create(this, 51);
        this.provider50 = ScopedProviders.create(this, 50);
        this.provider52 = ScopedProviders.create(this, 52);
        this.factory54 = new ServiceProvider(this, 54);
        // The DoubleCheck.provider result is the field, not the IndexedProvider passed into it.
        this.singleton56 = DoubleCheck.provider(new ServiceProvider(this, 56));
        this.factory55 = new ServiceProvider(this, 55);
        this.provider53 = ScopedProviders.create(this, 53);
        this.provider57 = ScopedProviders.create(this, 57);
        this.provider58 = ScopedProviders.create(this, 58);
        this.provider60 = ScopedProviders.create(this, 60);
        this.provider59 = ScopedProviders.create(this, 59);
        this.provider62 = ScopedProviders.create(this, 62);
        this.factory63 = new ServiceProvider(this, 63);
        this.provider61 = ScopedProviders.create(this, 61);
        this.provider65 = ScopedProviders.create(this, 65);
        // Index 67 is cached by DoubleCheck, while 66 beside it stays a bare ServiceProvider.
        this.singleton67 = DoubleCheck.provider(new ServiceProvider(this, 67));
        this.factory66 = new ServiceProvider(this, 66);
        this.provider64 = ScopedProviders.create(this, 64);
        this.provider70 = ScopedProviders.create(this, 70);
        this.factory69 = new ServiceProvider(this, 69);
        this.factory71 = new ServiceProvider(this, 71);
        this.provider68 = ScopedProviders.create(this, 68);
        // 73 is wrapped before 72; both are cached by DoubleCheck.
        this.singleton73 = DoubleCheck.provider(new ServiceProvider(this, 73));
        this.singleton72 = DoubleCheck.provider(new ServiceProvider(this, 72));
        this.provider75 = ScopedProviders.create(this, 75);
        this.factory76 = new ServiceProvider(this, 76);
        this.provider74 = ScopedProviders.create(this, 74);
        this.provider78 = ScopedProviders.create(this, 78);
        // Last assignment; once it runs, every final field of the locator has been set.
        this.factory79 = new ServiceProvider(this, 79);
        this.provider77 = ScopedProviders.create(this, 77);
    }

    /**
     * Each call builds a new DocumentRepository; the ApiService comes from provider2, and a value
     * of another type throws ClassCastException on the cast.
     */
    public final DocumentRepository newSession() {
        return new DocumentRepository((ApiService) this.provider2.get());
    }

    /**
     * Each activity gets its own retained component over this one; the saved-state holder is
     * the one its ActivityRetainedComponentManager keeps.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Captures this locator so the anonymous builder can pass it to RetainedComponent.
        final ServiceLocator singleton = this;
        return new ActivityRetainedComponentBuilder() {
            // Stays null until savedStateHandleHolder(...) is called; build() passes whatever it
            // holds, null included.
            public SavedStateHandleHolder savedStateHandleHolder;

            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                this.savedStateHandleHolder = holder;
                return this;
            }

            @Override
            public RetainedComponent build() {
                // Each build() creates a new RetainedComponent; reusing the builder hands the same
                // holder to each one.
                return new RetainedComponent(singleton, savedStateHandleHolder);
            }
        };
    }

    /**
     * Returns a fresh builder on each call; builders share nothing except this locator.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Same pattern as retainedComponentBuilder, with the Service as the only input.
        final ServiceLocator singleton = this;
        return new ServiceComponentBuilder() {
            // Null until service(...) is called.
            public Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                // A null service is stored as is; build() does not check it.
                this.service = service;
                return this;
            }

            @Override
            public ServiceComponent build() {
                // Each call makes a new ServiceComponentImpl over this locator and the stored
                // service.
                return new ServiceComponentImpl(singleton, service);
            }
        };
    }

    /** No module turns Hilt's fragment context fix off. */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // ImmutableSet.of() is empty and rejects changes: add throws
        // UnsupportedOperationException.
        return ImmutableSet.of();
    }
}
