/*
 * Encrypts and decrypts text by passing a new Bouncy Castle Serpent engine and the name "serpent"
 * to CipherFrame, returning its result unchanged; each call builds its own engine.
 */
package galneTec;

import java.io.IOException;
import org.bouncycastle.crypto.engines.SerpentEngine;

public final class Serpent_Algorithm {
	
	public static String encrypt(final String text, final String key, final boolean useSecret) throws IOException {
		return CipherFrame.encrypt(new SerpentEngine(), "serpent", text, key, useSecret);
	}
	
	public static String decrypt(final String text, final String key, final boolean useSecret) throws IOException {
		return CipherFrame.decrypt(new SerpentEngine(), "serpent", text, key, useSecret);
	}
}
