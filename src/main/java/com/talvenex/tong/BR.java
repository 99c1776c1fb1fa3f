package com.talvenex.tong;

/** Ids of the bindable variables; item is 4, the id the list adapters bind their rows to. */
public class BR {
  public static final int _all = 0;
  public static final int adapter = 1;
  public static final int bean = 2;
  public static final int clickHandler = 3;
  public static final int clickListener = 7;
  public static final int content = 5;
  public static final int index = 6;
  public static final int item = 4;
  public static final int news = 8;
  public static final int newsBean = 9;
  public static final int newsList = 10;
  public static final int position = 11;
  public static final int relatedNews = 12;
  public static final int text = 13;
  public static final int type = 14;
  public static final int userInfo = 15;
}
