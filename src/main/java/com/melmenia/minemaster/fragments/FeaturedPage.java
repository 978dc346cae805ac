/*
 * Behaves as CategoryPage; its own type lets callers pick this page out by class.
 */
package com.melmenia.minemaster.fragments;

import lib.core.base.model.Item;

public class FeaturedPage extends CategoryPage {

  public FeaturedPage(Item category) {
    super(category);
  }
}
