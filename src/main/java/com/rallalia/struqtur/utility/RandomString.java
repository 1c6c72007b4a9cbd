package com.rallalia.struqtur.utility;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Makes random strings of lower-case letters and digits, of the length given to the constructor.
 */
public class RandomString {

    private static final char[] SYMBOLS = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();

    private final Random random = new SecureRandom();
    private final char[] buffer;

    public RandomString(int length) {
        // A length of 0 gives empty strings; a negative length throws NegativeArraySizeException.
        buffer = new char[length];
    }

    public String nextString() {
        for (int i = 0; i < buffer.length; i++) {
            // Each position independently takes one of the 36 symbols with equal chance. The
            // shared buffer is fully overwritten before it is copied into the result.
            buffer[i] = SYMBOLS[random.nextInt(SYMBOLS.length)];
        }
        return new String(buffer);
    }
}
