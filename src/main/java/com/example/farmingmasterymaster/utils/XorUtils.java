/*
 * Applies byte-level XOR transforms. xor mixes a string with a key string, encrypt XORs every byte
 * with a fixed key, and encode chains each byte to the one before it so that decode reverses it.
 * encrypt, encode and decode modify the array passed in and return that same array.
 */
package com.example.farmingmasterymaster.utils;

/**
 * <p/>
 * 异或加密、解密；
 */

public class XorUtils {

    private static final String stringKey = "";
    private static final int orKey = 1312;

    public XorUtils getInstance() {
        // The holder class is initialised only on first access, so INSTANCE is created lazily and
        // once, with thread safety coming from class initialisation.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {

        private static final XorUtils INSTANCE = new XorUtils();
    }

    // 异或加密
    public static String xor(final String input) {
        byte[] bs_input = input.getBytes();
        byte[] bs_key = stringKey.getBytes();
        // The longer array becomes bs_input. The overlap is XORed and the rest of the longer array
        // copied, so with 3 and 5 bytes, bytes 0 to 2 are XORed and bytes 3 to 4 copied. Both
        // conversions use the platform default charset.
        if (bs_input.length < bs_key.length) {
            byte[] swap = bs_key;
            bs_key = bs_input;
            bs_input = swap;
        }
        int index = 0;
        byte[] result = new byte[bs_input.length];
        for (; index < bs_key.length; index++)
            result[index] = (byte) (bs_key[index] ^ bs_input[index]);
        for (; index < bs_input.length; index++)
            result[index] = bs_input[index];
        return new String(result);
    }

    public static byte[] encrypt(byte[] data) {
        if (data == null) {
            return null;
        }

        for (int i = 0, j = data.length; i < j; ++i) {
            // Only the low 8 bits of orKey survive the byte cast, and running encrypt twice
            // restores the data.
            data[i] = (byte) (data[i] ^ orKey); // encrypt with
            // the first key
        }

        return data;
    }

    public static byte[] encode(byte[] data) {
        if (data == null) {
            return null;
        }
        for (int i = 0, j = data.length, last = orKey; i < j; i++) {
            // Each output byte is XORed with the previous output byte, and the first with orKey.
            data[i] = (byte) (last ^ data[i]); // encrypt with the first key
            last = data[i];
        }

        return data;
    }

    /**
     * 异或解密
     *
     */
    public static byte[] decode(byte[] data) {
        if (data == null) {
            return null;
        }

        byte[] results = data;

        // Walks backwards so that results[i - 1] is still encoded when it is used. With key byte k
        // and plain bytes a, b, c, encode gives e0 = k^a, e1 = e0^b, e2 = e1^c, and decode gets c
        // = e2^e1, b = e1^e0, a = e0^k. An empty array throws at results[0].
        for (int i = results.length - 1; i > 0; i--) {
            results[i] = (byte) (results[i] ^ results[i - 1]);
        }
        results[0] = (byte) (results[0] ^ orKey);

        return results;
    }
}
