/*
 * Holds four integer key words and five round-key objects, all created up front.
 */
package galneTec;

final class Rc6KeySchedule {
	int keyA;
	int keyB;
	int keyC;
	int keyD;
	final Rc6RoundKey[] roundKeys = {
		new Rc6RoundKey(), new Rc6RoundKey(), new Rc6RoundKey(), new Rc6RoundKey(), new Rc6RoundKey() };
}
