/*
 * Runs MergeFiles.main with no arguments on log files it places in a fixed folder and one
 * subfolder. It captures standard output to check for the success message. It then reads the
 * report written under the folder's First directory and checks the Integrity user list and count.
 */
package com.calvolor.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

// Runs in target/, where each fixed Windows path is one file name.
public class MergeFilesTest {

	@Test
	public void reportsEachFloatUserOnceFromFolderAndSubfolder() throws Exception {
		Path folder = Paths.get("C:\\Users\\user1\\OneDrive - Example\\Desktop\\MyLogs");
		Files.createDirectories(folder.resolve("sub"));
		// Carol's line takes a different product and the middle line acquires nothing, so neither
		// should be counted.
		Files.write(folder.resolve("top.log"), List.of(
				"02/01/2023 08:00:01 (lmgrd) Acquired license MKSIntegrityManager-Float by alice",
				"02/01/2023 08:05:00 (lmgrd) Server started",
				"02/01/2023 09:00:00 (lmgrd) Acquired license MKSSourceIntegrity-Float by carol"));
		// Alice repeats here to test de-duplication across files, and bob appears only here, so
		// the subfolder must be read.
		Files.write(folder.resolve("sub").resolve("inner.log"), List.of(
				"03/01/2023 10:00:00 (lmgrd) Acquired license MKSIntegrityManager-Float by alice",
				"03/01/2023 11:00:00 (lmgrd) Acquired license MKSIntegrityManager-Float by bob"));

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer, and the finally block restores it even if main
		// throws.
		System.setOut(new PrintStream(printed));
		try {
			MergeFiles.main(new String[0]);
		} finally {
			System.setOut(out);
		}

		assertTrue(printed.toString().contains("Merged files successfully!"));
		List<String> report = Files.readAllLines(
				Paths.get("C:\\Users\\user1\\OneDrive - Example\\Desktop\\MyLogs\\First\\2023Logs.txt"));
		// Two because alice, alice and bob give two distinct users.
		assertTrue(report.contains("Total Integrity Users:=>2"));
		assertEquals(1, Collections.frequency(report, "alice"));
		assertEquals(1, Collections.frequency(report, "bob"));
		assertFalse(report.contains("carol"));
	}
}
