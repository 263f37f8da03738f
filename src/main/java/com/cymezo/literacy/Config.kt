/*
 * Holds the app's fixed settings: backend and web page addresses, content types, a download path,
 * SDK ids and a built-in JSON list of membership products. The const values are inlined where they
 * are used. The other vals are set when Config is first touched, while BASE_URL and BASE_WS_URL
 * are computed only on their own first read.
 */
package com.cymezo.literacy

import android.os.Environment

object Config {
    /**
     * Both base URLs are lazily built and read-only after first access. The system properties
     * literacy.base_url / literacy.ws_url point the app at another backend (e.g. the local
     * replacement server); the given URLs are the defaults.
     */
    val BASE_URL by lazy { System.getProperty("literacy.base_url") ?: "https://api.example/" }
    val BASE_WS_URL by lazy { System.getProperty("literacy.ws_url") ?: "wss://api.example/ws/tts" }
    const val PHOTO_URL = "https://photo.example/leqi/"
    /**
     * MIME type text for JSON bodies with UTF-8 as the charset; PIC_JSON_TYPE below is the
     * multipart form type, not JSON.
     */
    const val JSON_TYPE = "application/json; charset=utf-8"
    const val PIC_JSON_TYPE = "multipart/form-data"
    const val SIGN_NOTICE_URL = "https://api.example/clock_detail/"
    const val ACTIVITY_URL = "https://api.example/clock_activity/"
    const val BUY_NOTICE_URL = "https://api.example/buy_notice/"
    const val  CHILDREN_PRIVACY_URL="http://api.example/children_privacy/";//儿童隐私
    const val SHIZI_USER_AGREEMENT_URL = "http://api.example/literacy_user_agreement/"//识字用户协议
    const val SHIZI_PRIVACY_URL = "https://agreement.example/agreement.html?mark=b7c677c044c509ab0be03b4e1";//隐私协议
    /**
     * Built when Config is initialized, from the external storage root plus /Download/iteracy.apk;
     * a root of /storage/emulated/0 yields /storage/emulated/0/Download/iteracy.apk.
     */
    val SAVE_PATH = Environment.getExternalStorageDirectory().path + "/Download/iteracy.apk"
    val CUSTOMER_STR = "10000000000"
    /**
     * Same text as the "name" of the first two entries in JSONStr.
     */
    val TYPE_PERMANENT = "永久卡" //永久卡
    /**
     * App.ininData passes this to OneKeyLoginManager.init; SY_APP_KEY is not read there.
     */
    val SY_APP_ID = "YOUR_SY_APP_ID"  //闪验
    val SY_APP_KEY = "YOUR_SY_APP_KEY"
    /**
     * App.ininData builds the Sensors Data options from this address; the debug address below is
     * not used there.
     */
    const val  CONFIGOPTIONS_URL = "https://stats.example/api/bb7122ee/event/android"//打点
    const val CONFIGOPTIONS_TEST_URL = "https://stats.example/api/bb7122ee/event/android/debug";//测试打点


    /**
     * A JSON array of five products with ids 1 to 5. Each has a name, a product_type, "original"
     * and "discount" blocks that hold a price plus default and selected price images, background
     * images, advertising text, and a description color written as hex digits without a leading #.
     * Entry 2 shows a reduction, original 118 against discount 88, while entry 1 has 118 in both.
     * Entries 4 and 5 have empty discount image URLs and an empty description.
     */
    const val JSONStr=  "[{\"advertising\":\"终身会员，畅享权益！\",\"default_background\":\"https://assets.example/slice_images/permanent/default_bg.png\",\"description\":\"终身有效\",\"description_color\":\"D16600\",\"discount\":{\"default_price\":\"https://assets.example/slice_images/permanent/default_original_price.png\",\"price\":118,\"selected_price\":\"https://assets.example/slice_images/permanent/selected_original_price.png\"},\"id\":1,\"name\":\"永久卡\",\"original\":{\"default_price\":\"https://assets.example/slice_images/permanent/default_original_price.png\",\"price\":118,\"selected_price\":\"https://assets.example/slice_images/permanent/selected_original_price.png\"},\"product_type\":\"permanent_2\",\"selected_background\":\"https://assets.example/slice_images/permanent/selected_bg.png\"},{\"advertising\":\"终身会员，畅享权益！\",\"default_background\":\"https://assets.example/slice_images/permanent/default_bg.png\",\"description\":\"终身有效\",\"description_color\":\"D16600\",\"discount\":{\"default_price\":\"https://assets.example/slice_images/permanent/default_discount.png\",\"price\":88,\"selected_price\":\"https://assets.example/slice_images/permanent/selected_discount.png\"},\"id\":2,\"name\":\"永久卡\",\"original\":{\"default_price\":\"https://assets.example/slice_images/permanent/default_original_price.png\",\"price\":118,\"selected_price\":\"https://assets.example/slice_images/permanent/selected_original_price.png\"},\"product_type\":\"permanent_2\",\"selected_background\":\"https://assets.example/slice_images/permanent/selected_bg.png\"},{\"advertising\":\"两杯奶茶，搞定识字！\",\"default_background\":\"https://assets.example/slice_images/year/default_bg.png\",\"description\":\"低至￥0.1/天\",\"description_color\":\"6F7D9E\",\"discount\":{\"default_price\":\"https://assets.example/slice_images/year/default_original_price.png\",\"price\":68,\"selected_price\":\"https://assets.example/slice_images/year/selected_original_price.png\"},\"id\":3,\"name\":\"年卡\",\"original\":{\"default_price\":\"https://assets.example/slice_images/year/68_default.png\",\"price\":68,\"selected_price\":\"https://assets.example/slice_images/year/68_selected.png\"},\"product_type\":\"year_2\",\"selected_background\":\"https://assets.example/slice_images/year/selected_bg.png\"},{\"advertising\":\"新版尝鲜，欢迎比价！\",\"default_background\":\"https://assets.example/slice_images/season/default_bg.png\",\"description\":\"\",\"description_color\":\"6588BF\",\"discount\":{\"default_price\":\"\",\"price\":30,\"selected_price\":\"\"},\"id\":4,\"name\":\"季卡\",\"original\":{\"default_price\":\"https://assets.example/slice_images/season/default_original_price.png\",\"price\":30,\"selected_price\":\"https://assets.example/slice_images/season/selected_original_price.png\"},\"product_type\":\"season\",\"selected_background\":\"https://assets.example/slice_images/season/selected_bg.png\"},{\"advertising\":\"新客尝鲜，自动续订，可随时退订\",\"default_background\":\"https://assets.example/slice_images/month/default_bg.png\",\"description\":\"\",\"description_color\":\"B87435\",\"discount\":{\"default_price\":\"\",\"price\":12,\"selected_price\":\"\"},\"id\":5,\"name\":\"月卡\",\"original\":{\"default_price\":\"https://assets.example/slice_images/month/default_original_price.png\",\"price\":12,\"selected_price\":\"https://assets.example/slice_images/month/selected_original_price.png\"},\"product_type\":\"month_auto\",\"selected_background\":\"https://assets.example/slice_images/month/selected_bg.png\"}]"


}
