/*
 * Dagger Factory that builds a RewardsViewModel from one LoginRepository, three RewardsUseCase
 * instances and one RewardsInfoUseCase. The providers are stored when the factory is made, and
 * get() asks each of them for a value before passing all five to newInstance. A new view model is
 * therefore built on every get() call.
 */
package app.di;

import com.fenmelor.pic.domain.rewards.RewardsInfoUseCase;
import com.fenmelor.pic.domain.rewards.RewardsUseCase;

import javax.inject.Provider;

import app.repository2.LoginRepository;
import dagger.internal.Factory;

public final class RewardsPresenterFactory implements Factory<RewardsViewModel> {
    public final Provider<LoginRepository> credentialsProvider;
    /**
     * The three RewardsUseCase providers share one type and differ only by position, so the
     * argument order in create, the constructor and newInstance must stay the same.
     */
    public final Provider<RewardsUseCase> currentUseCaseProvider;
    public final Provider<RewardsUseCase> historicUseCaseProvider;
    public final Provider<RewardsUseCase> updateUseCaseProvider;
    public final Provider<RewardsInfoUseCase> bossUseCaseProvider;

    public RewardsPresenterFactory(Provider<LoginRepository> credentialsProvider, Provider<RewardsUseCase> currentUseCaseProvider,
                                   Provider<RewardsUseCase> historicUseCaseProvider, Provider<RewardsUseCase> updateUseCaseProvider, Provider<RewardsInfoUseCase> bossUseCaseProvider) {
        this.credentialsProvider = credentialsProvider;
        this.currentUseCaseProvider = currentUseCaseProvider;
        this.historicUseCaseProvider = historicUseCaseProvider;
        this.updateUseCaseProvider = updateUseCaseProvider;
        this.bossUseCaseProvider = bossUseCaseProvider;
    }

    public static RewardsPresenterFactory create(Provider<LoginRepository> credentialsProvider, Provider<RewardsUseCase> currentUseCaseProvider, Provider<RewardsUseCase> historicUseCaseProvider, Provider<RewardsUseCase> updateUseCaseProvider, Provider<RewardsInfoUseCase> bossUseCaseProvider) {
        return new RewardsPresenterFactory(credentialsProvider, currentUseCaseProvider, historicUseCaseProvider, updateUseCaseProvider, bossUseCaseProvider);
    }

    /**
     * Static entry point that builds the view model directly from values, without providers.
     */
    public static RewardsViewModel newInstance(LoginRepository credentials, RewardsUseCase currentUse, RewardsUseCase historicUse, RewardsUseCase updateUse, RewardsInfoUseCase bossUse) {
        return new RewardsViewModel(credentials, currentUse, historicUse, updateUse, bossUse);
    }

    @Override
    public RewardsViewModel get() {
        // Every provider is queried on each call, so whether the use cases are shared depends on
        // how they are bound.
        return newInstance(credentialsProvider.get(), currentUseCaseProvider.get(), historicUseCaseProvider.get(), updateUseCaseProvider.get(), bossUseCaseProvider.get());
    }

}
