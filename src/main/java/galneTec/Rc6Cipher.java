/*
 * Encrypts and decrypts text with a block cipher that works on 16-byte blocks held as four int
 * words in Rc6Block, using a key schedule expanded from the key's UTF-8 bytes. encrypt adds
 * CipherFrame.TERMINATOR and caret padding, expands the key once, encrypts each block in turn and
 * returns the result as uppercase hex. decrypt reverses these steps, strips the carets and checks
 * for the terminator. When useSecret is set, both first replace the key with Rc6Block.deriveKey
 * output built from fixed slices of the given key. Each call builds a fresh schedule of four
 * whitening words and five Rc6RoundKey objects and passes it to the block methods.
 */
package galneTec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;

/**
 * Every member is static and nothing mutable is kept between calls, so each encrypt or decrypt
 * call stands alone.
 */
public final class Rc6Cipher {
	

//---------------------------------------------------------------------------
// Circular index table
	
	private static final byte[] INDEX_TABLE = {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
		24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 0 };
	
	
//---------------------------------------------------------------------------
// Key setup
	
	/**
	 * Generates a schedule given a key.
	 * @param key an array containing the key. this array is not modified.
	 * @throws InvalidKeyException if the key is longer than 255 bytes
	 */
	
	private static synchronized Rc6KeySchedule expandKey(final byte[] key) throws InvalidKeyException {
		
		// Keys over 255 bytes are refused here, and encrypt and decrypt turn this into an empty
		// string result.
		if (key.length > 255) {
			throw new InvalidKeyException();
		}
		
		// Number of 32-bit words the key needs, rounded up, with a minimum of one. The second term
		// is 1 only for length 0, since (0 - 1) >>> 31 is 1. For 5 bytes this gives 2 + 0 = 2; for
		// 0 bytes it gives 0 + 1 = 1, so an empty key becomes a single zero word.
		final int wordCount = ((key.length + 3) >> 2) +
			((key.length - 1) >>> 31);
		
		final int[] words = new int[wordCount];
		// Successor table for words, so the mixing loop can wrap around the key words the same way
		// INDEX_TABLE wraps around T.
		final short[] circularIndex = new short[wordCount];
		
		int offset, i, j, round, roundA, roundB;
		
		// Packs each full group of four bytes little-endian, so bytes 01 02 03 04 become
		// 0x04030201. The loop is skipped when there is no full group.
		for (i = (key.length & ~3) - 4; i >= 0; i -= 4) {
			j = i >> 2;
			words[j] = (key[i] & 255) + ((key[i + 1] & 255) << 8) +
				((key[i + 2] & 255) << 16) + ((key[i + 3] & 255) << 24);
			circularIndex[j] = (short)(j + 1);
		}
		
		
		// A tail of one to three bytes goes into the last word, low byte first, with the unused
		// high bytes left zero. For a 5-byte key the tail is key[4] alone, stored in words[1].
		if ((offset = key.length & 3) > 0) {
			i = key.length & ~3;
			j = key[i] & 255;
			if (offset > 1) {
				j |= ((key[i + 1] & 255) << 8);
				if (offset > 2) {
					j |= ((key[i + 2] & 255) << 16);
				}
			}
			words[wordCount - 1] = j;
		}
		
		// Closes the circle. This is needed because, when the length is a multiple of four, the
		// loop above set this entry to wordCount, one past the end of words.
		circularIndex[wordCount - 1] = 0;
		
		
		// Starting table of 44 words. It is mixed in place below and then read out as the
		// schedule.
		final int[] T = {
			-1209970333, 1444465436, -196066091, -1836597618, 817838151, -822693376, 1831742393, 191210866,
			-1449320661, 1205115108, -435416419, -2075947946, 578487823, -1062043704, 1592392065, -48139462,
			-1688670989, 965764780, -674766747, 1979669022, 339137495, -1301394032, 1353041737, -287489790,
			-1928021317, 726414452, -914117075, 1740318694, 99787167, -1540744360, 1113691409, -526840118,
			2127595651, 487064124, -1153467403, 1500968366, -139563161, -1780094688, 874341081, -766190446,
			1888245323, 247713796, -1392817731, 1261618038
		};
		
		// roundCaller indexes T and keyIndex indexes words; resultSum and roundResult carry the
		// last values written to each table into the next step.
		byte roundCaller = 0;
		short keyIndex = 0;
		int resultSum = 0;
		int roundResult = 0;
		int roundTotal, roundSum;

		// Runs max(44, wordCount) passes of three steps each, so with at most 64 words there are
		// 132 to 192 steps. Each step sets T[i] to (T[i] + A + B) rotated left by 3, then words[j]
		// to (words[j] + A + B) rotated left by A + B, where A and B are the values most recently
		// written. Java masks int shift counts to five bits, so x << n | x >>> -n rotates x left
		// by n mod 32.
		roundB = wordCount <= 44 ? 44 : wordCount;
		while (--roundB >= 0) {
				
				// three mixing steps per pass, both tables walked through their circular indices
				roundSum = resultSum + (T[roundCaller] + roundResult);
				resultSum = T[roundCaller] = roundSum << 3 | roundSum >>> 29;
				roundTotal = resultSum + roundResult;
				roundSum = roundTotal + words[keyIndex];
				roundResult = words[keyIndex] = roundSum << roundTotal | roundSum >>> -roundTotal;
				roundCaller = INDEX_TABLE[roundCaller];
				keyIndex = circularIndex[keyIndex];
				
				roundSum = resultSum + (T[roundCaller] + roundResult);
				resultSum = T[roundCaller] = roundSum << 3 | roundSum >>> 29;
				roundTotal = resultSum + roundResult;
				roundSum = roundTotal + words[keyIndex];
				roundResult = words[keyIndex] = roundSum << roundTotal | roundSum >>> -roundTotal;
				roundCaller = INDEX_TABLE[roundCaller];
				keyIndex = circularIndex[keyIndex];
				
				roundSum = resultSum + (T[roundCaller] + roundResult);
				resultSum = T[roundCaller] = roundSum << 3 | roundSum >>> 29;
				roundTotal = resultSum + roundResult;
				roundSum = roundTotal + words[keyIndex];
				roundResult = words[keyIndex] = roundSum << roundTotal | roundSum >>> -roundTotal;
				roundCaller = INDEX_TABLE[roundCaller];
				keyIndex = circularIndex[keyIndex];
		
	}
		// T[0] and T[1] whiten word1 and word3 before the rounds; T[42] and T[43] whiten word0 and
		// word2 after them.
		final Rc6KeySchedule schedule = new Rc6KeySchedule();	
		schedule.keyA = T[0];
		schedule.keyB = T[1];
		roundA = 0;
		round = 1;
		// round is pre-incremented, so the first pass reads T[2]..T[9]. The loop stops once round
		// reaches 41, giving five round keys that take T[2]..T[41] in order.
		do {
			final Rc6RoundKey rk =
				schedule.roundKeys[roundA++];
			rk.subkey0 = T[++round];
			rk.subkey1 = T[++round];
			rk.subkey2 = T[++round];
			rk.subkey3 = T[++round];
			rk.subkey4 = T[++round];
			rk.subkey5 = T[++round];
			rk.subkey6 = T[++round];
			rk.subkey7 = T[++round];
		}
		while (round <= 33);
		
		schedule.keyC = T[42];
		schedule.keyD = T[43];
	return schedule;	
	}
	
//---------------------------------------------------------------------------
// Encryption	
			
