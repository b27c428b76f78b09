/*
 * Tests checkString.replace and checkString.setTextColor. The colored helper reads back the
 * ForegroundColorSpan ranges that setTextColor adds.
 */
package com.briverex.namePK.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class checkStringTest {
	@Test
	public void replaceChangesEveryOccurrenceOnce() {
		assertEquals("[甲]打[甲]", checkString.replace("$n打$n", "$n", "[甲]"));
		// a replaced by aa gives aaaa, so inserted text is never scanned again. An empty or null
		// target leaves the input unchanged.
		assertEquals("aaaa", checkString.replace("aa", "a", "aa"));
		assertEquals("$n打", checkString.replace("$n打", "", "x"));
		assertEquals("$n打", checkString.replace("$n打", null, "x"));
	}

	private String colored(SpannableString s, int color) {
		StringBuilder out = new StringBuilder();
		// Joins the text under each span of the given colour, each piece followed by |, in the
		// order getSpans returns them.
		for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) {
			if (span.getForegroundColor() == color) {
				out.append(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span))).append('|');
			}
		}
		return out.toString();
	}

	@Test
	public void setTextColorColoursNamesBlueAndSkillsRed() {
		SpannableString s = checkString.setTextColor("[张三]使出「五雷咒」打向[李四]，又是「落雷符」");
		// Square brackets mark names in blue and 「」 marks skills in red; the brackets themselves
		// stay uncoloured.
		assertEquals("张三|李四|", colored(s, Color.BLUE));
		assertEquals("五雷咒|落雷符|", colored(s, Color.RED));
	}

	@Test
	public void setTextColorStopsAtAPairOutOfOrder() {
		// A ] before the first [ ends the search, so the later, well-formed pair gets no colour
		// either.
		SpannableString s = checkString.setTextColor("]张三[李四]");
		assertEquals("", colored(s, Color.BLUE));
	}
}
