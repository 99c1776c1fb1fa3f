package com.talvenex.tong.utils;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Splits a text into tokens: runs of Latin letters/digits, single Chinese characters (with their
 * pinyin, from the platform's ICU "Han-Latin" transliterator) and other characters.
 */
public class PinyinConverter {

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        /** One of LATIN, PINYIN, UNKNOWN. */
        public int type;
        /** The original text of the token. */
        public String source;
        /** Pinyin (no tones) for PINYIN tokens, else the source. */
        public String target;

        Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private static PinyinConverter sInstance;

    private final Transliterator mTransliterator;

    private PinyinConverter() {
        mTransliterator = Transliterator.getInstance("Han-Latin/Names; Latin-Ascii");
    }

    public static synchronized PinyinConverter getInstance() {
        if (sInstance == null) {
            sInstance = new PinyinConverter();
        }
        return sInstance;
    }

    public ArrayList<Token> toTokens(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null || input.isEmpty()) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                latin.append(c);
                continue;
            }
            if (latin.length() > 0) {
                tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            String s = String.valueOf(c);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                tokens.add(new Token(Token.PINYIN, s, mTransliterator.transliterate(s)));
            } else {
                tokens.add(new Token(Token.UNKNOWN, s, s));
            }
        }
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }
}
