// Stand-in for Umeng push's registration callback (com.umeng.umsdk:push needs Umeng's push servers and native
// libraries, and runs on the real Umeng common SDK, which is itself a stand-in here).
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
