// Stand-in for cn.jiguang.verifysdk.api.JVerificationInterface (JVerification one-key sign-in SDK,
// not on Maven Central). One-key sign-in needs the carrier's gateway over mobile data, which this
// build has not: verification is never enabled, and pre-login and sign-in answer with the SDK's
// code 2016 ("network environment does not support verification"), on the main thread. It never
// grants a login.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {

    /** JVerification's code for a network that cannot reach the carrier's verification gateway. */
    private static final int CODE_NETWORK_NOT_SUPPORTED = 2016;
    private static final String MESSAGE_NETWORK_NOT_SUPPORTED = "network type not supported";

    private static volatile boolean initialized;

    private JVerificationInterface() {}

    public static void setDebugMode(boolean debug) {
    }

    /** Nothing to set up without the SDK's native part; init only marks the stand-in as ready. */
    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static void initCaptcha(Context context, JGCaptchaConfig config) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        post(() -> listener.onResult(CODE_NETWORK_NOT_SUPPORTED, MESSAGE_NETWORK_NOT_SUPPORTED));
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        post(() -> listener.onResult(CODE_NETWORK_NOT_SUPPORTED, MESSAGE_NETWORK_NOT_SUPPORTED, ""));
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener authPageEventListener) {
        loginAuth(context, autoFinish, listener);
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        loginAuth(context, false, listener);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** No sign-in page is ever shown, so there is none to close. */
    public static void dismissLoginAuthActivity() {
    }

    public static void clearPreLoginCache() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
