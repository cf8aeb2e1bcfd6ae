package com.valvolia.util.sql;

import com.valvolia.util.basics.StringUtilities;

import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility class providing some static methods to build Sql literals and
 * to run Sql scripts.
 *  */

public class SqlUtilities
{
	/**
	 * Shared by every caller, so formatting always uses the default time zone and locale of the
	 * JVM. SimpleDateFormat is not thread-safe: the Date overload of getString is synchronized.
	 */
	private static SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");

	private static SimpleDateFormat timeformat = new SimpleDateFormat("HH:mm:ss");
	private static final String COMMENT_START = "--";
	private static final String EXEC_SEPARATOR = "/";

	/**
	 *
	 * @param typeName java.lang.String
	 * @param value java.lang.Object
	 * @return java.lang.String
	 */
	public static String getString(String typeName, Object value)
	{
		// Unrecognised type names map to Types.OTHER, so the value is written unquoted through
		// toString().
		return getString(getType(typeName), value);
	}

	/**
	 *
	 * @param typeName java.lang.String
	 * @return int
	 */
	public static int getType(String typeName)
	{
		// Order matters: "TIMESTAMP" also starts with "TIME" and "DATETIME" also starts with
		// "DATE", so the longer prefixes must be tested first.
		String uppType = typeName.toUpperCase();
		if (uppType.startsWith("VARCH"))
			return Types.VARCHAR;
		if (uppType.startsWith("CHAR"))
			return Types.CHAR;
		if (uppType.startsWith("TIMES"))
			return Types.TIMESTAMP;
		if (uppType.startsWith("DATET"))
			return Types.TIMESTAMP;
		if (uppType.startsWith("DATE"))
			return Types.DATE;
		if (uppType.startsWith("TIME"))
			return Types.TIME;
		if (uppType.startsWith("VARCH"))
			return Types.VARCHAR;
		return Types.OTHER;
	}

	/**
	 *
	 * @param type int
	 * @param value java.lang.Object
	 * @return java.lang.String
	 */
	public static String getString(int type, Object value)
	{
		// A null value becomes the unquoted keyword NULL for every type.
		if (value == null)
			return "NULL";
		switch (type)
		{
			// CHAR and VARCHAR values must be Strings, or the cast throws ClassCastException.
			case Types.CHAR :
				return getString((String) value);
			case Types.VARCHAR :
				return getString((String) value);
			// A java.util.Date goes through the Date overload. Any other value, java.sql ones
			// included, is written through value.toString(), which keeps a Timestamp's fraction.
			case Types.DATE :
				return value.getClass() == Date.class ? getString((Date) value, true, false)
					: getString(value, true, false);
			case Types.TIME :
				return value.getClass() == Date.class ? getString((Date) value, false, true)
					: getString(value, false, true);
			case Types.TIMESTAMP :
				return value.getClass() == Date.class ? getString((Date) value, true, true)
					: getString(value, true, true);
			default :
				return value.toString();
		}
	}

	/**
	 *
	 * @param value java.lang.String
	 * @return java.lang.String
	 */
	public static String getString(String value)
	{
		// Embedded quotes are doubled, so O'Brien becomes 'O''Brien'.
		return new StringBuffer().append("'").append(
			StringUtilities.replace(value, "'", "''")).append(
			"'").toString();
	}

	/**
	 *
	 * @param value java.lang.Object
	 * @param hasDate boolean
	 * @param hasTime boolean
	 * @return java.lang.String
	 */
	public static String getString(Object value, boolean hasDate, boolean hasTime)
	{
		// Wraps the value in the JDBC escape syntax: {ts '...'}, {t '...'} or {d '...'}. With
		// neither flag set, the result is a date literal.
		if (hasDate && hasTime)
			return new StringBuffer().append("{ts '").append(value).append("'}").toString();
		if (hasTime)
			return new StringBuffer().append("{t '").append(value).append("'}").toString();
		return (new StringBuffer().append("{d '").append(value).append("'}")).toString();
	}

	/**
	 *
	 * @param value java.util.Date
	 * @param hasDate boolean
	 * @param hasTime boolean
	 * @return java.lang.String
	 */
	public static synchronized String getString(Date value, boolean hasDate, boolean hasTime)
	{
		// A timestamp is the "yyyy-MM-dd" part, one space, then the "HH:mm:ss" part. Milliseconds
		// are dropped.
		if (hasDate && hasTime)
			return (
				new StringBuffer().append("{ts '").append(dateformat.format(value)).append(
					" ").append(timeformat.format(value)).append(
					"'}").toString());
		if (hasTime)
			return new StringBuffer().append("{t '").append(timeformat.format(value)).append(
				"'}").toString();
		return (new StringBuffer().append("{d '").append(dateformat.format(value)).append(
			"'}")).toString();
	}

	/**
	 * 
	 * Removes the lines starting with "--" and replaces the lines made of a
	 * single "/" by ";".
	 * @param script java.lang.String
	 * @return java.lang.String
	 */
	public static String removeComments(String script)
	{
		StringBuffer result = new StringBuffer();
		String[] lines = StringUtilities.parseString(script, "\n");
		for (int i = 0; i < lines.length; i++)
		{
			// Only a line that is exactly "/" counts as a separator. Trailing spaces or a carriage
			// return keep it as a plain line.
			if (lines[i].equals(EXEC_SEPARATOR))
			{
				result.append(";\n");
				continue;
			}
			// A comment line is dropped only when "--" begins at the first column. Every kept line
			// gets a newline appended.
			if (!lines[i].startsWith(COMMENT_START))
				result.append(new StringBuffer().append(lines[i]).append("\n").toString());
		}
		return result.toString();
	}

	/**
	 * 
	 * @param st Statement
	 * @param script java.lang.String
	 * @param separator java.lang.String
	 * @throws SQLException
	 */
	public static void execMultipleStatements(Statement st, String script, String separator)
		throws SQLException
	{
		String parsed[] = StringUtilities.parseString(script, separator);
		// Pieces run in order on the same Statement. The first SQLException stops the loop, and
		// earlier pieces have already run.
		for (int i = 0; i < parsed.length; i++)
			st.execute(parsed[i]);
	}

}
