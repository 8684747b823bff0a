/*
 * Checks that Program.firstWords keeps the text before the first space, or all of it, and that
 * SecondW.secondWords splits at every single space.
 */
package com.calvolor.in;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WordsTest {

	@Test
	public void splitsAtSpaces() {
		assertEquals("10/02/2023", new Program().firstWords("10/02/2023 08:00:01 rest"));
		assertEquals("alone", new Program().firstWords("alone"));
		assertArrayEquals(new String[] {"a", "", "b"}, new SecondW().secondWords("a  b"));
	}
}
