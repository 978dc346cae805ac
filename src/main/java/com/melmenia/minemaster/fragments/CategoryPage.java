/*
 * Inflates a page holding a vertical list and a banner container and gives both to a new item
 * adapter. The adapter is then filled from the category's "items" field, which holds the nested
 * JSON array as text and is parsed back into Items.
 */
package com.melmenia.minemaster.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenia.minemaster.R;
import com.melmenia.minemaster.adapters.ItemListAdapter;

import lib.core.base.model.Item;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A page listing the items of its category, which come inside the category as "items".
 */
public class CategoryPage extends Fragment {
  Item category;

  public CategoryPage(Item category) {
    this.category = category;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.page, container, false);
    RelativeLayout bannerView = view.findViewById(R.id.lnBannerView);
    ItemListAdapter adapter = new ItemListAdapter(getActivity(), bannerView);
    RecyclerView list = view.findViewById(R.id.rvItems);
    list.setLayoutManager(new LinearLayoutManager(getActivity()));
    list.setAdapter(adapter);
    try {
      // A category without "items" reads as "[]", which gives an empty list.
      adapter.setItems(Item.listOf(new JSONArray(category.getString("items", "[]"))));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return view;
  }
}
