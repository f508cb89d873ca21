/*
 * Writes the given ViewModelProvider.Factory straight into the fragment's viewModelFactory field,
 * replacing whatever it held before.
 */
package com.fenmelor.pic.orders;

import androidx.lifecycle.ViewModelProvider;

public final class HistoricalOperationDateListFragmentInjector {
  public static void injectViewModelFactory(
      HistoricalOperationDateListFragment historicalOperationDateListFragment,
      ViewModelProvider.Factory viewModelFactory) {
    historicalOperationDateListFragment.viewModelFactory = viewModelFactory;
  }
}
