/*
 * Checks SQL literals chosen by column type name, date formatting called from two threads at once,
 * and a script run statement by statement on an in-memory H2 database.
 */
package com.valvolia.util.sql;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class SqlUtilitiesTest {

	@Test
	public void literalsByColumnType() {
		// Type names match in any case and with a size, as "CHAR(1)"; text is quoted with each
		// inner quote doubled.
		assertEquals("'O''Brien'", SqlUtilities.getString("varchar2", "O'Brien"));
		assertEquals("'x'", SqlUtilities.getString("CHAR(1)", "x"));
		assertEquals("{d '2026-12-18'}", SqlUtilities.getString("date", java.sql.Date.valueOf("2026-12-18")));
		assertEquals("{t '10:20:30'}", SqlUtilities.getString("time", java.sql.Time.valueOf("10:20:30")));
		assertEquals(Types.TIMESTAMP, SqlUtilities.getType("datetime"));
		assertEquals(Types.TIMESTAMP, SqlUtilities.getType("timestamp"));
		assertEquals("42", SqlUtilities.getString("integer", 42));
		assertEquals("NULL", SqlUtilities.getString("varchar", null));
		// The two flags choose date and time: both true give a ts literal, date alone gives a d
		// literal, as in the thread test.
		assertEquals("{ts '2026-03-04 05:06:07'}", SqlUtilities.getString(
				new GregorianCalendar(2026, 2, 4, 5, 6, 7).getTime(), true, true));
		assertEquals("{d '2026-03-04'}", SqlUtilities.getString("date",
				new GregorianCalendar(2026, 2, 4, 5, 6, 7).getTime()));
		assertEquals("{ts '2026-03-04 05:06:07.5'}", SqlUtilities.getString("timestamp",
				java.sql.Timestamp.valueOf("2026-03-04 05:06:07.5")));
	}

	@Test
	public void dateLiteralsFromTwoThreadsAtOnce() throws Exception {
		// Each thread expects its own year, 2000 or 2020, in every one of its 20000 literals; any
		// other text or an exception counts as wrong.
		final int[] wrong = {0};
		Thread[] threads = new Thread[2];
		for (int t = 0; t < threads.length; t++) {
			final int year = 2000 + 20 * t;
			final Date date = new GregorianCalendar(year, 0, 1).getTime();
			threads[t] = new Thread(() -> {
				for (int i = 0; i < 20000; i++)
					try {
						if (!SqlUtilities.getString(date, true, false).equals("{d '" + year + "-01-01'}"))
							wrong[0]++;
					} catch (RuntimeException e) {
						wrong[0]++;
					}
			});
			threads[t].start();
		}
		for (Thread thread : threads)
			thread.join();
		assertEquals(0, wrong[0]);
	}

	@Test
	public void scriptWithoutCommentsRunStatementByStatement() throws Exception {
		String script = SqlUtilities.removeComments("-- the table\ncreate table t(a int)\n/\n"
				+ "insert into t values (1)\n/\ninsert into t values (2)\n -- kept");
		// Lines starting with "--" are removed, each "/" line becomes ";", an indented comment is
		// kept and the script ends with a newline.
		assertEquals("create table t(a int)\n;\ninsert into t values (1)\n;\n"
				+ "insert into t values (2)\n -- kept\n", script);
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:script")) {
			Statement st = c.createStatement();
			// Splitting on ";" gives one create and two inserts, so the sum read back is 1 + 2 =
			// 3.
			SqlUtilities.execMultipleStatements(st, script, ";");
			ResultSet rs = st.executeQuery("select sum(a) from t");
			rs.next();
			assertEquals(3, rs.getInt(1));
		}
	}
}
