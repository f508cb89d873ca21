/*
 * Dagger Android injector for ArticleListLoadOrdersFragment, with a nested factory interface
 * serving as its builder.
 */
package com.fenmelor.pic.orders;

import dagger.android.AndroidInjector;

public interface ArticleListLoadOrdersFragmentSubcomponent extends AndroidInjector<ArticleListLoadOrdersFragment> {
  public interface Builder extends AndroidInjector.Factory<ArticleListLoadOrdersFragment> {
  }
}
