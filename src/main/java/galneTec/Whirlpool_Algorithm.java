/*
 * Hashes a string with Bouncy Castle's Whirlpool digest in one update and hex-encodes the result;
 * every call uses its own digest object.
 */
package galneTec;

import java.nio.charset.StandardCharsets;
import org.bouncycastle.crypto.digests.WhirlpoolDigest;
import org.bouncycastle.util.encoders.Hex;

public final class Whirlpool_Algorithm {
	
	/**
	 * Whirlpool digest of the text's UTF-8 bytes.
	 * @return 128 upper-case hex digits
	 */
	public static String hash(final String text) {
		final byte[] input = text.getBytes(StandardCharsets.UTF_8);
		final WhirlpoolDigest digest = new WhirlpoolDigest();
		// Whirlpool gives 64 bytes, which Hex turns into the 128 digits that are then upper-cased.
		final byte[] output = new byte[digest.getDigestSize()];
		digest.update(input, 0, input.length);
		digest.doFinal(output, 0);
		return Hex.toHexString(output).toUpperCase();
	}
}
