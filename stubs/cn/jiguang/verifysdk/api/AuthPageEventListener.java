// Stand-in for cn.jiguang.verifysdk.api.AuthPageEventListener (JVerification SDK, not on Maven
// Central): events of the carrier's sign-in page (never shown in this build).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String content);
}
