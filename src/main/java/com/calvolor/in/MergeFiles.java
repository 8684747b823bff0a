/*
 * Walks a log folder and its subfolders, recording the first space-separated word and the full
 * text of every line, and collecting the last word of each line that reports acquiring a floating
 * license. processFolder fills the shared static collections, and main reads them afterwards to
 * write the report: the count of distinct users, the first and second-to-last recorded entries,
 * then one user per line.
 */
package com.calvolor.in;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class MergeFiles {
	/**
	 * A set, so a user named on many license lines is counted once; report order follows hash
	 * order, not file order.
	 */
	static HashSet<String> UNIQUEW_USERS_IM_FLOAT=new HashSet<String>();
	static HashSet<String> UNIQUEW_USERS_IM_SEAT=new HashSet<String>();
	/**
	 * DATES and TIME_ID each gain one entry per line read, so the same index refers to the same
	 * line in both.
	 */
	static ArrayList<String> DATES=new ArrayList<String>();
	static ArrayList<String> TIME_ID=new ArrayList<String>();
	
	
	public static void main(String[] args) throws IOException {
        File folder = new File("C:\\Users\\user1\\OneDrive - Example\\Desktop\\MyLogs");
        
        File outputFile = new File("C:\\Users\\user1\\OneDrive - Example\\Desktop\\MyLogs\\First\\2023Logs.txt");
        BufferedWriter writer = new BufferedWriter(new FileWriter(outputFile));
        
        // The returned set is the same static object, so this assignment leaves its contents
        // unchanged.
        UNIQUEW_USERS_IM_FLOAT = processFolder(folder);
	      Iterator<String> user_value = UNIQUEW_USERS_IM_FLOAT.iterator();
	      // With 10 lines read, index 8 selects the ninth line; fewer than two lines throws
	      // IndexOutOfBoundsException.
	      Integer datescounted =DATES.size();
	      
	      writer.append("--------------------------------------------------------------------------------------\n");
	      writer.append("Total Integrity Users:=>"+UNIQUEW_USERS_IM_FLOAT.size()+"\n");
	      writer.append("--------------------------------------------------------------------------------------\n");
	      writer.append("FROM DATE:=>"+DATES.get(0)+"\n");
	      writer.append("--------------------------------------------------------------------------------------\n");
	      writer.append("TIME,ID:=>"+TIME_ID.get(0)+"\n");
	      writer.append("--------------------------------------------------------------------------------------\n");
	      writer.append("TO DATE:=>"+DATES.get(datescounted-2)+"\n");
	      writer.append("--------------------------------------------------------------------------------------\n");
	      writer.append("TIME,ID::=>"+TIME_ID.get(datescounted-2)+"\n");
	      writer.append("--------------------------------------------------------------------------------------\n");
	      while(user_value.hasNext()) {
	    	   writer.append(user_value.next());
	    	   writer.newLine();
	       }
	      writer.close();
	        System.out.println("Merged files successfully!");
	    }

    private static HashSet<String> processFolder(File folder) throws IOException {
    	Program pr=new Program();
        File[] files = folder.listFiles();
        // listFiles gives no guaranteed order, so the first and last entries depend on the listing
        // order.
        for (File file : files) {
            if (!file.isDirectory()) {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {	
                	// the user name is the last word of a license line
                	if((line.contains("Acquired license MKSIntegrityManager-Float"))) {
                		    UNIQUEW_USERS_IM_FLOAT.add(line.substring(line.lastIndexOf(" ") + 1));
                	}
                	// Runs for every line, blank ones included, so the indices count all lines.
                	DATES.add(pr.firstWords(line));
                	TIME_ID.add(line);
                    
                }
                reader.close();
            } else {
                // The return value is not needed, since results accumulate in the static fields.
                processFolder(file);
            }
        }
        return UNIQUEW_USERS_IM_FLOAT;
    }
}
