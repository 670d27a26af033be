/*
 * Derives a 32-character key string from an input text and a cipher mode name, and separately
 * packs and unpacks a 16-byte block as four little-endian 32-bit words. deriveKey runs four
 * chained phases: each hashes a seed built from the previous phase's output, spins it through 256
 * or 128 rounds of slice, rearrange and rehash, then encrypts it with a cipher picked by mode and
 * stores key and ciphertext in one of data4 to data7. Those four records are sliced, interleaved,
 * hashed and encrypted once more, then stripped of repeated characters and cut to 32. readWords
 * fills the shared word fields, and writeWords copies them back out to the start of a buffer.
 */
package galneTec;

import codec.HexBase64Codec;
import java.io.IOException;

/**
 * Holds one 16-byte block as four ints; the static key derivation reads and writes none of these
 * fields.
 */
public class Rc6Block{
    /**
     * Built from input bytes ib..ib+3, with byte ib as the lowest 8 bits; word1 to word3 follow in
     * the next groups of four bytes.
     */
    int word0;
    int word1;
    int word2;
    int word3;


    /**
     * Each of the five accepted modes (mars, rijndael, serpent, twofish, rc6) fills all four of
     * data4..data7 across the phases, using the four ciphers not named after it once each, and the
     * final step reuses its phase-one cipher. Any other mode leaves the records null and fails
     * with a NullPointerException at the final slicing. A null mode fails at the first equals.
     */
    public static String deriveKey(String data, String mode) throws IOException {
        // data4..data7 are the phase records, each a 32-character key text11 joined to a Base64
        // ciphertext, key first or last depending on phase and mode; base64, base64_1, base64_2
        // and base64_4 carry the working string of phases one to four.
        String text11 = null, data4 = null, data5 = null, data6 = null, data7 = null,
                base64_1 = null, base64_2 = null, base64_4 = null;

        // The seed puts mode and data in twice, around fixed markers, so a change to either input
        // changes every later phase; a null data is concatenated as the text "null".
        String digest = Whirlpool_Algorithm
         .hash(mode + "+" + data + "+Secret" + "+Text" + "+" + data + "+" + mode);
        // Padding is stripped before slicing; the slices below reach index 86, so this string
        // needs at least 86 characters, which a 64-byte digest gives (88 Base64 characters, 86
        // once the two '=' are dropped).
        String base64 = HexBase64Codec.hexToBase64(digest).replace("=", "");

        if(mode.equals("mars")){
            // Rounds alternate between two slice layouts by the parity of i, and each round's
            // output feeds the next, so both the round count and the parity test fix the result.
            for(int i = 1; i <= 256; i++){
                if(i%2==0){
                    // Six slices of 22, 22, 11, 14, 22 and 21 characters make a 112-character
                    // string; slices overlap and skip characters, so this mixes rather than
                    // permutes before rehashing.
                    String rotate = base64.substring(22, 44) + base64.substring(64, 86) + base64.substring(22, 33) + base64.substring(72, 86) + base64.substring(44, 66) + base64.substring(1, 22);
                    base64_1 = Whirlpool_Algorithm.hash(rotate);
                    // Converting the hex digest back to Base64 without '=' keeps the same
                    // 86-character index ranges valid for the next round.
                    base64 = HexBase64Codec.hexToBase64(base64_1).replace("=", "");
                }else{
                    String rotate = base64.substring(8, 22) + base64.substring(44, 66) + base64.substring(1, 22) + base64.substring(44, 55) + base64.substring(64, 86) + base64.substring(22, 44);
                    base64_1 = Whirlpool_Algorithm.hash(rotate);
                    base64 = HexBase64Codec.hexToBase64(base64_1).replace("=", "");
                }
            }
            
            // Four 8-character slices, at 32..39, 0..7, 48..55 and 16..23, form the 32-character
            // cipher key taken from the round output itself.
            text11 = base64.substring(32, 40) + base64.substring(0, 8) + base64.substring(48, 56) + base64.substring(16, 24); 
            // Unlike the round outputs, this Base64 ciphertext keeps any '=' padding; it survives
            // into the record until the final join strips it.
            base64 = HexBase64Codec.hexToBase64(Rc6Cipher.encrypt(base64, text11, false));
            // The final slicing reads each record up to offset 182, so with the 32-character key
            // the Base64 ciphertext part must be at least 150 characters.
            data7 = text11 + base64;

        }else if(mode.equals("rijndael")){
            // For rijndael, odd rounds take the first layout; phase one ends with
            // Serpent_Algorithm and stores the key after the ciphertext in data6.
            for(int i=1; i<=256; i++){
                if(i%2!=0){
                    String rotate = base64.substring(44, 66) + base64.substring(8, 22) + base64.substring(44, 55) + base64.substring(64, 86) + base64.substring(22, 44) + base64.substring(1, 22);
                    base64_1 = Whirlpool_Algorithm.hash(rotate);
                    base64 = HexBase64Codec.hexToBase64(base64_1).replace("=", "");
                }else{
                    String rotate = base64.substring(64, 86) + base64.substring(22, 44) + base64.substring(66, 77) + base64.substring(30, 44) + base64.substring(1, 22) + base64.substring(44, 66);
                    base64_1 = Whirlpool_Algorithm.hash(rotate);
                    base64 = HexBase64Codec.hexToBase64(base64_1).replace("=", "");
                }
            }

            text11 = base64.substring(24, 32) + base64.substring(56, 64) + base64.substring(40, 48) + base64.substring(72, 80); 
            base64 = HexBase64Codec.hexToBase64(Serpent_Algorithm.encrypt(base64, text11, false));
            data6 = base64 + text11;

        }else if(mode.equals("serpent")){
            // For serpent, phase one encrypts with Twofish_Algorithm and stores the key first in
            // data5.
            for(int i=1; i<=256; i++){
                if(i%2==0){
                    String rotate = base64.substring(30, 44) + base64.substring(64, 86) + base64.substring(1, 22) + base64.substring(44, 66) + base64.substring(22, 44) + base64.substring(66, 77);
                    base64_1 = Whirlpool_Algorithm.hash(rotate);
                    base64 = HexBase64Codec.hexToBase64(base64_1).replace("=", "");
                }else{
                    String rotate = base64.substring(52, 66) + base64.substring(1, 22) + base64.substring(44, 66) + base64.substring(22, 44) + base64.substring(0, 11) + base64.substring(64, 86);
                    base64_1 = Whirlpool_Algorithm.hash(rotate);
                    base64 = HexBase64Codec.hexToBase64(base64_1).replace("=", "");
                }
            }

            
            text11 = base64.substring(48, 56) + base64.substring(16, 24) + base64.substring(64, 72) + base64.substring(32, 40);
            base64 = HexBase64Codec.hexToBase64(Twofish_Algorithm.encrypt(base64, text11, false));
            data5 = text11 + base64;

        }else if(mode.equals("twofish")){
            // For twofish, phase one encrypts with MARS_Algorithm and stores the key last in
            // data4.
            for(int i=1; i<=256; i++){
                if(i%2!=0){
                    String rotate = base64.substring(0, 11) + base64.substring(52, 66) + base64.substring(22, 44) + base64.substring(1, 22) + base64.substring(64, 86) + base64.substring(44, 66);
                    base64_1 = Whirlpool_Algorithm.hash(rotate);
                    base64 = HexBase64Codec.hexToBase64(base64_1).replace("=", "");
                }else{
                    String rotate = base64.substring(1, 22) + base64.substring(72, 86) + base64.substring(64, 86) + base64.substring(44, 66) + base64.substring(22, 33) + base64.substring(22, 44);
                    base64_1 = Whirlpool_Algorithm.hash(rotate);
                    base64 = HexBase64Codec.hexToBase64(base64_1).replace("=", "");
                }
            }

            
            text11 = base64.substring(8, 16) + base64.substring(40, 48) + base64.substring(24, 32) + base64.substring(56, 64);
            base64 = HexBase64Codec.hexToBase64(MARS_Algorithm.encrypt(base64, text11, false));
            data4 = base64 + text11;
        }else if(mode.equals("rc6")){

            
            // These rc6 rounds repeat the mars layouts and parity exactly; only the key slices,
            // the cipher (Rijndael_Algorithm) and the target record data6 differ.
            for(int i=1; i<=256; i++){
                if(i%2==0){
                    String rotate = base64.substring(22, 44) + base64.substring(64, 86) + base64.substring(22, 33) + base64.substring(72, 86) + base64.substring(44, 66) + base64.substring(1, 22);
                    base64_1 = Whirlpool_Algorithm.hash(rotate);
                    base64 = HexBase64Codec.hexToBase64(base64_1).replace("=", "");
                }else{
                    String rotate = base64.substring(8, 22) + base64.substring(44, 66) + base64.substring(1, 22) + base64.substring(44, 55) + base64.substring(64, 86) + base64.substring(22, 44);
                    base64_1 = Whirlpool_Algorithm.hash(rotate);
                    base64 = HexBase64Codec.hexToBase64(base64_1).replace("=", "");
                }
            }

            
            text11 = base64.substring(64, 72) + base64.substring(32, 40) + base64.substring(48, 56) + base64.substring(16, 24); 
            base64 = HexBase64Codec.hexToBase64(Rijndael_Algorithm.encrypt(base64, text11, false));
            data6 = base64 + text11;
        }
        
        // The phase-two seed reads the phase-one output and key, so phase one must finish first.
        // For an unknown mode, base64 is still the raw seed and text11 is null, concatenated as
        // "null".
        base64_1 = HexBase64Codec.hexToBase64(Whirlpool_Algorithm.hash(base64 + "+" + mode + "+" + text11 + "+" + base64 + "+" + data + "+" + text11)).replace("=", "");

        if(mode.equals("rijndael")){
            // Phases two and four run 128 rounds, half as many as phases one and three; here
            // rijndael uses Twofish_Algorithm and fills data4.
            for(int i=1; i<=128; i++){
                if(i%2!=0){
                    String rotate = base64_1.substring(22, 44) + base64_1.substring(64, 86) + base64_1.substring(22, 33) + base64_1.substring(72, 86) + base64_1.substring(44, 66) + base64_1.substring(1, 22);
                    base64_2 = Whirlpool_Algorithm.hash(rotate);
                    base64_1 = HexBase64Codec.hexToBase64(base64_2).replace("=", "");
                }else{
                    String rotate = base64_1.substring(8, 22) + base64_1.substring(44, 66) + base64_1.substring(1, 22) + base64_1.substring(44, 55) + base64_1.substring(64, 86) + base64_1.substring(22, 44);
                    base64_2 = Whirlpool_Algorithm.hash(rotate);
                    base64_1 = HexBase64Codec.hexToBase64(base64_2).replace("=", "");
                }
            }

            
            // text11 is overwritten here, so each earlier key survives only inside its record.
            text11 = base64_1.substring(32, 40) + base64_1.substring(0, 8) + base64_1.substring(48, 56) + base64_1.substring(16, 24); 
            base64_1 = HexBase64Codec.hexToBase64(Twofish_Algorithm.encrypt(base64_1, text11, false));
            data4 = base64_1 + text11;
        }else if(mode.equals("serpent")){
            // Serpent's phase two ends with MARS_Algorithm into data6, key last.
            for(int i=1; i<=128; i++){
                if(i%2==0){
                    String rotate = base64_1.substring(44, 66) + base64_1.substring(8, 22) + base64_1.substring(44, 55) + base64_1.substring(64, 86) + base64_1.substring(22, 44) + base64_1.substring(1, 22);
                    base64_2 = Whirlpool_Algorithm.hash(rotate);
                    base64_1 = HexBase64Codec.hexToBase64(base64_2).replace("=", "");
                }else{
                    String rotate = base64_1.substring(64, 86) + base64_1.substring(22, 44) + base64_1.substring(66, 77) + base64_1.substring(30, 44) + base64_1.substring(1, 22) + base64_1.substring(44, 66);
                    base64_2 = Whirlpool_Algorithm.hash(rotate);
                    base64_1 = HexBase64Codec.hexToBase64(base64_2).replace("=", "");
                }
            }

            
            text11 = base64_1.substring(24, 32) + base64_1.substring(56, 64) + base64_1.substring(40, 48) + base64_1.substring(72, 80);
            base64_1 = HexBase64Codec.hexToBase64(MARS_Algorithm.encrypt(base64_1, text11, false));
            data6 = base64_1 + text11;
        }else if(mode.equals("twofish")){
            // Twofish's phase two ends with Rc6Cipher into data7, key first.
            for(int i=1; i<=128; i++){
                if(i%2!=0){
                    String rotate = base64_1.substring(30, 44) + base64_1.substring(64, 86) + base64_1.substring(1, 22) + base64_1.substring(44, 66) + base64_1.substring(22, 44) + base64_1.substring(66, 77);
                    base64_2 = Whirlpool_Algorithm.hash(rotate);
                    base64_1 = HexBase64Codec.hexToBase64(base64_2).replace("=", "");
                }else{
                    String rotate = base64_1.substring(52, 66) + base64_1.substring(1, 22) + base64_1.substring(44, 66) + base64_1.substring(22, 44) + base64_1.substring(0, 11) + base64_1.substring(64, 86);
                    base64_2 = Whirlpool_Algorithm.hash(rotate);
                    base64_1 = HexBase64Codec.hexToBase64(base64_2).replace("=", "");
                }
            }

            
            text11 = base64_1.substring(48, 56) + base64_1.substring(16, 24) + base64_1.substring(64, 72) + base64_1.substring(32, 40);
            base64_1 = HexBase64Codec.hexToBase64(Rc6Cipher.encrypt(base64_1, text11, false));
            data7 = text11 + base64_1;
        }else if(mode.equals("mars")){
            // Mars's phase two ends with Rijndael_Algorithm into data5, key first.
            for(int i=1; i<=128; i++){
                if(i%2==0){
                    String rotate = base64_1.substring(0, 11) + base64_1.substring(52, 66) + base64_1.substring(22, 44) + base64_1.substring(1, 22) + base64_1.substring(64, 86) + base64_1.substring(44, 66);
                    base64_2 = Whirlpool_Algorithm.hash(rotate);
                    base64_1 = HexBase64Codec.hexToBase64(base64_2).replace("=", "");
                }else{
                    String rotate = base64_1.substring(1, 22) + base64_1.substring(72, 86) + base64_1.substring(64, 86) + base64_1.substring(44, 66) + base64_1.substring(22, 33) + base64_1.substring(22, 44);
                    base64_2 = Whirlpool_Algorithm.hash(rotate);
                    base64_1 = HexBase64Codec.hexToBase64(base64_2).replace("=", "");
                }
            }

            
            text11 = base64_1.substring(8, 16) + base64_1.substring(40, 48) + base64_1.substring(24, 32) + base64_1.substring(56, 64);
            base64_1 = HexBase64Codec.hexToBase64(Rijndael_Algorithm.encrypt(base64_1, text11, false));
            data5 = text11 + base64_1;
        }else if(mode.equals("rc6")){
            // Rc6's phase two ends with Serpent_Algorithm into data4, key last; its key slices
            // differ from rijndael's phase-one key in the last two slices.
            for(int i=1; i<=128; i++){
                if(i%2!=0){
                    String rotate = base64_1.substring(44, 66) + base64_1.substring(8, 22) + base64_1.substring(44, 55) + base64_1.substring(64, 86) + base64_1.substring(22, 44) + base64_1.substring(1, 22);
                    base64_2 = Whirlpool_Algorithm.hash(rotate);
                    base64_1 = HexBase64Codec.hexToBase64(base64_2).replace("=", "");
                }else{
                    String rotate = base64_1.substring(64, 86) + base64_1.substring(22, 44) + base64_1.substring(66, 77) + base64_1.substring(30, 44) + base64_1.substring(1, 22) + base64_1.substring(44, 66);
                    base64_2 = Whirlpool_Algorithm.hash(rotate);
                    base64_1 = HexBase64Codec.hexToBase64(base64_2).replace("=", "");
                }
            }

            
            text11 = base64_1.substring(24, 32) + base64_1.substring(56, 64) + base64_1.substring(8, 16) + base64_1.substring(40, 48);
            base64_1 = HexBase64Codec.hexToBase64(Serpent_Algorithm.encrypt(base64_1, text11, false));
            data4 = base64_1 + text11;
        }



        // The phase-three seed puts data first and repeats the phase-two output and key twice, so
        // phases stay chained in order.
        base64_2 = HexBase64Codec.hexToBase64(Whirlpool_Algorithm.hash(data + "+" + text11 + "+" + base64_1 + "+" + mode + "+" + base64_1 + "+" + text11)).replace("=", "");
        if(mode.equals("serpent")){
            // Each round digest goes to a local before conversion, with the same effect as reusing
            // the phase variable; serpent ends this phase with Rc6Cipher into data4.
            for(int i=1; i<=256; i++){
                if(i%2==0){
                    String rotate = base64_2.substring(22, 44) + base64_2.substring(64, 86) + base64_2.substring(22, 33) + base64_2.substring(72, 86) + base64_2.substring(44, 66) + base64_2.substring(1, 22);
                    String hashed = Whirlpool_Algorithm.hash(rotate);
                    base64_2 = HexBase64Codec.hexToBase64(hashed).replace("=", "");
                }else{
                    String rotate = base64_2.substring(8, 22) + base64_2.substring(44, 66) + base64_2.substring(1, 22) + base64_2.substring(44, 55) + base64_2.substring(64, 86) + base64_2.substring(22, 44);
                    String hashed = Whirlpool_Algorithm.hash(rotate);
                    base64_2 = HexBase64Codec.hexToBase64(hashed).replace("=", "");
                }
            }

            
            text11 = base64_2.substring(32, 40) + base64_2.substring(0, 8) + base64_2.substring(48, 56) + base64_2.substring(16, 24); 
            base64_2 = HexBase64Codec.hexToBase64(Rc6Cipher.encrypt(base64_2, text11, false));
            data4 = base64_2 + text11;
        }else if(mode.equals("twofish")){
            // Twofish's phase three ends with Rijndael_Algorithm into data6, key last.
            for(int i=1; i<=256; i++){
                if(i%2!=0){
                    String rotate = base64_2.substring(44, 66) + base64_2.substring(8, 22) + base64_2.substring(44, 55) + base64_2.substring(64, 86) + base64_2.substring(22, 44) + base64_2.substring(1, 22);
                    String hashed = Whirlpool_Algorithm.hash(rotate);
                    base64_2 = HexBase64Codec.hexToBase64(hashed).replace("=", "");
                }else{
                    String rotate = base64_2.substring(64, 86) + base64_2.substring(22, 44) + base64_2.substring(66, 77) + base64_2.substring(30, 44) + base64_2.substring(1, 22) + base64_2.substring(44, 66);
                    String hashed = Whirlpool_Algorithm.hash(rotate);
                    base64_2 = HexBase64Codec.hexToBase64(hashed).replace("=", "");
                }
            }

            
            text11 = base64_2.substring(24, 32) + base64_2.substring(56, 64) + base64_2.substring(40, 48) + base64_2.substring(72, 80); 
            base64_2 = HexBase64Codec.hexToBase64(Rijndael_Algorithm.encrypt(base64_2, text11, false));
            data6 = base64_2 + text11;
        }else if(mode.equals("mars")){
            // Mars's phase three ends with Serpent_Algorithm into data4, key last.
            for(int i=1; i<=256; i++){
                if(i%2==0){
                    String rotate = base64_2.substring(30, 44) + base64_2.substring(64, 86) + base64_2.substring(1, 22) + base64_2.substring(44, 66) + base64_2.substring(22, 44) + base64_2.substring(66, 77);
                    String hashed = Whirlpool_Algorithm.hash(rotate);
                    base64_2 = HexBase64Codec.hexToBase64(hashed).replace("=", "");
                }else{
                    String rotate = base64_2.substring(52, 66) + base64_2.substring(1, 22) + base64_2.substring(44, 66) + base64_2.substring(22, 44) + base64_2.substring(0, 11) + base64_2.substring(64, 86);
                    String hashed = Whirlpool_Algorithm.hash(rotate);
                    base64_2 = HexBase64Codec.hexToBase64(hashed).replace("=", "");
                }
            }

            
            text11 = base64_2.substring(48, 56) + base64_2.substring(16, 24) + base64_2.substring(64, 72) + base64_2.substring(32, 40);
            base64_2 = HexBase64Codec.hexToBase64(Serpent_Algorithm.encrypt(base64_2, text11, false));
            data4 = base64_2 + text11;
        }else if(mode.equals("rijndael")){
            // Rijndael's phase three ends with MARS_Algorithm into data7, key first.
            for(int i=1; i<=256; i++){
                if(i%2!=0){
                    String rotate = base64_2.substring(0, 11) + base64_2.substring(52, 66) + base64_2.substring(22, 44) + base64_2.substring(1, 22) + base64_2.substring(64, 86) + base64_2.substring(44, 66);
                    String hashed = Whirlpool_Algorithm.hash(rotate);
                    base64_2 = HexBase64Codec.hexToBase64(hashed).replace("=", "");
                }else{
                    String rotate = base64_2.substring(1, 22) + base64_2.substring(72, 86) + base64_2.substring(64, 86) + base64_2.substring(44, 66) + base64_2.substring(22, 33) + base64_2.substring(22, 44);
                    String hashed = Whirlpool_Algorithm.hash(rotate);
                    base64_2 = HexBase64Codec.hexToBase64(hashed).replace("=", "");
                }
            }

            
            text11 = base64_2.substring(8, 16) + base64_2.substring(40, 48) + base64_2.substring(24, 32) + base64_2.substring(56, 64);
            base64_2 = HexBase64Codec.hexToBase64(MARS_Algorithm.encrypt(base64_2, text11, false));
            data7 = text11 + base64_2;
        }else if(mode.equals("rc6")){
            // Rc6's phase three ends with Twofish_Algorithm into data7; its last key slice is 0..7
            // rather than 32..39.
            for(int i=1; i<=256; i++){
                if(i%2==0){
                    String rotate = base64_2.substring(30, 44) + base64_2.substring(64, 86) + base64_2.substring(1, 22) + base64_2.substring(44, 66) + base64_2.substring(22, 44) + base64_2.substring(66, 77);
                    String hashed = Whirlpool_Algorithm.hash(rotate);
                    base64_2 = HexBase64Codec.hexToBase64(hashed).replace("=", "");
                }else{
                    String rotate = base64_2.substring(52, 66) + base64_2.substring(1, 22) + base64_2.substring(44, 66) + base64_2.substring(22, 44) + base64_2.substring(0, 11) + base64_2.substring(64, 86);
                    String hashed = Whirlpool_Algorithm.hash(rotate);
                    base64_2 = HexBase64Codec.hexToBase64(hashed).replace("=", "");
                }
            }

            
            text11 = base64_2.substring(48, 56) + base64_2.substring(16, 24) + base64_2.substring(32, 40) + base64_2.substring(0, 8);
            base64_2 = HexBase64Codec.hexToBase64(Twofish_Algorithm.encrypt(base64_2, text11, false));
            data7 = text11 + base64_2;
        }



        // The phase-four seed ends with data; the rounds below reuse base64_4 for both the hex
        // digest and its Base64 form.
        base64_4 = HexBase64Codec.hexToBase64(Whirlpool_Algorithm.hash(base64_2 + "+" + text11 + "+" + mode + "+" + text11 + "+" + base64_2 + "+" + data)).replace("=", "");
        if(mode.equals("twofish")){
            // Twofish's phase four ends with Serpent_Algorithm into data5, key first.
            for(int i=1; i<=128; i++){
                if(i%2!=0){
                    String rotate = base64_4.substring(22, 44) + base64_4.substring(64, 86) + base64_4.substring(22, 33) + base64_4.substring(72, 86) + base64_4.substring(44, 66) + base64_4.substring(1, 22);
                    // base64_4 holds hex only until the next line converts it, so no slicing may
                    // sit between the two assignments.
                    base64_4 = Whirlpool_Algorithm.hash(rotate);
                    base64_4 = HexBase64Codec.hexToBase64(base64_4).replace("=", "");
                }else{
                    String rotate = base64_4.substring(8, 22) + base64_4.substring(44, 66) + base64_4.substring(1, 22) + base64_4.substring(44, 55) + base64_4.substring(64, 86) + base64_4.substring(22, 44);
                    base64_4 = Whirlpool_Algorithm.hash(rotate);
                    base64_4 = HexBase64Codec.hexToBase64(base64_4).replace("=", "");
                }
            }

            
            text11 = base64_4.substring(32, 40) + base64_4.substring(0, 8) + base64_4.substring(48, 56) + base64_4.substring(16, 24); 
            base64_4 = HexBase64Codec.hexToBase64(Serpent_Algorithm.encrypt(base64_4, text11, false));
            data5 = text11 + base64_4;
        }else if(mode.equals("mars")){
            // Mars's phase four ends with Twofish_Algorithm into data6, key last.
            for(int i=1; i<=128; i++){
                if(i%2==0){
                    String rotate = base64_4.substring(44, 66) + base64_4.substring(8, 22) + base64_4.substring(44, 55) + base64_4.substring(64, 86) + base64_4.substring(22, 44) + base64_4.substring(1, 22);
                    base64_4 = Whirlpool_Algorithm.hash(rotate);
                    base64_4 = HexBase64Codec.hexToBase64(base64_4).replace("=", "");
                }else{
                    String rotate = base64_4.substring(64, 86) + base64_4.substring(22, 44) + base64_4.substring(66, 77) + base64_4.substring(30, 44) + base64_4.substring(1, 22) + base64_4.substring(44, 66);
                    base64_4 = Whirlpool_Algorithm.hash(rotate);
                    base64_4 = HexBase64Codec.hexToBase64(base64_4).replace("=", "");
                }
            }

            
            text11 = base64_4.substring(24, 32) + base64_4.substring(56, 64) + base64_4.substring(40, 48) + base64_4.substring(72, 80); 
            base64_4 = HexBase64Codec.hexToBase64(Twofish_Algorithm.encrypt(base64_4, text11, false));
            data6 = base64_4 + text11;
        }else if(mode.equals("rijndael")){
            // Rijndael's phase four ends with Rc6Cipher into data5, key first.
            for(int i=1; i<=128; i++){
                if(i%2!=0){
                    String rotate = base64_4.substring(30, 44) + base64_4.substring(64, 86) + base64_4.substring(1, 22) + base64_4.substring(44, 66) + base64_4.substring(22, 44) + base64_4.substring(66, 77);
                    base64_4 = Whirlpool_Algorithm.hash(rotate);
                    base64_4 = HexBase64Codec.hexToBase64(base64_4).replace("=", "");
                }else{
                    String rotate = base64_4.substring(52, 66) + base64_4.substring(1, 22) + base64_4.substring(44, 66) + base64_4.substring(22, 44) + base64_4.substring(0, 11) + base64_4.substring(64, 86);
                    base64_4 = Whirlpool_Algorithm.hash(rotate);
                    base64_4 = HexBase64Codec.hexToBase64(base64_4).replace("=", "");
                }
            }

            
            text11 = base64_4.substring(48, 56) + base64_4.substring(16, 24) + base64_4.substring(64, 72) + base64_4.substring(32, 40); 
            base64_4 = HexBase64Codec.hexToBase64(Rc6Cipher.encrypt(base64_4, text11, false));
            data5 = text11 + base64_4;
        }else if(mode.equals("serpent")){
            // Serpent's phase four ends with Rijndael_Algorithm into data7, key first.
            for(int i=1; i<=128; i++){
                if(i%2==0){
                    String rotate = base64_4.substring(0, 11) + base64_4.substring(52, 66) + base64_4.substring(22, 44) + base64_4.substring(1, 22) + base64_4.substring(64, 86) + base64_4.substring(44, 66);
                    base64_4 = Whirlpool_Algorithm.hash(rotate);
                    base64_4 = HexBase64Codec.hexToBase64(base64_4).replace("=", "");
                }else{
                    String rotate = base64_4.substring(1, 22) + base64_4.substring(72, 86) + base64_4.substring(64, 86) + base64_4.substring(44, 66) + base64_4.substring(22, 33) + base64_4.substring(22, 44);
                    base64_4 = Whirlpool_Algorithm.hash(rotate);
                    base64_4 = HexBase64Codec.hexToBase64(base64_4).replace("=", "");
                }
            }

            
            text11 = base64_4.substring(8, 16) + base64_4.substring(40, 48) + base64_4.substring(24, 32) + base64_4.substring(56, 64); 
            base64_4 = HexBase64Codec.hexToBase64(Rijndael_Algorithm.encrypt(base64_4, text11, false));
            data7 = text11 + base64_4;
        }else if(mode.equals("rc6")){
            // Rc6's phase four ends with MARS_Algorithm into data5, key first.
            for(int i=1; i<=128; i++){
                if(i%2!=0){
                    String rotate = base64_4.substring(0, 11) + base64_4.substring(52, 66) + base64_4.substring(22, 44) + base64_4.substring(1, 22) + base64_4.substring(64, 86) + base64_4.substring(44, 66);
                    base64_4 = Whirlpool_Algorithm.hash(rotate);
                    base64_4 = HexBase64Codec.hexToBase64(base64_4).replace("=", "");
                }else{
                    String rotate = base64_4.substring(1, 22) + base64_4.substring(72, 86) + base64_4.substring(64, 86) + base64_4.substring(44, 66) + base64_4.substring(22, 33) + base64_4.substring(22, 44);
                    base64_4 = Whirlpool_Algorithm.hash(rotate);
                    base64_4 = HexBase64Codec.hexToBase64(base64_4).replace("=", "");
                }
            }

            
            text11 = base64_4.substring(40, 48) + base64_4.substring(72, 80) + base64_4.substring(24, 32) + base64_4.substring(56, 64);
            base64_4 = HexBase64Codec.hexToBase64(MARS_Algorithm.encrypt(base64_4, text11, false));
            data5 = text11 + base64_4;
        }


        // Offsets 0, 46, 92 and 138 split each record into chunks of 46, 46, 46 and 44 characters,
        // and the sixteen slices use each chunk of each record exactly once. For example, data4
        // gives 92..137, then 0..45, 138..181 and 46..91. The '=' removal on the joined text drops
        // padding carried by the records before hashing.
        String result = HexBase64Codec.hexToBase64(Whirlpool_Algorithm
                .hash(
                new StringBuilder(data4.substring(92, 138))
                .append(data5.substring(138, 182)).append(data6.substring(0, 46)).append(data7.substring(46, 92))
                .append(data4.substring(0, 46)).append(data5.substring(46, 92)).append(data6.substring(92, 138))
                .append(data7.substring(138, 182)).append(data4.substring(138, 182)).append(data5.substring(0, 46))
                .append(data6.substring(46, 92)).append(data7.substring(92, 138)).append(data4.substring(46, 92))
                .append(data5.substring(92, 138)).append(data6.substring(138, 182)).append(data7.substring(0, 46))
                .toString().replace("=", ""))).replace("=", "");
                // The final key takes 8 characters from each record at mode-specific offsets, 32
                // in all, and the cipher matches that mode's phase-one cipher; for mars that is
                // Rc6Cipher.
                if(mode.equals("mars")){
                    result = HexBase64Codec.hexToBase64(Rc6Cipher.encrypt(result, new StringBuilder(data4.substring(32, 40)).append(data5.substring(8, 16)).append(data6.substring(48, 56)).append(data7.substring(120, 128)).toString(), false)).replace("=", "");
                }
                else if(mode.equals("rijndael")){
                    result = HexBase64Codec.hexToBase64(Serpent_Algorithm.encrypt(result,
                                new StringBuilder(data4.substring(64, 72)).append(data5.substring(104, 112)).append(data6.substring(80, 88)).append(data7.substring(24, 32)).toString(), false))
                                .replace("=", "");
                }
                else if(mode.equals("serpent")){
                    result = HexBase64Codec.hexToBase64(Twofish_Algorithm.encrypt(result,
                                new StringBuilder(data4.substring(0, 8)).append(data5.substring(40, 48)).append(data6.substring(112, 120)).append(data7.substring(56, 64)).toString(), false))
                                .replace("=", "");
                }
                else if(mode.equals("twofish")){
                    result = HexBase64Codec.hexToBase64(MARS_Algorithm.encrypt(result, new StringBuilder(data4.substring(96, 104))
                                    .append(data5.substring(72, 80)).append(data6.substring(16, 24)).append(data7.substring(88, 96)).toString(), false))
                                    .replace("=", "");
                }
                else if(mode.equals("rc6")){
                    result = HexBase64Codec.hexToBase64(Rijndael_Algorithm.encrypt(result,
                                    new StringBuilder(data4.substring(80, 88)).append(data5.substring(120, 128)).append(data6.substring(96, 104)).append(data7.substring(40, 48))
                                            .toString(), false))
                                    .replace("=", "");
                }
                
                
                // After repeats are removed, no character appears twice in the key, and characters
                // keep their order of first appearance. If fewer than 32 distinct characters
                // remain, substring throws StringIndexOutOfBoundsException.
                return formatString(result).substring(0, 32);
    }

