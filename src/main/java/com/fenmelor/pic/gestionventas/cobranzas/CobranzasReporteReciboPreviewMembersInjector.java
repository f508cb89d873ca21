/*
 * Static setter that puts a ViewModelProvider.Factory into the viewModelFactory field of a
 * CobranzasReporteReciboPreview instance.
 */
package com.fenmelor.pic.gestionventas.cobranzas;

import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CobranzasReporteReciboPreviewMembersInjector {
  public static void injectViewModelFactory(CobranzasReporteReciboPreview instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
