/*
 * Behaves as CategoryPage; its own type lets callers tell this page apart by class.
 */
package com.melmenia.minemaster.fragments;

import lib.core.base.model.Item;

public class ListPage extends CategoryPage {

  public ListPage(Item category) {
    super(category);
  }
}
