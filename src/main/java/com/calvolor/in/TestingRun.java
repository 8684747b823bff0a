/*
 * Reads a license log line by line, collecting a set of users who acquired float licenses and
 * keeping a per-line value from firstWords alongside each raw line. It then writes a report with
 * the float-user count, the first and second-to-last entries of both lists, and every collected
 * float user.
 */
package com.calvolor.in;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Scanner;

public class TestingRun {

	public static void main(String[] args) {

		Program pr = new Program();

		//To save user list
		HashSet<String> UNIQUEW_USERS_IM_FLOAT = new HashSet<String>();
		HashSet<String> UNIQUEW_USERS_IM_SEAT = new HashSet<String>();

		//To save dates and full lines
		ArrayList<String> DATES = new ArrayList<String>();
		ArrayList<String> TIME_ID = new ArrayList<String>();

		// Let's read integrity log
		try {
			File myObj = new File("C:\\Logs\\SHHWSR2223-p_license - Till10022023.log");

			Scanner myReader = new Scanner(myObj);
			while (myReader.hasNextLine()) {
				String data = myReader.nextLine();

				// The user name is the last word of the line
				if(data.contains("Acquired license MKSIntegrityManager-Float")) {
					// The text after the last space is kept, so a line ending
					// "MKSIntegrityManager-Float user1" adds "user1"; a line with no space gives
					// index -1 + 1 = 0, and the whole line is added.
					UNIQUEW_USERS_IM_FLOAT.add(data.substring(data.lastIndexOf(" ") + 1));
				}
				
				//Firstword method to load dates only from string
				DATES.add(pr.firstWords(data));
				//To get Time,ID
				
				TIME_ID.add(data);
				
	
				if(data.contains("Acquired license MKSSourceIntegrity-Float")) {
					UNIQUEW_USERS_IM_SEAT.add(data.substring(data.lastIndexOf(" ") + 1));
				}
				
				
			}
			myReader.close();
		} catch (FileNotFoundException e) {
			System.out.println("An error occurred.");
			e.printStackTrace(); 
			// Returning here means no results file is written at all.
			return;
		}

		//Dates are stored in read order and not sorted, so the first and second-to-last entries give the range.
		Iterator<String> user_value = UNIQUEW_USERS_IM_FLOAT.iterator();

		try {
			// FileWriter without an append flag replaces any existing results file.
			FileWriter fwr = new FileWriter("C:\\Logs\\results.txt");
			Integer datescounted = DATES.size();

			fwr.append("--------------------------------------------------------------------------------------" + "\n");
			fwr.append("Total Integrity Users:=>" + UNIQUEW_USERS_IM_FLOAT.size() + "\n");
			fwr.append("--------------------------------------------------------------------------------------" + "\n");
			fwr.append("FROM DATE:=>" + DATES.get(0) + "\n");
			fwr.append("--------------------------------------------------------------------------------------" + "\n");
			
			fwr.append("TIME,ID:=>" + TIME_ID.get(0) + "\n");
			fwr.append("--------------------------------------------------------------------------------------" + "\n");
			// This needs at least two log lines; with fewer, get throws IndexOutOfBoundsException,
			// which the IOException handler does not catch.
			fwr.append("TO DATE:=>" + DATES.get(datescounted - 2) + "\n");
			fwr.append("--------------------------------------------------------------------------------------" + "\n");
			fwr.append("TIME,ID::=>" + TIME_ID.get(datescounted - 2) + "\n");
			fwr.append("--------------------------------------------------------------------------------------" + "\n");
			// HashSet iteration order is unspecified, so users are not listed in log order.
			while (user_value.hasNext()) {
				fwr.append(user_value.next() + "\n");
			}
			fwr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}


	}

}
