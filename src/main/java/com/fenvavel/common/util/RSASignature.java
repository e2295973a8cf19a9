/*
 * Creates and checks SHA1WithRSA signatures over strings. Keys and signatures travel as Base64
 * text, decoded and encoded by Base64Utils. Private keys are read as PKCS#8 and public keys as
 * X.509. Each operation has one overload taking a charset name for the content bytes and one using
 * the platform default; signer and verifier must use the same charset, or a genuine signature
 * fails. Errors are printed and turned into a return value instead of being thrown.
 */
package com.fenvavel.common.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * 类说明：加签、验签工具类
 */

public class RSASignature {
    /**
     * 签名算法
     */
    public static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    /**
     * RSA签名
     *
     * @param content   待签名数据
     * @param privateKey 商户私钥
     * @param encode     字符集编码
     * @return 签名值
     */
    public static String sign(String content, String privateKey, String encode) {
        // A bad key, bad Base64 or unknown charset name prints the trace and returns null.
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Utils.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            java.security.Signature signature = java.security.Signature
                    .getInstance(SIGN_ALGORITHMS);

            signature.initSign(priKey);
            signature.update(content.getBytes(encode));

            byte[] signed = signature.sign();

            return Base64Utils.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * RSA签名
     *
     * @param content   待签名数据
     * @param privateKey 商户私钥
     * @return 签名值
     */
    public static String sign(String content, String privateKey) {
        // Unlike the charset overload, a failure here returns the empty string instead of null.
        String sign = "";
        try {
            byte[] keyBytes = Base64Utils.decode(privateKey);
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(keyBytes);
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(priKey);
            // getBytes() uses the platform default charset, so the result equals the charset
            // overload's only when that charset is the same.
            signature.update(content.getBytes());
            byte[] signed = signature.sign();
            sign = Base64Utils.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * RSA验签
     *
     * @param content   待签名数据
     * @param sign       签名值
     * @param publicKey 分配给友商的公钥
     * @param encode     字符集编码
     * ***/
    public static boolean doCheck(String content, String sign, String publicKey, String encode) {
        // A bad key, bad Base64 or unknown charset is reported as false, indistinguishable from a
        // signature that does not match.
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64Utils.decode(publicKey);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(
                    encodedKey));

            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);

            signature.initVerify(pubKey);
            signature.update(content.getBytes(encode));

            return signature.verify(Base64Utils.decode(sign));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * RSA验签
     *
     * @param content   待签名数据
     * @param sign       签名值
     * @param publicKey 分配给友商的公钥
     * ***/
    public static boolean doCheck(String content, String sign, String publicKey) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64Utils.decode(publicKey);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initVerify(pubKey);
            // Content is encoded with the platform default charset, so it verifies signatures made
            // by the two-argument sign under the same default.
            signature.update(content.getBytes());

            return signature.verify(Base64Utils.decode(sign));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
