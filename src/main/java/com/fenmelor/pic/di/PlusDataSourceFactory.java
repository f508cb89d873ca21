/*
 * Produces an Initializer from an AxPicServiceDPlus, a PaymentMethodRepository and a
 * NoPurchaseReasonRepository, each resolved from its Provider. They are passed to
 * AppModule.providePaymentMethodsSource, and the factory returns that method's result after a null
 * check. No result is kept between calls.
 */
package com.fenmelor.pic.di;

import app.dao.NoPurchaseReasonRepository;
import app.dao.PaymentMethodRepository;
import app.repository2.Initializer;
import com.fenmelor.pic.services.AxPicServiceDPlus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlusDataSourceFactory implements Factory<Initializer> {
    public final AppModule component;

    public final Provider<AxPicServiceDPlus> plusService;

    public final Provider<PaymentMethodRepository> paymentMethodRepository;

    public final Provider<NoPurchaseReasonRepository> noPurchaseReasonRepository;

    public PlusDataSourceFactory(AppModule component,
            Provider<AxPicServiceDPlus> plusService,
            Provider<PaymentMethodRepository> paymentMethodRepository,
            Provider<NoPurchaseReasonRepository> noPurchaseReasonRepository) {
        this.component = component;
        this.plusService = plusService;
        this.paymentMethodRepository = paymentMethodRepository;
        this.noPurchaseReasonRepository = noPurchaseReasonRepository;
    }

    @Override
    public Initializer get() {
        // The three get() calls run in argument order before providePaymentMethodsSource. A
        // failing Provider leaves the module method uncalled.
        return provideInstance(component, plusService.get(), paymentMethodRepository.get(), noPurchaseReasonRepository.get());
    }

    public static PlusDataSourceFactory create(AppModule component,
            Provider<AxPicServiceDPlus> plusService,
            Provider<PaymentMethodRepository> paymentMethodRepository,
            Provider<NoPurchaseReasonRepository> noPurchaseReasonRepository) {
        return new PlusDataSourceFactory(component, plusService, paymentMethodRepository, noPurchaseReasonRepository);
    }

    /**
     * Entry point for callers holding the three values directly. get() routes through it, so both
     * paths share the same null check.
     */
    public static Initializer provideInstance(AppModule component,
            AxPicServiceDPlus plusService, PaymentMethodRepository paymentMethodRepository,
            NoPurchaseReasonRepository noPurchaseReasonRepository) {
        // Throws NullPointerException when providePaymentMethodsSource returns null.
        return Preconditions.checkNotNullFromProvides(component.providePaymentMethodsSource(plusService, paymentMethodRepository, noPurchaseReasonRepository));
    }
}
