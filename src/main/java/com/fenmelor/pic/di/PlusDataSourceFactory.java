package com.fenmelor.pic.di;

import app.dao.NoPurchaseReasonRepository;
import app.dao.PaymentMethodRepository;
import app.repository2.Initializer;
import com.fenmelor.pic.services.AxPicServiceDPlus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the Initializer binding from providePaymentMethodsSource, combining the service with
 * the payment-method and no-purchase-reason repositories.
 */
public final class PlusDataSourceFactory implements Factory<Initializer> {
    public final AppModule component;

    public final Provider<AxPicServiceDPlus> plusService;

    public final Provider<PaymentMethodRepository> plusSource;

    public final Provider<NoPurchaseReasonRepository> plusRepository;

    public PlusDataSourceFactory(AppModule component,
            Provider<AxPicServiceDPlus> plusService,
            Provider<PaymentMethodRepository> plusSource,
            Provider<NoPurchaseReasonRepository> plusRepository) {
        this.component = component;
        this.plusService = plusService;
        this.plusSource = plusSource;
        this.plusRepository = plusRepository;
    }

    /**
     * The AxPicServiceDPlus provider is resolved first. If it throws, neither repository provider
     * runs and the component is not called.
     */
    @Override
    public Initializer get() {
        return provideInstance(component, plusService.get(), plusSource.get(), plusRepository.get());
    }

    public static PlusDataSourceFactory create(AppModule component,
            Provider<AxPicServiceDPlus> plusService,
            Provider<PaymentMethodRepository> plusSource,
            Provider<NoPurchaseReasonRepository> plusRepository) {
        return new PlusDataSourceFactory(component, plusService, plusSource, plusRepository);
    }

    /**
     * Parameters are passed positionally to the component. The two repository types differ, so
     * swapping them would not compile.
     */
    public static Initializer provideInstance(AppModule component,
            AxPicServiceDPlus plusService, PaymentMethodRepository plusSource,
            NoPurchaseReasonRepository plusRepository) {
        return Preconditions.checkNotNullFromProvides(component.providePaymentMethodsSource(plusService, plusSource, plusRepository));
    }
}
