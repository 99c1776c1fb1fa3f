/*
 * Converts emoji, as classified by isEmojiCodePoint, to and from a plain-text escape of the form
 * &<digit count>u:<lowercase hex>, and can strip them instead. escapeEmojiCodePoints walks the
 * string by code point and writes each emoji as, for example, &5u:1f3e0. unescapeEmoji scans
 * characters and turns each well-formed escape back into its code point. It also accepts a shorter
 * &uxxxx form with exactly four hex digits, and copies anything else as is.
 */
package com.talvenex.tong.utils;

import anet.channel.util.StringUtils;

/**
 * 对表情符号的字符串进行编解码
 */
public class EmojiCodec
{
    private static final char SEPARATOR = ':';
    private static final char UNICODE_MARKER = 'u';
    private static final char ESCAPE_PREFIX = '&';

    /**
     * 对表情字符进行编码，其他字符均保持不变
     */
    public static String escapeEmoji(String str) {
        return escapeEmojiCodePoints(str);
    }

    /**
     * 使用java的codePoint机制进行编码
     */
    @SuppressWarnings("ConstantConditions")
    public static String escapeEmojiCodePoints(String source)
    {
        // Input that StringUtils.isBlank accepts is returned unchanged.
        if (StringUtils.isBlank(source))
        {
            return source;
        }

        final int strLen = source.codePointCount(0, source.length());
        final int strStart = source.offsetByCodePoints(0, 0);
        // strEnd is the char index where the last code point starts, so the loop below reaches a
        // final surrogate pair through its high half.
        final int strEnd = source.offsetByCodePoints(0, strLen - 1);
        final StringBuilder buffer = new StringBuilder(source.length());

        for (int i = strStart; i <= strEnd; i++)
        {
            final int codePoint = source.codePointAt(i);
            if (isEmojiCodePoint(codePoint))
            {
                final String codePointStr = Integer.toHexString(codePoint);

                buffer.append(ESCAPE_PREFIX); // &
                buffer.append(codePointStr.length()); // codePointStr len
                buffer.append(UNICODE_MARKER);  // u
                buffer.append(SEPARATOR); // :
                buffer.append(codePointStr); // code point value, hex
                // The hex length is 4 for every BMP emoji and 5 or 6 for supplementary ones, so
                // (len - 1) / 4 is 0 or 1; for 0x1f3e0, length 5 gives 1, which together with the
                // loop's own i++ skips the low surrogate.
                i += (codePointStr.length() - 1) / 4;
            }
            else
            {
                // Every code point at or above 0x10000 counts as emoji, so what reaches here is a
                // single char and the cast loses nothing.
                buffer.append((char)codePoint);
            }
        }
        return buffer.toString();
    }

    // 移除表情字符，其他字符保持不变
    public static String removeEmoji(String source) {
        if (source == null || source.isEmpty()) {
            return source;
        }

        final int strLen = source.codePointCount(0, source.length());
        final int strStart = source.offsetByCodePoints(0, 0);
        final int strEnd = source.offsetByCodePoints(0, strLen - 1);
        final StringBuilder buffer = new StringBuilder(source.length());

        // Advances by the code point's char width: two for a surrogate pair and one otherwise.
        for (int i = strStart; i <= strEnd;) {
            final int codePoint = source.codePointAt(i);
            if (!isEmojiCodePoint(codePoint)) {
                System.err.println("codepoint:" + Integer.toHexString(codePoint));
                buffer.append((char)codePoint);
            }

            int count = Character.isSupplementaryCodePoint(codePoint) ? 2 : 1;
            i += count;
        }

        return buffer.toString();
    }

