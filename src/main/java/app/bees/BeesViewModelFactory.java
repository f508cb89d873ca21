/*
 * Builds a BeesViewModel from six Dagger providers: two digitalization use cases, two facturacion
 * use cases, one CCCBEES use case and an OtherDataRepository. get() takes one value from each
 * provider and hands them to newInstance, which calls the view model constructor in the same
 * order. create is a static equivalent of the constructor. Because the use cases come in pairs of
 * the same type, their order is all that tells them apart; swapping either pair still compiles but
 * passes each instance into the other's constructor slot.
 */
package app.bees;

import com.fenmelor.pic.data.repositories.OtherDataRepository;
import com.fenmelor.pic.domain.bees.BeesCCCBEESUseCase;
import com.fenmelor.pic.domain.bees.BeesDigitalizationUseCase;
import com.fenmelor.pic.domain.bees.BeesFacturacionUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BeesViewModelFactory implements Factory<BeesViewModel> {
    public final Provider<BeesDigitalizationUseCase> digitalizationUseCaseProvider;

    /**
     * Same type as the provider above; only its position in the constructor and in get()
     * distinguishes it.
     */
    public final Provider<BeesDigitalizationUseCase> secondDigitalizationUseCaseProvider;

    public final Provider<BeesFacturacionUseCase> facturacionUseCaseProvider;

    public final Provider<BeesFacturacionUseCase> secondFacturacionUseCaseProvider;

    public final Provider<BeesCCCBEESUseCase> cccBeesUseCaseProvider;

    public final Provider<OtherDataRepository> otherDataRepositoryProvider;

    public BeesViewModelFactory(
            Provider<BeesDigitalizationUseCase> digitalizationUseCaseProvider,
            Provider<BeesDigitalizationUseCase> secondDigitalizationUseCaseProvider,
            Provider<BeesFacturacionUseCase> facturacionUseCaseProvider,
            Provider<BeesFacturacionUseCase> secondFacturacionUseCaseProvider,
            Provider<BeesCCCBEESUseCase> cccBeesUseCaseProvider,
            Provider<OtherDataRepository> otherDataRepositoryProvider) {
        this.digitalizationUseCaseProvider = digitalizationUseCaseProvider;
        this.secondDigitalizationUseCaseProvider = secondDigitalizationUseCaseProvider;
        this.facturacionUseCaseProvider = facturacionUseCaseProvider;
        this.secondFacturacionUseCaseProvider = secondFacturacionUseCaseProvider;
        this.cccBeesUseCaseProvider = cccBeesUseCaseProvider;
        this.otherDataRepositoryProvider = otherDataRepositoryProvider;
    }

    @Override
    public BeesViewModel get() {
        // Every call pulls a fresh value from each provider; whether that is a new or a shared
        // instance depends on how each provider is bound. The argument order must match
        // newInstance's parameter order.
        return newInstance(digitalizationUseCaseProvider.get(), secondDigitalizationUseCaseProvider.get(), facturacionUseCaseProvider.get(), secondFacturacionUseCaseProvider.get(), cccBeesUseCaseProvider.get(), otherDataRepositoryProvider.get());
    }

    /**
     * Static form of the constructor, taking the providers in the same order.
     */
    public static BeesViewModelFactory create(
            Provider<BeesDigitalizationUseCase> digitalizationUseCaseProvider,
            Provider<BeesDigitalizationUseCase> secondDigitalizationUseCaseProvider,
            Provider<BeesFacturacionUseCase> facturacionUseCaseProvider,
            Provider<BeesFacturacionUseCase> secondFacturacionUseCaseProvider,
            Provider<BeesCCCBEESUseCase> cccBeesUseCaseProvider,
            Provider<OtherDataRepository> otherDataRepositoryProvider) {
        return new BeesViewModelFactory(digitalizationUseCaseProvider, secondDigitalizationUseCaseProvider, facturacionUseCaseProvider, secondFacturacionUseCaseProvider, cccBeesUseCaseProvider, otherDataRepositoryProvider);
    }

    /**
     * Builds the view model straight from ready instances without touching any provider.
     */
    public static BeesViewModel newInstance(BeesDigitalizationUseCase digitalizationUseCase,
            BeesDigitalizationUseCase secondDigitalizationUseCase,
            BeesFacturacionUseCase facturacionUseCase,
            BeesFacturacionUseCase secondFacturacionUseCase, BeesCCCBEESUseCase cccBeesUseCase,
            OtherDataRepository otherDataRepository) {
        return new BeesViewModel(digitalizationUseCase, secondDigitalizationUseCase, facturacionUseCase, secondFacturacionUseCase, cccBeesUseCase, otherDataRepository);
    }
}
