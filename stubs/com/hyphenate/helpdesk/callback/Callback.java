// Stand-in for com.hyphenate.helpdesk.callback.Callback (Easemob help-desk SDK, not on Maven
// Central): the result of an asynchronous help-desk call.
package com.hyphenate.helpdesk.callback;

public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
