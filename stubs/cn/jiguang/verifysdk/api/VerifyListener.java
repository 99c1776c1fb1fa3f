// Stand-in for cn.jiguang.verifysdk.api.VerifyListener (JVerification one-key sign-in SDK, not on
// Maven Central): the sign-in result; code 6000 carries a login token in content.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