    /**
     * 对表情字符进行解码，其他字符均保持不变
     */
    public static String unescapeEmoji(String str) {
        if (StringUtils.isBlank(str))
        {
            return str;
        }

        StringBuilder sb = new StringBuilder(str.length());
        char[] chars = str.toCharArray();
        int i = 0;
        while (i < chars.length)
        {
            // An escape needs at least six chars from the ampersand, enough for the four-hex-digit
            // form; otherwise the ampersand is copied as text.
            if (chars[i] == '&' && i + 5 < chars.length)
            {
                if (chars[i + 1] >= '4' && chars[i + 1] <= '6' // &5u:1f3e0 : ESCAPE_PREFIX, len, u, SEPARATOR, hex
                        && chars[i + 2] == UNICODE_MARKER
                        && chars[i + 3] == SEPARATOR
                        && i + 4 + (chars[i + 1] - '0') <= chars.length) {
                    // The digit after the ampersand gives the hex length, 4 to 6, and the bounds
                    // check above ensures that many chars follow the colon; &5u:1f3e0 spans 9
                    // chars from i.
                    int len = Integer.parseInt(String.valueOf(chars[i + 1]));
                    char[] temp = new char[len];
                    boolean valid = true;
                    for (int j = 0; j < len; j++) {
                        char cj = chars[i + 4 + j];
                        // Only lowercase hex is accepted, matching Integer.toHexString; any other
                        // char makes the escape invalid, and the ampersand falls through as text.
                        if ((cj >= '0' && cj <= '9') || (cj >= 'a' && cj <= 'f')) {
                            temp[j] = cj;
                        }
                        else {
                            valid = false;
                            break;
                        }
                    }
                    if (valid) {
                        // Character.toChars yields a surrogate pair for supplementary values and
                        // throws IllegalArgumentException for a value above 0x10FFFF.
                        sb.append(Character.toChars(Integer.parseInt(new String(temp), 16)));
                        i += len + 4;
                        continue;
                    }
                }
                else if (chars[i + 1] == UNICODE_MARKER)
                {
                    // The shorter form, &u followed by exactly four hex digits, always yields one
                    // BMP char and consumes six chars.
                    char[] temp = new char[4];
                    boolean valid = true;
                    for (int j = 0; j < 4; j++)
                    {
                        char cj = chars[i + 2 + j];
                        if ((cj >= '0' && cj <= '9') || (cj >= 'a' && cj <= 'f'))
                        {
                            temp[j] = cj;
                        }
                        else
                        {
                            valid = false;
                            break;
                        }
                    }
                    if (valid) {
                        sb.append(Character.toChars(Integer.parseInt(String.valueOf(temp), 16)));
                        i += 6; // &uxxxx
                        continue;
                    }
                }
            }
            // Ordinary chars and rejected escapes are copied one char at a time, so the remaining
            // chars of a rejected escape are then scanned as text.
            sb.append(chars[i]);
            i++;
        }
        return sb.toString();
    }

    /**
     * 对表情字符进行解码，其他字符均保持不变
     */
    public static String decodeEmoji(String str)
    {
        return unescapeEmoji(str);
    }

    private static boolean isEmojiCodePoint(int codePoint)
    {
        // The BMP ranges all lie at 0x2000 or above, so their hex form is four digits, matching
        // the 4-to-6 length digit that unescapeEmoji accepts; lone surrogates and all
        // supplementary code points are included too.
        return (codePoint >= 0x2600 && codePoint <= 0x27BF) // 杂项符号与符号字体
                || (codePoint == 0x303D)
                || (codePoint == 0x2049)
                || (codePoint == 0x203C)
                || (codePoint >= 0x2000 && codePoint <= 0x200F)//各种空格
                || (codePoint >= 0x2028 && codePoint <= 0x202F)//各种空格
                || (codePoint == 0x205F)//各种空格
                || (codePoint >= 0x2065 && codePoint <= 0x206F)//各种空格
                || (codePoint >= 0x2100 && codePoint <= 0x214F)//字母式符号
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)//Miscellaneous Technical
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF) //Miscellaneous Symbols and Arrows
                || (codePoint >= 0x2900 && codePoint <= 0x297F) //Supplemental Arrows-B
                || (codePoint >= 0x3200 && codePoint <= 0x32FF) //Enclosed CJK Letters and Months
                || (codePoint >= 0xD800 && codePoint <= 0xDFFF)
                || (codePoint >= 0xE000 && codePoint <= 0xF8FF)//Private Use Area
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)// Variation Selectors
                || (codePoint >= 0x10000); //其他特殊字符
    }
}