	private static byte[] encryptBlock(final byte[] buf, final int srcOffset, final Rc6KeySchedule key) {
		final Rc6Block b = new Rc6Block();
		b.readWords(buf, srcOffset);
		
		
		b.word1 = b.word1 + key.keyA;			
		b.word3 = b.word3 + key.keyB;
		int t, u, x, y, z, w, r = 0;
		// Five passes (r = 0..4), each made of four half-rounds that use two subkeys apiece. Each
		// half-round derives two values from two of the words as x * (2x + 1) rotated left by 5.
		// It XORs the other two words with these values, rotates each by its partner value and
		// adds a subkey. The word roles shift by one place per half-round, so after four
		// half-rounds they are back where they started and no words need swapping.
		do {
			final Rc6RoundKey roundKey = key.roundKeys[r];	
			
				t = b.word1*(2*b.word1+1);
				u = b.word3*(2*b.word3+1);
				t = t<<5 | t>>>27;
				u = u<<5 | u>>>27;
				b.word0 =  ( ((b.word0 ^ t) << u) | ((b.word0 ^ t) >>> -u) ) + roundKey.subkey0;
				b.word2 =  ( ((b.word2 ^ u) << t) | ((b.word2 ^ u) >>> -t) ) + roundKey.subkey1;
								
				x = b.word2*(2*b.word2+1);
				y = b.word0*(2*b.word0+1);
				x = x<<5 | x>>>27;
				y = y<<5 | y>>>27;				
				b.word1 =  ( ((b.word1 ^ x) << y) | ((b.word1 ^ x) >>> -y) ) + roundKey.subkey2;
				b.word3 =  ( ((b.word3 ^ y) << x) | ((b.word3 ^ y) >>> -x) ) + roundKey.subkey3;
				
				z = b.word3*(2*b.word3+1);
				w = b.word1*(2*b.word1+1);
				z = z<<5 | z>>>27;
				w = w<<5 | w>>>27;
				b.word2 =  ( ((b.word2 ^ z) << w) | ((b.word2 ^ z) >>> -w) ) + roundKey.subkey4;
				b.word0 =  ( ((b.word0 ^ w) << z) | ((b.word0 ^ w) >>> -z) ) + roundKey.subkey5;
				
				t = b.word0*(2*b.word0+1);		
				u = b.word2*(2*b.word2+1);
				t = t<<5 | t>>>27;
				u = u<<5 | u>>>27;
				b.word3 =  ( ((b.word3 ^ t) << u) | ((b.word3 ^ t) >>> -u) ) + roundKey.subkey6;
				b.word1 =  ( ((b.word1 ^ u) << t) | ((b.word1 ^ u) >>> -t) ) + roundKey.subkey7;
			}
		
		while (++r <= 4);
		
		b.word0 = b.word0 + key.keyC;
		b.word2 = b.word2 + key.keyD;
				
		// The result goes into a fresh 16-byte array and is not written back into buf.
		final byte[] dest = new byte[16];
		b.writeWords(dest, 0);
		return dest;
	}
	
	
//---------------------------------------------------------------------------
// Decryption
		
