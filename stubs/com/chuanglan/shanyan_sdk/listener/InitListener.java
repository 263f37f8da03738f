// Stand-in for the Shanyan one-key login SDK's init callback (com.chuanglan.shanyan_sdk, not on
// Maven Central).
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
