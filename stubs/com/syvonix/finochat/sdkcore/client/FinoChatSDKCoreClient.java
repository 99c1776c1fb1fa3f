// Stand-in for com.syvonix.finochat.sdkcore.client.FinoChatSDKCoreClient (FinoChat SDK core, not
// served). Its licence service does the SDK's SM3 digest and SM4 coding with BouncyCastle. The SDK's
// key is not available: content is coded with a fixed key of this stand-in (the first 16 bytes of
// SM3("com.syvonix.finochat.sdkcore")), so files are readable only by this build.
package com.syvonix.finochat.sdkcore.client;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

public final class FinoChatSDKCoreClient {

    private static final FinoChatSDKCoreClient INSTANCE = new FinoChatSDKCoreClient();

    private final IFinoLicenseService licenseService = new SmLicenseService();

    private FinoChatSDKCoreClient() {}

    public static FinoChatSDKCoreClient getInstance() {
        return INSTANCE;
    }

    public IFinoLicenseService finoLicenseService() {
        return licenseService;
    }

    private static final class SmLicenseService implements IFinoLicenseService {

        private final byte[] key = Arrays.copyOf(sm3("com.syvonix.finochat.sdkcore".getBytes(StandardCharsets.UTF_8)), 16);

        @Override
        public String messageDigest(String content) {
            return Hex.toHexString(sm3(content.getBytes(StandardCharsets.UTF_8)));
        }

        @Override
        public String encodeSMContent(String content, int length) {
            byte[] plain = content.substring(0, length).getBytes(StandardCharsets.UTF_8);
            return Base64.getEncoder().encodeToString(sm4(true, plain));
        }

        @Override
        public String decodeSMContent(String content, int length) {
            byte[] cipher = Base64.getDecoder().decode(content.substring(0, length));
            return new String(sm4(false, cipher), StandardCharsets.UTF_8);
        }

        private static byte[] sm3(byte[] data) {
            SM3Digest digest = new SM3Digest();
            digest.update(data, 0, data.length);
            byte[] out = new byte[digest.getDigestSize()];
            digest.doFinal(out, 0);
            return out;
        }

        /** SM4 in ECB mode with PKCS#7 padding. */
        private byte[] sm4(boolean encrypt, byte[] input) {
            PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
            cipher.init(encrypt, new KeyParameter(key));
            byte[] out = new byte[cipher.getOutputSize(input.length)];
            int len = cipher.processBytes(input, 0, input.length, out, 0);
            try {
                len += cipher.doFinal(out, len);
            } catch (InvalidCipherTextException e) {
                throw new IllegalArgumentException("not SM4 content of this key", e);
            }
            return Arrays.copyOf(out, len);
        }
    }
}
