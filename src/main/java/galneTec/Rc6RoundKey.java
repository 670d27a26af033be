/*
 * Holds the eight 32-bit subkeys that one encrypt or decrypt pass uses.
 */
package galneTec;

final class Rc6RoundKey {
	int subkey0;
	int subkey1;
	int subkey2;
	int subkey3;
	int subkey4;
	int subkey5;
	int subkey6;
	int subkey7;
}
