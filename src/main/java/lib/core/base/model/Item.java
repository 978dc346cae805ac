package lib.core.base.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * One object from the server's JSON, a category or an item, with each field kept as text; a nested
 * array or object is kept as its JSON.
 */
public class Item implements Serializable {
  private final HashMap<String, String> fields = new HashMap<>();

  public Item(JSONObject object) {
    Iterator<String> keys = object.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      fields.put(key, object.optString(key));
    }
  }

  public static ArrayList<Item> listOf(JSONArray array) throws JSONException {
    ArrayList<Item> items = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      items.add(new Item(array.getJSONObject(i)));
    }
    return items;
  }

  public String getString(String key, String defaultValue) {
    String value = fields.get(key);
    return value == null ? defaultValue : value;
  }
}
