package com.syvonix.lib.applet.rest.model

import com.syvonix.lib.applet.modules.common.gSon
import com.google.gson.JsonObject
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import android.util.Base64

/**
 * An encrypted store answer: [encryptData] is AES (key: MD5 of the SDK secret) over the JSON
 * {"uuid": the request's nonce, "data": the payload}.
 */
class EncryptInfo<T>(var encryptData: String? = null) {

    class DecryptInfo<T>(val uuid: String?, val data: T?)

    fun <R> decryptInfo(sdkSecret: String, clazz: Class<R>): DecryptInfo<R> {
        val key = SecretKeySpec(MessageDigest.getInstance("MD5").digest(sdkSecret.toByteArray()), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key)
        val json = String(cipher.doFinal(Base64.decode(encryptData.orEmpty(), Base64.NO_WRAP)))
        val obj = gSon.fromJson(json, JsonObject::class.java)
        return DecryptInfo(obj.get("uuid")?.asString, gSon.fromJson(obj.get("data"), clazz))
    }
}
