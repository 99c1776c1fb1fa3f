// Stand-in for cn.jiguang.verifysdk.api.PreLoginListener (JVerification SDK, not on Maven Central):
// the result of fetching the phone number mask ahead of sign-in.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
