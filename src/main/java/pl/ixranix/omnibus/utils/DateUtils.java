package pl.ixranix.omnibus.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static final String FORMAT = "yyyy-MM-dd";

	/**
	 * Data w formacie rrrr-mm-dd, null gdy tekst nie jest datą
	 */
	public static Date parse(String data) {
		try {
			SimpleDateFormat format = new SimpleDateFormat(FORMAT);
			format.setLenient(false);
			return format.parse(data);
		} catch (ParseException e) {
			return null;
		}
	}

	public static Date addDays(Date data, int dni) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		calendar.add(Calendar.DAY_OF_MONTH, dni);
		return calendar.getTime();
	}

	/**
	 * Dzisiejsza data, bez godziny
	 */
	public static Date dzis() {
		return parse(new SimpleDateFormat(FORMAT).format(new Date()));
	}
}
