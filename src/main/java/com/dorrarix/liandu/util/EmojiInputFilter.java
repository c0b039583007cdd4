/*
 * Filters text typed into an Android text field in two steps. First, each inserted char must fall
 * in a whitelist of CJK ideographs, ASCII digits and letters, and chosen punctuation, or the whole
 * insertion is dropped. A static set of single-code-point strings, filled once in the class
 * initializer, then rejects any insertion that equals one entry exactly. Both steps log through
 * LogUtils at error level.
 */
package com.dorrarix.liandu.util;

import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Rejects input containing characters outside the allowed set or matching a blocked symbol.
 */
public class EmojiInputFilter implements InputFilter {


    /**
     * Each entry is one code point turned into a String: one char for values up to U+FFFF and a
     * surrogate pair above that. Overlapping ranges add nothing twice because it is a Set.
     */
    private static Set<String> blockedSymbols = new HashSet<>();

    static {
        new HashSet<>();
        addRange(blockedSymbols, 0x1F601, 0x1F64F);
        addRange(blockedSymbols, 0x2702, 0x27B0);
        addRange(blockedSymbols, 0x1F680, 0x1F6C0);
        addCode(blockedSymbols, 0x24C2);
        addRange(blockedSymbols, 0x1F170, 0x1F251);
        addRange(blockedSymbols, 0x1F600, 0x1F636);
        addRange(blockedSymbols, 0x1F681, 0x1F6C5);
        addRange(blockedSymbols, 0x1F30D, 0x1F567);
        addCode(blockedSymbols, 0x1F004);
        addCode(blockedSymbols, 0x1F0CF);
        addRange(blockedSymbols, 0x1F300, 0x1F30D);
        addRange(blockedSymbols, 0x1F5FB, 0x1F5FF);
        addCode(blockedSymbols, 0x00A9);
        addCode(blockedSymbols, 0x00AE);
        addCode(blockedSymbols, 0x0023);
        addCode(blockedSymbols, 0x203C);
        addCode(blockedSymbols, 0x2049);
        addCode(blockedSymbols, 0x20E3);
        addCode(blockedSymbols, 0x2122);
        addCode(blockedSymbols, 0x2139);
        addRange(blockedSymbols, 0x2194, 0x2199);
        addRange(blockedSymbols, 0x21A9, 0x21AA);
        addRange(blockedSymbols, 0x231A, 0x231B);
        addRange(blockedSymbols, 0x23E9, 0x23EC);
        addCode(blockedSymbols, 0x23F0);
        addCode(blockedSymbols, 0x23F3);
        addRange(blockedSymbols, 0x25AA, 0x25AB);
        addRange(blockedSymbols, 0x25FB, 0x25FE);
        addRange(blockedSymbols, 0x2600, 0x26FE);
        addRange(blockedSymbols, 0x2934, 0x2935);
        addRange(blockedSymbols, 0x2B05, 0x2B07);
        addRange(blockedSymbols, 0x2B1B, 0x2B1C);
        addCode(blockedSymbols, 0x2B50);
        addCode(blockedSymbols, 0x2B55);
        addCode(blockedSymbols, 0x3030);
        addCode(blockedSymbols, 0x303D);
        addCode(blockedSymbols, 0x3297);
        addCode(blockedSymbols, 0x3299);
    }

    /**
     * Adds every code point from from through to, inclusive; a from greater than to, or a null
     * list, adds nothing. Example: 0x2B05 to 0x2B07 adds three strings.
     */
    private static void addRange(Set<String> list, int from, int to) {
        if (list == null) return;
        if (from > to) return;
        for (int i = from; i <= to; i++) {
            blockedSymbols.add(new String(new int[]{i}, 0, 1));
        }
    }

    /**
     * Adds one code point as a String; a null list returns early.
     */
    private static void addCode(Set<String> list, int unicode) {
        if (list == null) return;
        blockedSymbols.add(new java.lang.String(new int[]{unicode}, 0, 1));
    }


    /**
     * True only for the two three-value ranges checked below; any other char, such as 0x3000 or
     * 0x3004, gives false.
     */
    static boolean isCjkPunctuation(char ch) {
        // U+3001...U+3003
        if (0x3001 <= ch && ch <= 0x3003) {
            return true;
        }
        // U+301D...U+301F
        if (0x301D <= ch && ch <= 0x301F) {
            return true;
        }
        return false;
    }

    /**
     * Accepts eight values: the two-value range below plus the six switch cases. For example,
     * 0x003F returns true from the switch, while 0x0023 matches nothing and returns false.
     */
    static boolean isAsciiPunctuation(char ch) {
        // U+0021...U+0022
        if (0x0021 <= ch && ch <= 0x0022) {
            return true;
        }
        switch (ch) {
            case 0x0027:
            case 0x002C:
            case 0x002E:
            case 0x003A:
            case 0x003B:
            case 0x003F: {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts the union of the CJK and ASCII punctuation checks, the 0x2018 to 0x201F range and
     * the ten fullwidth or halfwidth forms listed in the switch; any other char gives false.
     */
    static boolean isAllowedChar(char ch) {
        // CJK Punctuation
        if (isCjkPunctuation(ch)) {
            return true;
        }

        // ASCII Punctuation
        if (isAsciiPunctuation(ch)) {
            return true;
        }

        // General Punctuation quotation marks
        if (0x2018 <= ch && ch <= 0x201F) {
            return true;
        }
        switch (ch) {
            case 0xFF01: case 0xFF02: // fullwidth exclamation mark, quotation mark
            case 0xFF07: // fullwidth apostrophe
            case 0xFF0C: case 0xFF1A: case 0xFF1B: case 0xFF1F: // fullwidth comma, colon, semicolon, question mark
            case 0xFF61: // halfwidth ideographic full stop
            case 0xFF0E: // fullwidth full stop
            case 0xFF65: // halfwidth katakana middle dot
                return true;
        }

        return false;
    }


    /**
     * Scans all of source one UTF-16 char at a time, not only start to end. Returning an empty
     * string discards the whole insertion, and returning source keeps it unchanged. A code point
     * above U+FFFF arrives as two surrogate chars, which fall in no allowed range, so such text is
     * always rejected in the loop.
     */
    @Override
    @RequiresApi(api = 19)
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = 0; i < source.length(); i++) {
            char ch = source.charAt(i);
            LogUtils.e(Integer.toHexString(ch));
            // CJK Unified Ideographs
            if (0x4E00 <= ch && ch <= 0x9FA5) {
                continue;
            }

            // Decimal Number
            if (0x0030 <= ch && ch <= 0x0039) {
                continue;
            }

            // Latin Upper-Case Letter
            if (0x0041 <= ch && ch <= 0x005A) {
                continue;
            }

            // Latin Lower-Case Letter
            if (0x0061 <= ch && ch <= 0x007A) {
                continue;
            }

            if (isAllowedChar(ch)) {
                continue;
            }

            return "";
        }

        LogUtils.e(source.toString() + " length： " + source.toString().length() + " ；bytes length： " + source.toString().getBytes().length);
        // Reached only when every char has passed. It matches only when source as a whole equals
        // one entry, so a blocked code point inside longer text is not caught by this check.
        if(blockedSymbols.contains(source.toString())) {
            return "";
        }

        return source;
    }
}
