package com.melmenia.minemaster.constants;

/**
 * The fields of an item that the detail screen reads.
 */
public class DetailKeys {
  public static final String IMAGE = "image";
  public static final String CATEGORY = "category";
}