	private static byte[] decryptBlock(final byte[] buf, final int srcOffset, final Rc6KeySchedule key) {
		final Rc6Block b = new Rc6Block();
		b.readWords(buf, srcOffset);
		
		
		// Undoes encryptBlock in reverse order: the post-whitening words first, then round keys 4
		// down to 0. Within each pass the half-rounds run last to first with subkey7 down to
		// subkey0. Each half-round recomputes the same two values from words the matching encrypt
		// half-round left unchanged, subtracts the subkey, rotates right and XORs.
		b.word2 = b.word2 - key.keyD;			
		b.word0 = b.word0 - key.keyC;
		
		int z, w, x, t, u, r = 4;
		do {		
			final Rc6RoundKey roundKey = key.roundKeys[r];	
			
				// (x << 1) + 1 equals 2x + 1, the same multiplier encryptBlock uses.
				t = b.word0*((b.word0 << 1) + 1);
				u = b.word2*((b.word2 << 1) + 1);
				t = t<<5 | t>>>27;
				u = u<<5 | u>>>27;
				z = b.word1 - roundKey.subkey7;
				w = b.word3 - roundKey.subkey6;					
				b.word1 = (z>>>t | z<<-t) ^ u;
				b.word3 = (w>>>u | w<<-u) ^ t;
			    
				x = b.word3*((b.word3 << 1) + 1);
				t = b.word1*((b.word1 << 1) + 1);
				x = x<<5 | x>>>27;
				t = t<<5 | t>>>27;
				z = b.word0 - roundKey.subkey5;
				w = b.word2 - roundKey.subkey4;
				b.word0 = (z>>>x | z<<-x) ^ t;
				b.word2 = (w>>>t | w<<-t) ^ x;
				
				x = b.word2*((b.word2 << 1) + 1);
				t = b.word0*((b.word0 << 1) + 1);
				x = x<<5 | x>>>27;
				t = t<<5 | t>>>27;
				z = b.word3 - roundKey.subkey3;					
				w = b.word1 - roundKey.subkey2;					
				b.word3 = (z>>>x | z<<-x) ^ t;
				b.word1 = (w>>>t | w<<-t) ^ x;
				
				t = b.word1*((b.word1 << 1) + 1);
				u = b.word3*((b.word3 << 1) + 1);
				t = t<<5 | t>>>27;
				u = u<<5 | u>>>27;
				z = b.word2 - roundKey.subkey1;
				w = b.word0 - roundKey.subkey0;			
				b.word2 = (z>>>t | z<<-t) ^ u;		
				b.word0 = (w>>>u | w<<-u) ^ t;				
				
			} while (--r >= 0);
		
		b.word3 = b.word3 - key.keyB;
		b.word1 = b.word1 - key.keyA;
		
		final byte[] dest = new byte[16];
		b.writeWords(dest, 0);
		return dest;
	}
	
