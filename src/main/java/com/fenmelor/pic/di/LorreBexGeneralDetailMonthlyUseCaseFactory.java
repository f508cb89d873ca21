/*
 * Supplies a LorreBexGeneralDetailMonthlyUseCase by passing four group-product repositories to the
 * module in a fixed order. get() resolves the providers summaryRepository, monthlyRepository,
 * detailRepository and volumeRepository, then delegates to provideInstance. That method calls
 * provideLorreBexGeneralDetailMonthlyUseCase and null-checks the result.
 */
package com.fenmelor.pic.di;

import app.repository.GroupProductRepository2;
import app.repository.GroupProductSourceEntityRepository;
import app.repository.GroupProductSourceRepository;
import app.repository.GroupProductVolumenRepository2;
import com.fenmelor.pic.domain.LorreBexGeneralDetailMonthlyUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds LorreBexGeneralDetailMonthlyUseCase from four group-product repositories through the
 * module. Provider field names differ from the provideInstance parameter names, so match them by
 * type.
 */
public final class LorreBexGeneralDetailMonthlyUseCaseFactory implements Factory<LorreBexGeneralDetailMonthlyUseCase> {
  public final AppModule module;

  /**
   * Holds GroupProductRepository2 and is passed first, where provideInstance calls it
   * groupProductSourceRepository.
   */
  public final Provider<GroupProductRepository2> summaryRepository;

  /**
   * Holds GroupProductVolumenRepository2 and is passed second, as
   * groupProductSourceMonthlyRepository.
   */
  public final Provider<GroupProductVolumenRepository2> monthlyRepository;

  /**
   * Holds GroupProductSourceEntityRepository and is passed third, as
   * groupProductSourceDetailRepository.
   */
  public final Provider<GroupProductSourceEntityRepository> detailRepository;

  /**
   * Holds GroupProductSourceRepository and is passed fourth, as
   * groupProductSourceVolumeRepository, even though provideInstance's first parameter is named
   * groupProductSourceRepository.
   */
  public final Provider<GroupProductSourceRepository> volumeRepository;

  public LorreBexGeneralDetailMonthlyUseCaseFactory(AppModule module,
      Provider<GroupProductRepository2> summaryRepository,
      Provider<GroupProductVolumenRepository2> monthlyRepository,
      Provider<GroupProductSourceEntityRepository> detailRepository,
      Provider<GroupProductSourceRepository> volumeRepository) {
    this.module = module;
    this.summaryRepository = summaryRepository;
    this.monthlyRepository = monthlyRepository;
    this.detailRepository = detailRepository;
    this.volumeRepository = volumeRepository;
  }

  public static LorreBexGeneralDetailMonthlyUseCaseFactory create(AppModule module,
      Provider<GroupProductRepository2> summaryRepository,
      Provider<GroupProductVolumenRepository2> monthlyRepository,
      Provider<GroupProductSourceEntityRepository> detailRepository,
      Provider<GroupProductSourceRepository> volumeRepository) {
    return new LorreBexGeneralDetailMonthlyUseCaseFactory(module,summaryRepository,monthlyRepository,detailRepository,volumeRepository);
  }

  public static LorreBexGeneralDetailMonthlyUseCase provideInstance(AppModule module,
      GroupProductRepository2 groupProductSourceRepository,
      GroupProductVolumenRepository2 groupProductSourceMonthlyRepository,
      GroupProductSourceEntityRepository groupProductSourceDetailRepository,
      GroupProductSourceRepository groupProductSourceVolumeRepository) {
    // The argument order follows the types in the signature, not the similar-sounding names.
    return Preconditions.checkNotNullFromProvides(module.provideLorreBexGeneralDetailMonthlyUseCase(groupProductSourceRepository, groupProductSourceMonthlyRepository, groupProductSourceDetailRepository, groupProductSourceVolumeRepository));  }

  @Override
  public LorreBexGeneralDetailMonthlyUseCase get() {
    // Each call resolves the four providers left to right before building.
    return provideInstance(module, summaryRepository.get(),monthlyRepository.get(),detailRepository.get(),volumeRepository.get());
  }
}
