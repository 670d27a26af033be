/*
 * Encrypts and decrypts text by passing the Bouncy Castle AES engine from AESEngine.newInstance()
 * and the name "rijndael" to CipherFrame, returning its result unchanged; each call takes its own
 * engine.
 */
package galneTec;

import java.io.IOException;
import org.bouncycastle.crypto.engines.AESEngine;

public final class Rijndael_Algorithm {
	
	public static String encrypt(final String text, final String key, final boolean useSecret) throws IOException {
		return CipherFrame.encrypt(AESEngine.newInstance(), "rijndael", text, key, useSecret);
	}
	
	public static String decrypt(final String text, final String key, final boolean useSecret) throws IOException {
		return CipherFrame.decrypt(AESEngine.newInstance(), "rijndael", text, key, useSecret);
	}
}
