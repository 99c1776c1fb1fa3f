// The service side of the store stand-in's framework: tells the native side the service has
// started (with the applet's app config), is ready, and answers route events.
(function () {
  var bridge = window.ServiceJSBridgeNative;
  window.ServiceJSBridge = {
    subscribeHandler: function (event, value, viewId) {
      if (event === "appLaunch" || event === "reLaunch") {
        bridge && bridge.invoke("pageReady", value && value.url ? value.url : "", null);
      }
    }
  };
  window.injectHtml = function (head, content, callbackId) {
    head.insertAdjacentHTML("beforeend", content.content);
    bridge && bridge.invoke("injectHtmlCallback", JSON.stringify({callbackId: callbackId}), null);
  };
  var xhr = new XMLHttpRequest();
  xhr.open("GET", "app-config.json", false);
  try { xhr.send(); } catch (e) {}
  bridge && bridge.invoke("serviceStart", xhr.responseText || "{}", null);
  bridge && bridge.invoke("serviceReady", null, null);
})();
