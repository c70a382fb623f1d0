package com.dorvobex.very.trueJeju;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorvobex.very.daejeon";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "daejeon";
  public static final int VERSION_CODE = 55;
  public static final String VERSION_NAME = "2.0.0";
  public static final String AreaCode = "3";
  public static final String[] array_test_device = { "926524ca-05f2-48fa-b676-ead1bc8559d6", "7B54283315EFCA8AE85D3415F4F3FAB5", "A7820503CC61B0108AA21264FF0A3216", "CB45336A33CAB0ADDB86C44D62FE7B6D", "D61BE42AE86778A7DC0F030FBDDD43E7", "8a4e3a38-4a0b-4db4-b1f0-54050434bf30", "6a17682a-9dd6-48f8-8cf7-02bebc1dbd42", "95da338a-fbd4-4da5-8dc7-53c0be795460", "f978572f-748f-41d9-ba0c-354dd0de0d61", "89C2532154CF50167DD0B5D775291B9E", "7EE01227FFD5AAFF9BDE853A09BEBF12", "F71B3001BBA94447C370B7BFB272827C", "42A0D066F560C7149080E0130F80CE27", "625c74ad-93e2-49e9-8156-38e06649139f", "d817f4a8-97cd-4bbc-af7e-85b8accff6e1", "5EF2B1E35640526D47844B25D511AEEC", "15E4AB5D4B788A29D992458FB9E0DB98", "B87610DA3DC6B5D86E150253F186907F", "236E3DE322EFD52EB25C97E031247916", "2E0C902054E7B2C0011D3F469F017771", "B87610DA3DC6B5D86E150253F186907F", "17B4D343B6864943EE697308ED9052DE", "C2B29C9F920B4E46C82D335AB90135C3", "7607659302AD6C5F90E8465FE2FFF821" };
  public static final String adfitBannerId = "YOUR_ADFIT_BANNER_ID";
  public static final String dylink_image_url = "https://www.app-maker.example/app/trueStar/daejeon/icon.png";
  public static final String key_admob_bottom = "YOUR_ADMOB_BOTTOM_UNIT_ID";
  public static final String key_admob_full = "YOUR_ADMOB_FULL_UNIT_ID";
  public static final String key_admob_native = "YOUR_ADMOB_NATIVE_UNIT_ID";
  public static final double latitude = 36.35071563720703;
  public static final double longitude = 127.38481903076172;
  public static final String sigunguCode = "";
  public static final String url_deeplink_full = "https://share-link.example";
  public static final String url_deeplink_share = "https://share-link.example/daejeon";
  public static final String url_dynamic_link = "https://share-link.example/nFuv";
}
