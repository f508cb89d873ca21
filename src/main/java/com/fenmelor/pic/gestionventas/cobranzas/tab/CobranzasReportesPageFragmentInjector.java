/*
 * Assigns a ViewModelProvider.Factory straight into the viewModelFactory field of a
 * CobranzasReportesPageFragment.
 */
package com.fenmelor.pic.gestionventas.cobranzas.tab;

import androidx.lifecycle.ViewModelProvider;

public final class CobranzasReportesPageFragmentInjector {
  public static void injectViewModelFactory(CobranzasReportesPageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
