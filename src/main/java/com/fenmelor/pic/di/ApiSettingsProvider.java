package com.fenmelor.pic.di;

import app.repository.GroupProductArticuloRepository;

/**
 * Takes no Providers because the component itself supplies the GroupProductArticuloRepository.
 * Each get() asks the component again.
 */
public final class ApiSettingsProvider implements dagger.internal.Factory<GroupProductArticuloRepository> {
  public final AppModule component;

  public ApiSettingsProvider(AppModule component) {
    this.component = component;
  }

  public static ApiSettingsProvider create(AppModule component) {
    return new ApiSettingsProvider(component);
  }

  public static GroupProductArticuloRepository provideApiSettings(AppModule component) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideGroupProductArticuloDao());
  }

  @Override
  public GroupProductArticuloRepository get() {
    return provideApiSettings(component);
  }
}
