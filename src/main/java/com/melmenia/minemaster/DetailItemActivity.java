/*
 * Shows one item on its own screen: its name in the text view, and its image loaded by the shared
 * image loader with the app-wide options, which cache in memory and on disk.
 */
package com.melmenia.minemaster;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmenia.minemaster.constants.DetailKeys;
import com.melmenia.minemaster.constants.ItemKeys;
import com.nostra13.universalimageloader.core.ImageLoader;

import lib.core.base.model.Item;

/**
 * Shows the name and the image of the item passed as "data".
 */
public class DetailItemActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detail);
    // The launching intent must carry a serialized Item under "data"; an absent name or image
    // field reads as "".
    Item item = (Item) getIntent().getSerializableExtra("data");
    TextView nameText = findViewById(R.id.tvName);
    nameText.setText(item.getString(ItemKeys.NAME, ""));
    ImageView image = findViewById(R.id.img);
    ImageLoader.getInstance().displayImage(item.getString(DetailKeys.IMAGE, ""), image,
        MyApplication.getImageOptions());
  }
}
