/*
 * Writes a view-model factory and a preferences repository straight into a
 * CobranzasPagoComprobanteFragment's fields; neither setter checks for null or depends on the
 * other being called first.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import androidx.lifecycle.ViewModelProvider;

import app.repository2.AppPreferencesRepository;

public final class CobranzasPagoComprobanteFragmentInjector {

    public static void setViewModelFactory(CobranzasPagoComprobanteFragment dialogfragment, ViewModelProvider.Factory viewModelFactory) {
        dialogfragment.viewModelFactory = viewModelFactory;
    }
    /**
     * Stores the given repository in the fragment's otherDataRepository field, replacing any value
     * set before.
     */
    public static void setDialogDocument(CobranzasPagoComprobanteFragment dialogfragment, AppPreferencesRepository otherDataRepository) {
        dialogfragment.otherDataRepository = otherDataRepository;
    }


}