    // Drops every repeated character, keeping only its first occurrence.
    private static String formatString(String value) {
        String output="";
        // Working on a char copy lets duplicates be blanked in place without shifting the other
        // characters.
        char[] array=value.toCharArray();
        
        // For each i, every other slot holding the same char is set to char 0. A first occurrence
        // is reached before its repeats, so it blanks them and survives, while a later blank only
        // matches other blanks. Example: "abca" blanks index 3, leaving "abc".
        for (int i=0; i<array.length; i++){
            for (int j=0; j<array.length; j++){
                if(array[i]==array[j] && i!=j){
                    array[j]=(char) 0;
                }
                if(i==array.length){
                    array[i]=array[j];
                }
            }
        }

        // Char 0 acts as the blank marker, so a real NUL in the input is also dropped; empty input
        // gives an empty string.
        for(int i=0; i<array.length; i++){
            if(array[i]!=(char) 0){
                output = output + String.valueOf(array[i]);
            }
        }
        return output;
    }

    /**
     * Package-private no-argument constructor; all four words stay 0 until readWords runs.
     */
    Rc6Block() {
    }

    /**
     * Reads 16 bytes from ib onward. buf needs at least ib + 16 entries, or an
     * ArrayIndexOutOfBoundsException is thrown after some words are already set. ib is a local
     * copy, so the caller's offset does not move.
     */
    void readWords(byte[] buf, int ib) {
        // Masking with 0xff stops sign extension: without it, byte 0x80 would become 0xFFFFFF80
        // and set the high bits. For example, bytes 01 02 03 04 give word0 = 0x04030201.
        word0 = buf[ib++] & 0xff;
        word0 = word0 | (buf[ib++] & 0xff) << 8;
        word0 = word0 | (buf[ib++] & 0xff) << 16;
        word0 = word0 | (buf[ib++] & 0xff) << 24;

        // The next four bytes form word1 in the same low-byte-first order, and word2 and word3
        // follow the same way.
        word1 = buf[ib++] & 0xff;
        word1 = word1 | (buf[ib++] & 0xff) << 8;
        word1 = word1 | (buf[ib++] & 0xff) << 16;
        word1 = word1 | (buf[ib++] & 0xff) << 24;

        word2 = buf[ib++] & 0xff;
        word2 = word2 | (buf[ib++] & 0xff) << 8;
        word2 = word2 | (buf[ib++] & 0xff) << 16;
        word2 = word2 | (buf[ib++] & 0xff) << 24;

        word3 = buf[ib++] & 0xff;
        word3 = word3 | (buf[ib++] & 0xff) << 8;
        word3 = word3 | (buf[ib++] & 0xff) << 16;
        word3 = word3 | (buf[ib++] & 0xff) << 24;
    }

