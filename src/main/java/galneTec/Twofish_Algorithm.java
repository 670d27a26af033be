/*
 * Encrypts and decrypts text by passing a new Bouncy Castle Twofish engine and the name "twofish"
 * to CipherFrame, returning its result unchanged; each call builds its own engine.
 */
package galneTec;

import java.io.IOException;
import org.bouncycastle.crypto.engines.TwofishEngine;

public final class Twofish_Algorithm {
	
	public static String encrypt(final String text, final String key, final boolean useSecret) throws IOException {
		return CipherFrame.encrypt(new TwofishEngine(), "twofish", text, key, useSecret);
	}
	
	public static String decrypt(final String text, final String key, final boolean useSecret) throws IOException {
		return CipherFrame.decrypt(new TwofishEngine(), "twofish", text, key, useSecret);
	}
}
