/*
 * Feeds a tabbed pager from a list of category items. Position 0 becomes a featured page and each
 * later position a list page, both built from the item at that position, and each tab title is the
 * item's "name" value. setItems copies the given list into the adapter's own list and tells the
 * pager to refresh.
 */
package com.melmenia.minemaster.adapters;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import lib.core.base.model.Item;
import com.melmenia.minemaster.fragments.CategoryPage;
import com.melmenia.minemaster.fragments.FeaturedPage;
import com.melmenia.minemaster.fragments.ListPage;

import java.util.ArrayList;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

  ArrayList<Item> items = new ArrayList<>();

  public CategoryPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return items.get(position).getString("name", "");
  }

  public void setItems(ArrayList<Item> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  // No state is saved; pages are rebuilt from the items
  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public CategoryPage getItem(int position) {
    if (position == 0) {
      return new FeaturedPage(items.get(position));
    } else {
      return new ListPage(items.get(position));
    }
  }

}