    /**
     * Method is to convert internal words to output buffer
     *
     * @param buf a buffer to store the output, written from index 0
     * @param ob an offset, not used
     */
    void writeWords(byte[] buf, int ob) {
        // Each word goes out low byte first, mirroring readWords, so word0 = 0x04030201 writes 01
        // 02 03 04. The (byte) cast keeps the low 8 bits of each shift. A buffer shorter than 16
        // throws ArrayIndexOutOfBoundsException, possibly after partial writes.
        buf[0] = (byte)word0;
        buf[1] = (byte)(word0 >>> 8);
        buf[2] = (byte)(word0 >>> 16);
        buf[3] = (byte)(word0 >>> 24);

        // word1 through word3 fill indices 4..15 in the same order.
        buf[4] = (byte)word1;
        buf[5] = (byte)(word1 >>> 8);
        buf[6] = (byte)(word1 >>> 16);
        buf[7] = (byte)(word1 >>> 24);

        buf[8] = (byte)word2;
        buf[9] = (byte)(word2 >>> 8);
        buf[10] = (byte)(word2 >>> 16);
        buf[11] = (byte)(word2 >>> 24);

        buf[12] = (byte)word3;
        buf[13] = (byte)(word3 >>> 8);
        buf[14] = (byte)(word3 >>> 16);
        buf[15] = (byte)(word3 >>> 24);
    }
}
