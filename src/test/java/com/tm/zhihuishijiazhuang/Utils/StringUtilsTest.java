/*
 * Plain JUnit checks of the number and blank-text helpers.
 */
package com.tm.zhihuishijiazhuang.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The account checks of the login, register and reset screens (plain JUnit: no Android needed). */
public class StringUtilsTest {

	@Test
	public void onlyElevenDigitUnicomNumbersAreMobileNumbers() {
		// Each prefix plus eight digits makes eleven digits, e.g. 13012345678.
		for (String prefix : new String[] { "130", "131", "132", "145", "155", "156", "166", "175", "176", "185", "186" }) {
			assertTrue(prefix, StringUtils.isMobileNO(prefix + "12345678"));
		}
		// other carriers, wrong length, letters, nothing
		for (String no : new String[] { "13812345678", "13312345678", "18912345678", "17712345678", "1301234567",
				"130123456789", "1301234567a", " 13012345678", "", null }) {
			// Ten or twelve digits, a letter, a leading space, empty and null all give false, so
			// null must not throw.
			assertFalse(no, StringUtils.isMobileNO(no));
		}
	}

	@Test
	public void replaceBlankDropsSpacesTabsAndLineBreaks() {
		assertEquals("abc", StringUtils.replaceBlank(" a\tb\r\nc \n"));
		// Null gives an empty string, not null.
		assertEquals("", StringUtils.replaceBlank(null));
	}

	@Test
	public void emptyStringIsNullOrBlank() {
		assertTrue(StringUtils.isEmptyString(null));
		assertTrue(StringUtils.isEmptyString(""));
		// Whitespace alone counts as empty; text with spaces around it does not.
		assertTrue(StringUtils.isEmptyString(" \t\n"));
		assertFalse(StringUtils.isEmptyString(" a "));
	}
}
