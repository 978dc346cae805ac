package com.melmenia.minemaster.constants;

/**
 * The fields of an item in the server's JSON.
 */
public class ItemKeys {
  public static final String ID = "id";
  public static final String NAME = "name";
  public static final String IMAGE = "image";
  public static final String LIKE = "like";
  public static final String DOWNLOAD = "download";
  public static final String VIEW = "view";
}
