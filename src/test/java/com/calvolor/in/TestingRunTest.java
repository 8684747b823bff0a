/*
 * Checks TestingRun.main against a log at one fixed path. With the log present, the results file
 * should hold each distinct MKSIntegrityManager-Float user once, their count, and the first and
 * last matching lines as from and to dates. With the log absent, main should print an error and
 * leave an existing results file unchanged.
 */
package com.calvolor.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

// Runs in target/, where each fixed Windows path is one file name.
public class TestingRunTest {

	static final Path LOG = Paths.get("C:\\Logs\\SHHWSR2223-p_license - Till10022023.log");
	static final Path RESULTS = Paths.get("C:\\Logs\\results.txt");

	/**
	 * Runs after each test, so no log or results file carries over into the next; deleteIfExists
	 * does not fail when a file is absent.
	 */
	@After
	public void removeFiles() throws IOException {
		Files.deleteIfExists(LOG);
		Files.deleteIfExists(RESULTS);
	}

	@Test
	public void writesReportFromTheLog() throws IOException {
		// Matching lines are alice on 10/02, alice on 11/02 and bob on 12/02, which gives a count
		// of 2. The from date is 10/02 and the to date is 12/02, not the 13/02 line, which
		// acquires nothing.
		Files.write(LOG, List.of(
				"10/02/2023 08:00:01 (lmgrd) Acquired license MKSIntegrityManager-Float by alice",
				"10/02/2023 08:30:00 (lmgrd) Acquired license MKSSourceIntegrity-Float by carol",
				"11/02/2023 09:00:00 (lmgrd) Acquired license MKSIntegrityManager-Float by alice",
				"12/02/2023 10:00:00 (lmgrd) Acquired license MKSIntegrityManager-Float by bob",
				"13/02/2023 11:00:00 (lmgrd) Server stopped"));

		TestingRun.main(new String[0]);

		List<String> report = Files.readAllLines(RESULTS);
		assertTrue(report.contains("Total Integrity Users:=>2"));
		assertTrue(report.contains("FROM DATE:=>10/02/2023"));
		assertTrue(report.contains("TIME,ID:=>10/02/2023 08:00:01 (lmgrd) Acquired license MKSIntegrityManager-Float by alice"));
		assertTrue(report.contains("TO DATE:=>12/02/2023"));
		// The to-line label has two colons, unlike the from-line label, and contains() matches it
		// exactly.
		assertTrue(report.contains("TIME,ID::=>12/02/2023 10:00:00 (lmgrd) Acquired license MKSIntegrityManager-Float by bob"));
		assertEquals(1, Collections.frequency(report, "alice"));
		assertEquals(1, Collections.frequency(report, "bob"));
		assertFalse(report.contains("carol"));
	}

	@Test
	public void reportsMissingLogAndKeepsPreviousResults() throws IOException {
		Files.deleteIfExists(LOG);
		// A prior report is seeded to show that a failed run does not overwrite it.
		Files.write(RESULTS, List.of("previous report"));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			TestingRun.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// startsWith requires the error message to be the first thing printed.
		assertTrue(printed.toString().startsWith("An error occurred."));
		assertEquals(List.of("previous report"), Files.readAllLines(RESULTS));
	}
}
