/*
 * Produces RSA signatures for text: getPrivateKey1 turns a Base64 PKCS#8 string into a PrivateKey,
 * and sign hashes the content with MD5withRSA and returns the signature as one-line Base64.
 * Failures are swallowed, giving null or an empty string respectively.
 */
package com.fenvavel.common.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class TestRSA {

    /**
     * RSA签名
     *
     * @param content    待签名数据
     * @param privateKey 私钥
     * @return 签名值
     */
    public static String sign(String content, PrivateKey privateKey) {
        byte[] keyBytes = privateKey.getEncoded();
        // The key is re-encoded as a PKCS#8 spec and rebuilt by the RSA KeyFactory, so a key whose
        // encoding is not PKCS#8 fails inside the try and sign returns "".
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyFactory.generatePrivate(keySpec);
            Signature signature = Signature.getInstance("MD5withRSA");
            signature.initSign(priKey);
            signature.update(content.getBytes());
            byte[] signed = signature.sign();
            // Spaces and the line breaks Base64.DEFAULT adds are stripped so the signature is a
            // single line.
            return Base64.encodeToString(signed, Base64.DEFAULT).replaceAll(" ", "").replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static PrivateKey getPrivateKey1(String privateKey) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64.decode(privateKey, Base64.DEFAULT);
            return keyFactory.generatePrivate(new PKCS8EncodedKeySpec(encodedKey));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
