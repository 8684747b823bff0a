/*
 * Returns the text before the first space, or the whole line otherwise.
 */
package com.calvolor.in;

public class Program {

	public String firstWords(String input) {
		
        return input.split(" ", 2)[0];

    }
}
