package com.fenmelor.pic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.dao.NoPurchaseReasonRepository;

/**
 * DI: ES: Factory para DAO motivo de no compra.
 * EN: DI: Factory for no purchase reason DAO.
 */
public final class MotivoDeNoCompraDaoFactory implements Factory<NoPurchaseReasonRepository> {
  public final AppModule module;

  public MotivoDeNoCompraDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NoPurchaseReasonRepository get() {
    return provideMotivoDeNoCompraDao(module);
  }

  public static MotivoDeNoCompraDaoFactory create(AppModule module) {
    return new MotivoDeNoCompraDaoFactory(module);
  }

  /**
   * Takes no providers; the repository comes only from the module instance. A null return fails
   * fast with NullPointerException.
   */
  public static NoPurchaseReasonRepository provideMotivoDeNoCompraDao(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMotivoDeNoCompraDao());
  }
}
