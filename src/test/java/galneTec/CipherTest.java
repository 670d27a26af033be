/*
 * Checks the program's cipher classes: MARS against fixed block vectors in both directions, a
 * round trip of non-ASCII text through the string encrypt and decrypt of five algorithms with a
 * key from programKey and with a raw key, that Rc6Block.deriveKey compares its mode by value, and
 * the Whirlpool hash against a fixed digest. The algorithms source feeds each pair of method
 * references to the one round-trip body.
 */
package galneTec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codec.HexBase64Codec;
import java.io.IOException;
import java.util.stream.Stream;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.MethodSource;

class CipherTest {
	
	/**
	 * Common shape of the static encrypt and decrypt methods, so one test body can run every
	 * algorithm; the boolean is passed true with a key from programKey and false with a raw key.
	 */
	interface Crypt {
		String apply(String text, String key, boolean useSecret) throws IOException;
	}
	
	/**
	 * Holds umlauts, a dash, CJK characters and a check mark, so the round trip shows multi-byte
	 * characters come back intact.
	 */
	private static final String TEXT = "Grüße – 秘密 ✓";
	
	private static String programKey(final String password) {
		// The password is repeated four times joined by plus signs, hashed with Whirlpool, and the
		// hex digest turned into Base64.
		return HexBase64Codec.hexToBase64(Whirlpool_Algorithm.hash(password+"+"+password+"+"+password+"+"+password));
	}
	
	@ParameterizedTest
	@CsvSource({
		"00000000000000000000000000000000, 00000000000000000000000000000000, DCC07B8DFB0738D6E30A22DFCF27E886",
		"00000000000000000000000000000000, DCC07B8DFB0738D6E30A22DFCF27E886, 33CAFFBDDC7F1DDA0F9C15FA2F30E2FF",
		"0000000000000000000000000000000000000000000000000000000000000000, 62E45B4CF3477F1DD65063729D9ABA8F, 0F4B897EA014D21FBC20F1054A42F719",
		"FBA167983E7AEF22317CE28C02AAE1A3E8E5CC3CEDBEA82A99DBC39AD65E7227, 1344ABA4D3C44708A8A72116D4F49384, 458335D95EA42A9F4DCCD41AECC2390D" })
	void marsMatchesKnownAnswers(final String key, final String plain, final String cipher) {
		final MARS_Algorithm mars = new MARS_Algorithm();
		final byte[] block = new byte[16];
		// Encrypts one 16-byte block and compares its hex in upper case; the cipher is then set up
		// again for decryption and decrypts the block in place, input and output being the same
		// array.
		mars.init(true, new KeyParameter(Hex.decode(key)));
		mars.processBlock(Hex.decode(plain), 0, block, 0);
		assertEquals(cipher, Hex.toHexString(block).toUpperCase());
		mars.init(false, new KeyParameter(Hex.decode(key)));
		mars.processBlock(block, 0, block, 0);
		assertEquals(plain, Hex.toHexString(block).toUpperCase());
	}
	
	static Stream<Arguments> algorithms() {
		return Stream.of(
			Arguments.of("rc6", (Crypt)Rc6Cipher::encrypt, (Crypt)Rc6Cipher::decrypt),
			Arguments.of("rijndael", (Crypt)Rijndael_Algorithm::encrypt, (Crypt)Rijndael_Algorithm::decrypt),
			Arguments.of("serpent", (Crypt)Serpent_Algorithm::encrypt, (Crypt)Serpent_Algorithm::decrypt),
			Arguments.of("twofish", (Crypt)Twofish_Algorithm::encrypt, (Crypt)Twofish_Algorithm::decrypt),
			Arguments.of("mars", (Crypt)MARS_Algorithm::encrypt, (Crypt)MARS_Algorithm::decrypt));
	}
	
	@ParameterizedTest(name = "{0}")
	@MethodSource("algorithms")
	void decryptsWithTheKeyOnly(final String name, final Crypt encrypt, final Crypt decrypt) throws IOException {
		final String key = programKey("pw");
		final String encrypted = encrypt.apply(TEXT, key, true);
		assertEquals(TEXT, decrypt.apply(encrypted, key, true));
		// A wrong key must give back a message starting with Unable to decrypt the file, not an
		// exception.
		assertTrue(decrypt.apply(encrypted, programKey("other"), true).startsWith("Unable to decrypt the file"));
		// The raw key is the first 32 characters of the Base64 key, used with the flag false in
		// both directions.
		final String raw = key.substring(0, 32);
		assertEquals(TEXT, decrypt.apply(encrypt.apply(TEXT, raw, false), raw, false));
	}
	
	@Test
	void deriveKeyTakesTheModeByValue() throws IOException {
		final String data = programKey("pw");
		// The mode is built at run time, so it equals the literal but is a different String
		// object; equal results show deriveKey compares the mode by value.
		assertEquals(Rc6Block.deriveKey(data, "rc6"), Rc6Block.deriveKey(data, new StringBuilder("rc").append(6).toString()));
	}
	
	@Test
	void whirlpoolOfEmptyText() {
		assertEquals("19FA61D75522A4669B44E39C1D2E1726C530232130D407F89AFEE0964997F7A7"
			+ "3E83BE698B288FEBCF88E3E03C4F0757EA8964E59B63D93708B138CC42A66EB3", Whirlpool_Algorithm.hash(""));
	}
}
