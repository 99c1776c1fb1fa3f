// Stand-in for cn.jiguang.verifysdk.api.JGCaptchaConfig (JVerification SDK, not on Maven Central):
// captcha parameters.
package cn.jiguang.verifysdk.api;

import java.util.HashMap;
import java.util.Map;

public class JGCaptchaConfig {

    private final Map<String, Object> params;

    private JGCaptchaConfig(Map<String, Object> params) {
        this.params = params;
    }

    public static class Builder {
        private final Map<String, Object> params = new HashMap<>();

        public Builder setParams(Map<String, Object> params) {
            this.params.putAll(params);
            return this;
        }

        public JGCaptchaConfig build() {
            return new JGCaptchaConfig(new HashMap<>(params));
        }
    }
}
