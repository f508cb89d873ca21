/*
 * Supplies a GroupProductArticuloDAO from the AppModule's provideGroupProductArticuloDao. The
 * factory keeps no result, so each get() asks the module again.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductArticuloDAO;

public final class ApiSettingsProvider implements dagger.internal.Factory<GroupProductArticuloDAO> {
  public final AppModule component;

  public ApiSettingsProvider(AppModule component) {
    this.component = component;
  }

  public static ApiSettingsProvider create(AppModule component) {
    return new ApiSettingsProvider(component);
  }

  public static GroupProductArticuloDAO provideApiSettings(AppModule component) {
    // A null module result throws a NullPointerException from Dagger's check rather than being
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideGroupProductArticuloDao());
  }

  @Override
  public GroupProductArticuloDAO get() {
    return provideApiSettings(component);
  }
}
