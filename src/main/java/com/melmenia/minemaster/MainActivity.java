/*
 * Starts with an empty category pager, then fetches the categories in the background and hands the
 * parsed list to the pager's adapter when the answer arrives on the main thread; onFail is not
 * overridden, so a failed request leaves the pager empty.
 */
package com.melmenia.minemaster;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.melmenia.minemaster.adapters.CategoryPagerAdapter;
import com.melmenia.minemaster.utils.ApiRequest;

import lib.core.base.model.Item;
import lib.core.base.network.ApiCallback;

import java.util.ArrayList;

/**
 * The launcher: asks the server for the categories and shows one page each, under their titles.
 */
public class MainActivity extends FragmentActivity {
  CategoryPagerAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    adapter = new CategoryPagerAdapter(getSupportFragmentManager());
    ViewPager pager = findViewById(R.id.pager);
    pager.setAdapter(adapter);

    // Request id 1 selects categories.json, whose answer comes back as an ArrayList of Item, hence
    // the unchecked cast.
    new ApiRequest(new ApiCallback() {
      @Override
      @SuppressWarnings("unchecked")
      public void onSuccess(int id, Object response, String raw) {
        super.onSuccess(id, response, raw);
        adapter.setItems((ArrayList<Item>) response);
      }
    }, 1, this).execute();
  }
}
