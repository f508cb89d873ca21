package com.fenmelor.pic.orders;

import app.calretix.CalreTixRepository;
import app.data.LazyDataCache;
import app.repository2.AppPreferencesRepository;
import app.repository2.ArticuloRepository;
import app.repository2.LoginRepository;
import app.repository2.PedidoRepository;
import app.repository2.SettingRepository;

import com.fenmelor.pic.data.discount.DiscountDataSource;
import com.fenmelor.pic.domain.NoveltiesAutoUpdateUseCase;
import com.fenmelor.pic.domain.orders.AddOrderUseCase;
import com.fenmelor.pic.domain.orders.AddReturnOrderUseCase;
import com.fenmelor.pic.domain.orders.ArticleListLoadOrdersUseCase;
import com.fenmelor.pic.domain.orders.ComboListLoadOrdersUseCase;
import com.fenmelor.pic.domain.orders.HistoricalOperationDateListUseCase;
import com.fenmelor.pic.domain.orders.HistoricalOperationOrderListUseCase;
import com.fenmelor.pic.domain.orders.OrderItemListUseCase;
import com.fenmelor.pic.domain.orders.OrderPromotionUseCase;
import com.fenmelor.pic.domain.orders.PerfectStoreUseCase;
import com.fenmelor.pic.domain.orders.ReasonNotBuyingListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OrdersViewModel. It holds one Provider per constructor dependency and
 * resolves them only when get() is called, not when the factory is built.
 */
public final class OrderViewModelFactory implements Factory<OrdersViewModel> {
    /**
     * Provider field names do not follow their types, for example sessionProvider supplies a
     * PedidoRepository. Go by the type when wiring.
     */
    public final Provider<LazyDataCache> repositoryProvider;

    public final Provider<PedidoRepository> sessionProvider;

    public final Provider<ArticleListLoadOrdersUseCase> articleListUseCaseProvider;

    public final Provider<ComboListLoadOrdersUseCase> comboListUseCaseProvider;

    public final Provider<HistoricalOperationDateListUseCase> operationDateListUseCaseProvider;

    public final Provider<HistoricalOperationOrderListUseCase> operationOrderListUseCaseProvider;

    public final Provider<ReasonNotBuyingListUseCase> reasonNotBuyingUseCaseProvider;

    public final Provider<OrderItemListUseCase> orderItemListUseCaseProvider;

    public final Provider<AddOrderUseCase> addOrderUseCaseProvider;

    public final Provider<AddReturnOrderUseCase> addReturnOrderUseCaseProvider;

    public final Provider<AppPreferencesRepository> sessionStoreProvider;

    public final Provider<SettingRepository> settingsProvider;

    public final Provider<PerfectStoreUseCase> perfectStoreUseCaseProvider;

    public final Provider<NoveltiesAutoUpdateUseCase> noveltiesUseCaseProvider;

    public final Provider<LoginRepository> userProvider;

    public final Provider<CalreTixRepository> clientProvider;

    public final Provider<DiscountDataSource> discountUseCaseProvider;

    public final Provider<OrderPromotionUseCase> orderPromotionUseCaseProvider;

    public final Provider<ArticuloRepository> catalogProvider;

    /**
     * Only stores the providers. No dependency is created here.
     */
    public OrderViewModelFactory(Provider<LazyDataCache> repositoryProvider,
                                 Provider<PedidoRepository> sessionProvider, Provider<ArticleListLoadOrdersUseCase> articleListUseCaseProvider, Provider<ComboListLoadOrdersUseCase> comboListUseCaseProvider, Provider<HistoricalOperationDateListUseCase> operationDateListUseCaseProvider, Provider<HistoricalOperationOrderListUseCase> operationOrderListUseCaseProvider, Provider<ReasonNotBuyingListUseCase> reasonNotBuyingUseCaseProvider, Provider<OrderItemListUseCase> orderItemListUseCaseProvider, Provider<AddOrderUseCase> addOrderUseCaseProvider, Provider<AddReturnOrderUseCase> addReturnOrderUseCaseProvider, Provider<AppPreferencesRepository> sessionStoreProvider, Provider<SettingRepository> settingsProvider, Provider<PerfectStoreUseCase> perfectStoreUseCaseProvider, Provider<NoveltiesAutoUpdateUseCase> noveltiesUseCaseProvider, Provider<LoginRepository> userProvider, Provider<CalreTixRepository> clientProvider, Provider<DiscountDataSource> discountUseCaseProvider, Provider<OrderPromotionUseCase> orderPromotionUseCaseProvider, Provider<ArticuloRepository> catalogProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.articleListUseCaseProvider = articleListUseCaseProvider;
        this.comboListUseCaseProvider = comboListUseCaseProvider;
        this.operationDateListUseCaseProvider = operationDateListUseCaseProvider;
        this.operationOrderListUseCaseProvider = operationOrderListUseCaseProvider;
        this.reasonNotBuyingUseCaseProvider = reasonNotBuyingUseCaseProvider;
        this.orderItemListUseCaseProvider = orderItemListUseCaseProvider;
        this.addOrderUseCaseProvider = addOrderUseCaseProvider;
        this.addReturnOrderUseCaseProvider = addReturnOrderUseCaseProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.settingsProvider = settingsProvider;
        this.perfectStoreUseCaseProvider = perfectStoreUseCaseProvider;
        this.noveltiesUseCaseProvider = noveltiesUseCaseProvider;
        this.userProvider = userProvider;
        this.clientProvider = clientProvider;
        this.discountUseCaseProvider = discountUseCaseProvider;
        this.orderPromotionUseCaseProvider = orderPromotionUseCaseProvider;
        this.catalogProvider = catalogProvider;
    }

