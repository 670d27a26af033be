/*
 * Wraps any 16-byte BlockCipher to turn text into uppercase hex and back. encrypt appends a
 * terminator and caret padding, optionally derives the key, enciphers each block independently and
 * hex-encodes the result. decrypt reverses these steps and accepts the result only if the
 * terminator survives.
 */
package galneTec;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

/**
 * The framing Rc6Cipher uses (padding, derived key, 16-byte blocks, hex), around any block cipher.
 */
final class CipherFrame {
	
	/**
	 * The 22-character marker that separates the user's text from the caret padding. decrypt
	 * relies on it to find where the text ends and to reject a wrong key.
	 */
	static final String TERMINATOR = "+=====SECRET=TEXT=====";
	
	private static String deriveKey(final String keyValue, final String mode) throws IOException {
		// The derived input is 112 characters built from six slices of keyValue. keyValue
		// therefore needs at least 86 characters, or substring throws
		// StringIndexOutOfBoundsException.
		return Rc6Block.deriveKey(keyValue.substring(22,44)+keyValue.substring(64,86)+
				keyValue.substring(22,33)+keyValue.substring(1,22)+keyValue.substring(44,66)+
				keyValue.substring(72,86), mode);
	}
	
	static String encrypt(final BlockCipher cipher, final String mode, final String text, String keyValue, boolean useSecret) throws IOException {
		
		String padding = TERMINATOR;
		if(useSecret) { keyValue = deriveKey(keyValue, mode); }
		final int stamp = (text+padding).length();
		if((stamp%16)!=0) {
			// Example: text "hello" gives stamp 5 + 22 = 27, and 27 % 16 = 11, so 5 + 16 = 21
			// carets are added, for 48 characters. Both branches end with an extra 16-character
			// block of carets.
			for(int i = stamp; i < stamp+(16-(stamp%16))+16; i++) { padding += "^"; }
		}else{ padding += "^^^^^^^^^^^^^^^^"; }
		
		cipher.init(true, new KeyParameter(keyValue.getBytes(StandardCharsets.UTF_8)));
		final byte[] input = (text+padding).getBytes(StandardCharsets.UTF_8);
		// For 48 input bytes the output holds (48 - 1) / 16 * 16 = 32 bytes, which is two blocks
		// and 64 hex digits.
		final byte[] output = new byte[(input.length - 1) / 16 * 16];
		
		// the last 16 bytes of padding are left out
		for (int i = 0; i < input.length-16; i += 16) { cipher.processBlock(input, i, output, i); }
		return Hex.toHexString(output).toUpperCase();
	}
	
	static String decrypt(final BlockCipher cipher, final String mode, final String encryptedValue, final String keyValue, boolean useSecret) throws IOException {
		
		// the key is derived when useSecret is set, as encrypt does
		cipher.init(false, new KeyParameter((useSecret ? deriveKey(keyValue, mode) : keyValue).getBytes(StandardCharsets.UTF_8)));
		final byte[] encrypted = codec.HexBase64Codec.hexToBytes(encryptedValue);
		final byte[] output = new byte[encrypted.length];
		
		for (int i = 0; i + 16 <= encrypted.length; i += 16) { cipher.processBlock(encrypted, i, output, i); }
		String decrypted = new String(output, StandardCharsets.UTF_8);
		
		// Stripping stops at the terminator's last '=', so carets at the end of the user's own
		// text survive.
		while(decrypted.endsWith("^")) {
			decrypted = decrypted.substring(0, decrypted.length()-1);
		}
		// A wrong key yields bytes that do not end with the terminator, so NOT_VALID is returned
		// instead of garbage text.
		if(!decrypted.endsWith(TERMINATOR)) { return Rc6Cipher.NOT_VALID; }
		return decrypted.substring(0, decrypted.length()-TERMINATOR.length());
	}
}
