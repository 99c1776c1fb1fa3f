// Stand-in for com.syvonix.finochat.sdkcore.client.IFinoLicenseService (FinoChat SDK core, not
// served): the SM3 digest and SM4 content coding the applet runtime asks of the SDK core.
package com.syvonix.finochat.sdkcore.client;

public interface IFinoLicenseService {

    /** SM3 digest of the UTF-8 content, lower-case hex. */
    String messageDigest(String content);

    /** SM4 encryption of the first length chars of content, Base64. */
    String encodeSMContent(String content, int length);

    /** Reverses encodeSMContent for the first length chars of content. */
    String decodeSMContent(String content, int length);
}