	private static final char[] HEX_DIGITS = {
		'0', '1', '2', '3', '4', '5', '6', '7',
		'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	
	/**
	 * Writes two uppercase hex digits per byte, high nibble first. The & 0x0F is needed because a
	 * negative byte sign-extends: for byte -1, b >>> 4 is 0x0FFFFFFF, and masking leaves 15, so
	 * the pair is FF.
	 */
	private static String bytesToHex(final byte[] a){
		int length, i;
		
		final char[] sb = new char[(length = a.length) << 1];
		i = 0;
		int index = 0;
		while (i < length) {
			final byte b = a[i++];
			sb[index++] = HEX_DIGITS[(b >>> 4) & 0x0F];
			sb[index++] = HEX_DIGITS[(b) & 0x0F];
			}
			return new String(sb);
		}
	
	/**
	 * When useSecret is true, keyValue must be at least 86 chars or substring throws
	 * StringIndexOutOfBoundsException. decrypt must build the same slices to reach the same
	 * derived key.
	 */
	public static String encrypt(final String text, String keyValue, boolean useSecret) throws IOException{
		
		String padding = CipherFrame.TERMINATOR;
		if(useSecret) {keyValue = Rc6Block.deriveKey(keyValue.substring(22,44)+keyValue.substring(64,86)+
				keyValue.substring(22,33)+keyValue.substring(1,22)+keyValue.substring(44,66)+
				keyValue.substring(72,86),"rc6");}	
		// stamp counts the chars of text plus terminator. If it is not a multiple of 16, 16 -
		// stamp % 16 carets fill the block and 16 more follow: for stamp 20 that is 12 + 16 = 28
		// carets, 48 chars in total. A multiple of 16 gets only the extra 16.
		int stamp = (text+padding).length();
		if((stamp%16)!=0) {
			for(int i = stamp; i < stamp+(16-(stamp%16))+16; i++) { padding += "^"; }
		}else{ padding += "^^^^^^^^^^^^^^^^"; }
		
		final byte[] key = keyValue.getBytes(StandardCharsets.UTF_8);// Convert keyValue to byte array
		final byte[] input = (text+padding).getBytes(StandardCharsets.UTF_8);// Convert input value to byte array
		final String encryptedString;
		
		// Only InvalidKeyException from expandKey, for keys over 255 bytes, is caught here, and it
		// makes the result an empty string.
		try {			
			final Rc6KeySchedule schedule = expandKey(key);
			final ByteArrayOutputStream outputStream = new ByteArrayOutputStream(input.length);
			
			// the last 16 bytes of padding are left out
			for (int i = 0; i < input.length-16; i += 16) { outputStream.write(encryptBlock(input, i, schedule)); }
			// For ASCII text with stamp 20, bytes 0..31 are encrypted, holding the text, the
			// terminator and 12 carets, which gives 64 hex chars.
			encryptedString = bytesToHex(outputStream.toByteArray());
		
		} catch (InvalidKeyException ex) {  return ""; }
		return encryptedString;
	}
	
	/**
	 * Hex input may use either letter case, since hexToBytes reads digits through Character.digit.
	 * When useSecret is true, keyValue needs at least 86 chars, as in encrypt.
	 */
	public static String decrypt(final String encryptedValue, String keyValue, boolean useSecret) throws IOException {
	
		// the key is derived when useSecret is set, as encrypt does
		String secretKey = !useSecret ? keyValue : Rc6Block.deriveKey(keyValue.substring(22,44)+keyValue.substring(64,86)+
																	keyValue.substring(22,33)+keyValue.substring(1,22)+keyValue.substring(44,66)+
																	keyValue.substring(72,86),"rc6");
		final byte[] key = secretKey.getBytes(StandardCharsets.UTF_8);// Convert the key to byte array
		final byte[] encrypted = codec.HexBase64Codec.hexToBytes(encryptedValue);// Convert encryptedValue to byte array
		
		try {			
			final Rc6KeySchedule schedule = expandKey(key);	
			final ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encrypted.length);
			
			// Blocks are decrypted only while a full 16 bytes remain, so a trailing partial block
			// is skipped.
			for (int i = 0; i + 16 <= encrypted.length; i += 16) {	outputStream.write(decryptBlock(encrypted, i, schedule)); }	
		
		    String decryptedStripped = new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
		    
	    	// Removes the caret padding. After that, the terminator must be the last thing left;
	    	// otherwise NOT_VALID is returned in place of text, which is how a wrong key or wrong
	    	// input shows.
	    	while(decryptedStripped.endsWith("^")) {
	    		decryptedStripped = decryptedStripped.substring(0, decryptedStripped.length()-1);
	    	}	
	    	if(!decryptedStripped.endsWith(CipherFrame.TERMINATOR)) {
	    		return NOT_VALID;	
	    	}else {
	    		// Returns the text that came before the terminator.
	    		return decryptedStripped.substring(0, decryptedStripped.length()-CipherFrame.TERMINATOR.length());
	    	}	
		} catch (InvalidKeyException ex) {  return ""; }
	}

	
	/**
	 * Returned by decrypt as ordinary text, not thrown, when the terminator check fails. It is
	 * package-private, so other classes in galneTec can compare a result against it.
	 */
	static final String NOT_VALID = "Unable to decrypt the file.\n"
	    				+ "Password not valid or wrong Algorithm selected.\n\n"
	    						+ "                      \u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\n"
	    						+ "                  \u2588\u2588\u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\u2588\u2588\u2588\u2588\n"
	    						+ "                \u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\n"
	    						+ "              \u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\n"
	    						+ "            \u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\n"
	    						+ "            \u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\n"
	    						+ "          \u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\u2588\u2588\u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\n"
	    						+ "          \u2588\u2588\u2591\u2591\u2591\u2591\u2588\u2588      \u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\n"
	    						+ "          \u2588\u2588\u2591\u2591\u2591\u2591\u2588\u2588      \u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\n"
	    						+ "          \u2588\u2588\u2591\u2591\u2591\u2591\u2588\u2588      \u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\n"
	    						+ "          \u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\u2588\u2588\u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\u2588\u2588\u2588\u2588\u2591\u2591\u2588\u2588  \u2588\u2588\u2591\u2591\u2591\u2591\u2588\u2588  \u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\n"
	    						+ "            \u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\u2591\u2591\u2591\u2591\u2588\u2588    \u2588\u2588      \u2588\u2588\u2588\u2588\n"
	    						+ "            \u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588  \u2588\u2588\u2591\u2591\u2588\u2588\n"
	    						+ "              \u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588    \u2588\u2588\u2588\u2588\n"
	    						+ "                \u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\n"
	    						+ "                  \u2588\u2588\u2588\u2588\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2591\u2588\u2588\u2588\u2588\u2588\u2588\n"
	    						+ "                      \u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588";

}
