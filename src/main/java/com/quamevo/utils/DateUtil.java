/*
 * Formats dates with a fresh SimpleDateFormat on every call, so no formatter is shared between
 * threads; the default time zone and locale apply.
 */
package com.quamevo.utils;

import com.quamevo.constants.Constant;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/** Constant.DATE_FORMAT: fixed width, largest unit first, so the texts sort as the dates do. */
	public static String parseDate(Date date) {
		return new SimpleDateFormat(Constant.DATE_FORMAT).format(date);
	}

	/** The day of date as the number yyyyMMdd. */
	public static int parseDateToyyyyMMdd(Date date) {
		// Eight digits always fit in an int, and because the year comes first, a later day always
		// gives a larger number.
		return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(date));
	}
}
