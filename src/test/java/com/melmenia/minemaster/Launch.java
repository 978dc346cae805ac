package com.melmenia.minemaster;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melmenia.minemaster.fragments.FeaturedPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, under Robolectric as the host: opens the launcher against the server at api_url (the
 * README serves stubs/server there) and prints the tabs and the rows of the page on screen, on
 * a phone-sized screen. The plain test run leaves it out; `mvn -q test -Dtest=Launch` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Launch {

  @Test
  public void start() throws InterruptedException {
    MainActivity activity = AppTest.start();
    PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
    System.out.println("Tabs:");
    for (int i = 0; i < tabs.getCount(); i++) {
      System.out.println("  " + tabs.getPageTitle(i));
    }
    RecyclerView rows = AppTest.rows(activity, FeaturedPage.class);
    for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      ViewGroup banner = row.findViewById(R.id.lnBannerView);
      System.out.println("Row " + i + ": " + AppTest.text(row, R.id.tvName) + "  like " + AppTest.text(row, R.id.tvLike)
          + "  download " + AppTest.text(row, R.id.tvDownload) + "  view " + AppTest.text(row, R.id.tvView)
          + (banner.getChildCount() > 0 ? "  [banner]" : ""));
    }
  }
}
