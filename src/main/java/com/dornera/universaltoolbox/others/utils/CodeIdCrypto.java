package com.dornera.universaltoolbox.others.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 广告位 id 的解密: 存的是 AES/ECB/PKCS5Padding 密文的 Base64，AES 密钥为密钥串的 MD5（16 字节）。
 * 密钥不对时解密抛出异常（填充校验失败），调用方捕获后关掉加载框、不再请求广告。
 */
public class CodeIdCrypto {

    public static String decrypt(String key, String base64Cipher) throws Exception {
        byte[] aesKey = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(base64Cipher, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
