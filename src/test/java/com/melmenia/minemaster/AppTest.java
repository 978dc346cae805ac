/*
 * Exercises the app end to end under Robolectric. A loopback HTTP server on port 8089 answers each
 * request path with the file of that name under stubs/server. Each test first waits for the ads
 * settings fetched at app start, then drives the activities, pages, adapter and ad manager and
 * checks what they show, save and report. After each test the ad singletons are dropped, so the
 * next test gets new ones.
 */
package com.melmenia.minemaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melmenia.minemaster.adapters.ItemListAdapter;
import com.melmenia.minemaster.ads.AdCloseCallback;
import com.melmenia.minemaster.ads.AdConfig;
import com.melmenia.minemaster.ads.AdManager;
import com.melmenia.minemaster.ads.RewardCallback;
import com.melmenia.minemaster.fragments.FeaturedPage;
import com.melmenia.minemaster.fragments.ListPage;
import com.sun.net.httpserver.HttpServer;

import lib.core.base.model.Item;
import lib.core.base.storage.Prefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The app's jobs, against the server stand-in's files served on api_url's port. The test is also the
 * ads' callback: events counts the unavailable and the closed or rewarded ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest implements AdCloseCallback, RewardCallback {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * JUnit makes a new instance for each test, so both counters start at zero in every test.
   */
  private final int[] events = new int[2];

  @BeforeClass
  public static void serve() throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
    server.createContext("/", exchange -> {
      // A request for /ads.json reads stubs/server/ads.json, relative to the working directory.
      byte[] body = Files.readAllBytes(Paths.get("stubs/server", exchange.getRequestURI().getPath()));
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
  }

  // The app fetches stubs/server/ads.json at start; each test begins once it is saved
  @Before
  public void fetched() throws InterruptedException {
    // The fetch's answer is delivered on the main looper, so the looper is idled here until the
    // saved settings switch ads on.
    idleUntil(() -> AdConfig.getInstance(context).isAdsEnabled());
  }

  @After
  public void reset() {
    // Without this, getInstance in the next test would return the objects built for this one.
    AdManager.instance = null;
    AdConfig.instance = null;
  }

  @Override
  public void onUnavailable() {
    events[0]++;
  }

  @Override
  public void onClosed() {
    events[1]++;
  }

  @Override
  public void onRewarded() {
    events[1]++;
  }

  /** Runs the main looper until the condition holds, for ten seconds at most. */
  static void idleUntil(BooleanSupplier condition) throws InterruptedException {
    // 200 rounds of 50 ms make the ten seconds; on timeout it returns quietly, and the caller's
    // assertions report the failure.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
  }

  /** The rows of the first page of that class that has its view, or null. */
  static RecyclerView rows(MainActivity activity, Class<?> page) {
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      // A page whose view is not created yet is passed over, so the result can be null until the
      // pager has built it.
      if (page.isInstance(fragment) && fragment.getView() != null) {
        return fragment.getView().findViewById(R.id.rvItems);
      }
    }
    return null;
  }

  static MainActivity start() throws InterruptedException {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    // Waits until the categories have arrived, the Featured page exists and it has laid out at
    // least one row.
    idleUntil(() -> rows(activity, FeaturedPage.class) != null
        && rows(activity, FeaturedPage.class).getChildCount() > 0);
    return activity;
  }

  static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /**
   * The fixed phone-sized screen decides how many rows get laid out, and the count of five below
   * depends on it.
   */
  @Test
  @Config(qualifiers = "w360dp-h640dp")
  public void startShowsTheServersCategoriesAsTabsAndTheirItemsAsRows() throws Exception {
    // commit writes synchronously, so the likes for items f2 and f5 are stored before the activity
    // starts.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("liked_f2", true).putBoolean("liked_f5", true).commit();
    MainActivity activity = start();

    PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
    assertEquals(3, tabs.getCount());
    assertEquals("Featured Maps Skins", tabs.getPageTitle(0) + " " + tabs.getPageTitle(1) + " " + tabs.getPageTitle(2));

    RecyclerView rows = rows(activity, FeaturedPage.class);
    ItemListAdapter adapter = (ItemListAdapter) rows.getAdapter();
    assertEquals(5, rows.getChildCount());
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      Item item = adapter.getItem(rows.getChildAdapterPosition(row));
      // matches needs the whole id, so only f2 and f5 gain one; for example, an item with like "7"
      // and id "f2" must show 8.
      int like = Integer.parseInt(item.getString("like", "0")) + (item.getString("id", "").matches("f[25]") ? 1 : 0);
      assertEquals(item.getString("name", "") + like + item.getString("download", "") + item.getString("view", ""),
          text(row, R.id.tvName) + text(row, R.id.tvLike) + text(row, R.id.tvDownload) + text(row, R.id.tvView));
    }
    // Maps has eleven items: ten are shown
    assertEquals(10, rows(activity, ListPage.class).getAdapter().getItemCount());
  }

  @Test
  public void tapOpensTheDetailScreenAndFinishesTheList() throws Exception {
    MainActivity activity = start();
    RecyclerView rows = rows(activity, FeaturedPage.class);
    View row = rows.getChildAt(0);
    Item item = ((ItemListAdapter) rows.getAdapter()).getItem(rows.getChildAdapterPosition(row));

    row.performClick();

    // The click must start the detail screen through startActivityForResult; its recorded intent
    // is then replayed into a fresh DetailItemActivity.
    Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertTrue(activity.isFinishing());
    Activity detail = Robolectric.buildActivity(DetailItemActivity.class, intent).setup().get();
    assertEquals(item.getString("name", ""), text(detail.getWindow().getDecorView(), R.id.tvName));
  }

  @Test
  public void fetchedAdsSettingsAreSavedAndRead() throws Exception {
    AdConfig config = AdConfig.getInstance(context);
    assertTrue(config.isAdsEnabled());
    assertEquals(60000, config.getShowAdsInterval());
    assertEquals("pro_full", config.getProductId());
    assertEquals("month_5dola", config.getSubscriptionId());

    // Overwriting the saved settings with text that is not JSON makes the getters fall back:
    // product id "full_product" and ads off.
    Prefs.saveString("dataAds", "{not json", context);
    assertEquals("full_product false", config.getProductId() + " " + config.isAdsEnabled());
  }

  /** Binds six rows; each row's banner: 0 none, 1 an empty wrapper, 2 a wrapper with an ad. */
  private String bannersInRows(String adsData) throws Exception {
    Activity activity = Robolectric.setupActivity(Activity.class);
    AdConfig.saveAdsData(new JSONObject(adsData), context);
    ItemListAdapter adapter = new ItemListAdapter(activity, null);
    ArrayList<Item> items = new ArrayList<>();
    for (int i = 0; i < 6; i++) {
      items.add(new Item(new JSONObject("{\"like\": 1}")));
    }
    adapter.setItems(items);
    String banners = "";
    for (int position = 0; position < 6; position++) {
      // The position is also passed as the view type, so each row is created as if at that
      // position.
      ItemListAdapter.ItemHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), position);
      adapter.onBindViewHolder(holder, position);
      ViewGroup banner = holder.itemView.findViewById(R.id.lnBannerView);
      // The ternary binds looser than +, so a row scores 0 without a child, or else 1 plus the
      // wrapper's children; a wrapper holding one ad view scores 2.
      banners += banner.getChildCount() == 0 ? 0 : 1 + ((ViewGroup) banner.getChildAt(0)).getChildCount();
    }
    return banners;
  }

  @Test
  public void bannersGoInRows1And4WithAdsOnAndAnId() throws Exception {
    // Only rows 1 and 4 get a banner. With ads on and a banner id the wrapper holds an ad, with no
    // id it stays empty, and without is_ads there is none.
    assertEquals("020020", bannersInRows("{\"is_ads\": true, \"id_banner_2\": \"banner\"}"));
    assertEquals("010010", bannersInRows("{\"is_ads\": true}"));
    assertEquals("000000", bannersInRows("{\"id_banner_2\": \"banner\"}"));
  }

  @Test
  public void interstitialLoadsThenShowsOncePerIntervalAndNotInABlacklistedCountry() throws Exception {
    AdConfig.saveAdsData(new JSONObject("{\"is_ads\": true, \"id_full\": \"full\"}"), context);
    AdManager ads = AdManager.getInstance(context);
    // Nothing is loaded yet, so the first call reports unavailable.
    ads.showInterstitial(this);
    assertArrayEquals(new int[] {1, 0}, events);
    // The second call shows the ad loaded by the first; its close is posted to the main looper,
    // hence the wait.
    ads.showInterstitial(this);
    idleUntil(() -> events[1] == 1);
    assertTrue(AdConfig.getTimeShowAds(context) > System.currentTimeMillis() - 10000);
    // Too soon after that show, the third call counts as unavailable.
    ads.showInterstitial(this);
    assertArrayEquals(new int[] {2, 1}, events);
    // Backdating the last show by 61 seconds lets the fourth call show again.
    Prefs.saveLong(AdConfig.timeShowAdsKey, System.currentTimeMillis() - 61000, context);
    ads.showInterstitial(this);
    idleUntil(() -> events[1] == 2);
    assertArrayEquals(new int[] {2, 2}, events);

    String country = context.getResources().getConfiguration().locale.getCountry();
    // The device's own country goes second, after "#", so the lookup must handle more than one
    // code.
    AdConfig.saveAdsData(new JSONObject("{\"is_ads\": true, \"id_full\": \"full\", \"country_blacklist\": \"FR#"
        + country + "\"}"), context);
    // Clearing the last show time and the manager leaves the blacklist as the only thing that can
    // block both calls, which raise unavailable from 2 to 4.
    Prefs.saveLong(AdConfig.timeShowAdsKey, 0, context);
    AdManager.instance = null;
    AdManager.getInstance(context).showInterstitial(this);
    AdManager.getInstance(context).showInterstitial(this);
    assertArrayEquals(new int[] {4, 2}, events);
  }

  @Test
  public void rewardedVideoLoadsThenRewardsAndLogs() throws Exception {
    // The rewarded video is expected to load with only its id set, without is_ads.
    AdConfig.saveAdsData(new JSONObject("{\"id_video\": \"video\"}"), context);
    AdManager.getInstance(context).showRewardedVideo(this);
    assertArrayEquals(new int[] {1, 0}, events);
    AdManager.getInstance(context).showRewardedVideo(this);
    idleUntil(() -> events[1] == 1);
    // The close event reaches the log under EventTracker's tag and is read back with ShadowLog.
    assertTrue(ShadowLog.getLogsForTag("EventTracker").stream().anyMatch(log -> log.msg.equals("close_video")));
  }
}
