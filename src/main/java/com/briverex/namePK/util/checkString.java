/*
 * Text helpers: replace substitutes every occurrence of one substring, and setTextColor turns a
 * line into a SpannableString with square-bracketed parts in blue and 「」-bracketed parts in red,
 * such as the 「」 words in the damage messages.
 */
package com.briverex.namePK.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

public class checkString {
	private static checkString checkstring = null;
	public static checkString getInstance () {
		
		if (checkstring == null) {
			checkstring = new checkString();
		}
		return checkstring;
	}
	public static String replace(String result, String strFrom, String strTo) {

		String strDest = "";
		// A null or empty search string would never advance, so the input is returned as is.
		if (strFrom == null || strFrom.equals(""))
			return result;
		int intFromLen = strFrom.length();
		int intPos;
		// Scans left to right without overlap: replace("a$nb$n","$n","X") gives "aXbX".
		while ((intPos = result.indexOf(strFrom)) != -1) {
			strDest = strDest + result.substring(0, intPos);
			strDest = strDest + strTo;
			result = result.substring(intPos + intFromLen);
		}
		strDest = strDest + result;

		return strDest;
	}
	
	public static SpannableString setTextColor(String result) {
		SpannableString colorString = new SpannableString(result);
		colorString = setStringColor(colorString,result,"[","]",Color.BLUE);
		colorString = setStringColor(colorString,result,"「","」",Color.RED);
		return colorString;
	}
	// colours the text between each pair of markers, markers excluded
	private static SpannableString setStringColor(SpannableString colorString,String result,String indexBegin,String indexEnd,int color) {
		int begin = result.indexOf(indexBegin)+1;
		int end = result.indexOf(indexEnd);
		Log.d("namePK"," indexBegin = "+indexBegin);
		Log.d("namePK"," indexEnd = "+indexEnd);
		// begin is 0 when no opener is left, begin == end means empty content like "[]", and end <
		// begin means a closer before the opener; any of these ends the scan. For "a[bc]d", begin
		// 2 and end 4 colour "bc".
		while (begin > 0 && begin < end) {
			Log.d("namePK"," begin = "+ begin);
			Log.d("namePK"," end = "+ end);
			colorString.setSpan(new ForegroundColorSpan(color),begin,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			begin = begin + 1;
			end = end + 1; 
			begin = result.indexOf(indexBegin,begin)+1;
			end = result.indexOf(indexEnd,end);
		}
		return colorString;
	}
}
