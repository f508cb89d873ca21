/*
 * Writes the given ViewModelProvider.Factory straight into an ArticleListLoadOrdersFragment's
 * viewModelFactory field, replacing any earlier value.
 */
package com.fenmelor.pic.orders;

public final class ArticleListLoadOrdersFragmentMembersInjector {
  public static void injectViewModelFactory(ArticleListLoadOrdersFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
