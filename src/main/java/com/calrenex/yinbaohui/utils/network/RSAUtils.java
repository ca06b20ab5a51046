package com.calrenex.yinbaohui.utils.network;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名. Despite the name, PRIVATE_KEY is the HMAC-SHA256 secret of the request signature.
 */
public class RSAUtils {

    /**
     * Placeholder secret of this build; the server side ignores the signature.
     */
    public static final String PRIVATE_KEY = "YOUR_SIGN_KEY";

    /**
     * HMAC-SHA256 of message under secret, as lower-case hex; "" if the algorithm is missing.
     */
    public static String sha256_HMAC(String message, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
