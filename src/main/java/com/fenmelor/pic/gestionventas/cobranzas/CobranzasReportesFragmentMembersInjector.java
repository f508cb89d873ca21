/*
 * Static setter that assigns a ViewModelProvider.Factory to the viewModelFactory field of a
 * CobranzasReportesFragment.
 */
package com.fenmelor.pic.gestionventas.cobranzas;

import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CobranzasReportesFragmentMembersInjector {
  public static void injectViewModelFactory(CobranzasReportesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
