/*
 * Splits a line on each single space, returning all its words.
 */
package com.calvolor.in;

public class SecondW {
public String[] secondWords(String input) {
        
	   return input.split(" ");
  
}
}
