// Stand-in for cn.jiguang.verifysdk.api.LoginSettings (JVerification SDK, not on Maven Central):
// options of a sign-in request.
package cn.jiguang.verifysdk.api;

public class LoginSettings {

    private boolean autoFinish;
    private int timeout;
    private AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        this.authPageEventListener = listener;
    }
}
