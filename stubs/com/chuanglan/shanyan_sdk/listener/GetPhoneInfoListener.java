// Stand-in for the Shanyan one-key login SDK's number pre-fetch callback (com.chuanglan.shanyan_sdk,
// not on Maven Central).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
