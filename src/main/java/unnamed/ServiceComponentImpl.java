package unnamed;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component of one service; the service takes its bindings from the singleton component.
 */
public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent, ServiceGeneratedInjector {
    public final ServiceLocator singletonComponent;
    public final Service service;

    public ServiceComponentImpl(ServiceLocator singletonComponent, Service service) {
        this.singletonComponent = singletonComponent;
        this.service = service;
    }
}
