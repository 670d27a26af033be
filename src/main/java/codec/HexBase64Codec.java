package codec;

import java.util.Base64;

/**
 * Converts Hex to Base64 and back.
 * 
 */
public final class HexBase64Codec {

    /**
     * Indexed by nibble value 0 to 15, so output is always uppercase.
     */
    private static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    
    /**
     * Convert Hex String into a byte array.
     * 
     * @param hex String that represent the array
     * @return a byte array from the Hex String
     */
    public static byte[] hexToBytes(String hex) {
        final int length;
        // Two hex digits make one byte; an odd-length string such as "ABC" makes charAt(i + 1)
        // throw on the last pair.
        byte[] bytes = new byte[(length = hex.length()) / 2];
        for (int i = 0 ; i < length ; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                                 + Character.digit(hex.charAt(i+1), 16));
        }
        return bytes;
    }

    /**
     * Converts Hex to Base64
     * 
     * @param hex a String representing a Hex value
     * @return its representation as Base64 string 
     */
    public static String hexToBase64(String hex) {
        final String base64;
        final byte[] bytes;

        bytes = hexToBytes(hex);
        base64 = Base64.getEncoder().encodeToString(bytes);
        return base64;
    }

    /**
     * Converts Base64 into a Hex String.
     * 
     * @param base64 a string that represents a base64 value
     * @return Hex String representation of the base64 
     */
    public static String base64ToHex(String base64) {
        final String hex;
        final byte[] base64bytes;
        
        base64bytes = Base64.getDecoder().decode(base64);
        final int base64length = base64bytes.length;
        final byte[] bytes = base64bytes;
        final char[] chars = new char[base64length<<1];
        for (int i = 0 ; i < base64length ; i++) {
            // Masking with 0xFF keeps negative bytes from indexing below zero; byte -1 becomes 255
            // and prints "FF".
            final int b = bytes[i] & 0xFF;
            chars[i<<1] = HEX_DIGITS[b >>> 4];
            chars[(i<<1)+1] = HEX_DIGITS[b & 0xF];
        }
        hex = new String(chars);
        return hex;
    }
		
}