    /**
     * Calls get() on all nineteen providers in constructor order and always builds a new
     * OrdersViewModel. Whether each dependency is shared depends on how its provider is scoped.
     */
    @Override
    public OrdersViewModel get() {
        return newInstance(repositoryProvider.get(), sessionProvider.get(), articleListUseCaseProvider.get(), comboListUseCaseProvider.get(), operationDateListUseCaseProvider.get(), operationOrderListUseCaseProvider.get(), reasonNotBuyingUseCaseProvider.get(), orderItemListUseCaseProvider.get(), addOrderUseCaseProvider.get(), addReturnOrderUseCaseProvider.get(), sessionStoreProvider.get(), settingsProvider.get(), perfectStoreUseCaseProvider.get(), noveltiesUseCaseProvider.get(), userProvider.get(), clientProvider.get(), discountUseCaseProvider.get(), orderPromotionUseCaseProvider.get(), catalogProvider.get());
    }

    /**
     * Static entry point used by generated component code. It is the same as calling the
     * constructor.
     */
    public static OrderViewModelFactory create(Provider<LazyDataCache> repositoryProvider,
                                               Provider<PedidoRepository> sessionProvider, Provider<ArticleListLoadOrdersUseCase> articleListUseCaseProvider, Provider<ComboListLoadOrdersUseCase> comboListUseCaseProvider, Provider<HistoricalOperationDateListUseCase> operationDateListUseCaseProvider, Provider<HistoricalOperationOrderListUseCase> operationOrderListUseCaseProvider, Provider<ReasonNotBuyingListUseCase> reasonNotBuyingUseCaseProvider, Provider<OrderItemListUseCase> orderItemListUseCaseProvider, Provider<AddOrderUseCase> addOrderUseCaseProvider, Provider<AddReturnOrderUseCase> addReturnOrderUseCaseProvider, Provider<AppPreferencesRepository> sessionStoreProvider, Provider<SettingRepository> settingsProvider, Provider<PerfectStoreUseCase> perfectStoreUseCaseProvider, Provider<NoveltiesAutoUpdateUseCase> noveltiesUseCaseProvider, Provider<LoginRepository> userProvider, Provider<CalreTixRepository> clientProvider, Provider<DiscountDataSource> discountUseCaseProvider, Provider<OrderPromotionUseCase> orderPromotionUseCaseProvider, Provider<ArticuloRepository> catalogProvider) {
        return new OrderViewModelFactory(repositoryProvider, sessionProvider, articleListUseCaseProvider, comboListUseCaseProvider, operationDateListUseCaseProvider, operationOrderListUseCaseProvider, reasonNotBuyingUseCaseProvider, orderItemListUseCaseProvider, addOrderUseCaseProvider, addReturnOrderUseCaseProvider, sessionStoreProvider, settingsProvider, perfectStoreUseCaseProvider, noveltiesUseCaseProvider, userProvider, clientProvider, discountUseCaseProvider, orderPromotionUseCaseProvider, catalogProvider);
    }

    /**
     * Builds the view model directly from resolved dependencies, skipping the providers. Arguments
     * are positional and must stay in the exact order of the OrdersViewModel constructor.
     */
    public static OrdersViewModel newInstance(LazyDataCache repository,
                                              PedidoRepository session, ArticleListLoadOrdersUseCase articleListUseCase, ComboListLoadOrdersUseCase comboListUseCase, HistoricalOperationDateListUseCase operationDateListUseCase, HistoricalOperationOrderListUseCase operationOrderListUseCase, ReasonNotBuyingListUseCase reasonNotBuyingUseCase, OrderItemListUseCase orderItemListUseCase, AddOrderUseCase addOrderUseCase, AddReturnOrderUseCase addReturnOrderUseCase, AppPreferencesRepository sessionStore, SettingRepository settings, PerfectStoreUseCase useCase, NoveltiesAutoUpdateUseCase noveltiesAutoUpdateUseCase, LoginRepository loginRepository, CalreTixRepository calreTixRepository, DiscountDataSource se, OrderPromotionUseCase orderPromotionUseCase, ArticuloRepository articuloRepository) {
        return new OrdersViewModel(repository, session, articleListUseCase, comboListUseCase, operationDateListUseCase, operationOrderListUseCase, reasonNotBuyingUseCase, orderItemListUseCase, addOrderUseCase, addReturnOrderUseCase, sessionStore, settings, useCase, noveltiesAutoUpdateUseCase, loginRepository, calreTixRepository, se, orderPromotionUseCase, articuloRepository);
    }
}
