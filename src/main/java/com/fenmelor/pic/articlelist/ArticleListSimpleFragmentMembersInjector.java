/*
 * Sets the view model factory on an ArticleListSimpleFragment by writing its viewModelFactory
 * field directly.
 */
package com.fenmelor.pic.articlelist;

import androidx.lifecycle.ViewModelProvider;

public final class ArticleListSimpleFragmentMembersInjector {
  public static void injectViewModelFactory(ArticleListSimpleFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
