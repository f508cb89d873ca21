package com.fenmelor.pic.di;

import app.data.repository.GroupProductArticuloRepository;

/**
 * Takes no Providers because the component itself supplies the GroupProductArticuloRepository.
 * Each get() asks the component again.
 */
public final class ApiSettingsProvider implements dagger.internal.Factory<GroupProductArticuloRepository> {
  public final AppComponent component;

  public ApiSettingsProvider(AppComponent component) {
    this.component = component;
  }

  public static ApiSettingsProvider create(AppComponent component) {
    return new ApiSettingsProvider(component);
  }

  public static GroupProductArticuloRepository provideApiSettings(AppComponent component) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideGroupProductArticuloDao());
  }

  @Override
  public GroupProductArticuloRepository get() {
    return provideApiSettings(component);
  }
}
