package com.talvenex.tong.ui.login;

import com.talvenex.tong.utils.PinyinConverter;

/**
 * Spells a name in pinyin (Chinese characters become their pinyin, everything else stays), for
 * sorting and searching the area-code list.
 */
public class CharacterParserUtil {

    private static CharacterParserUtil sInstance;

    public static synchronized CharacterParserUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParserUtil();
        }
        return sInstance;
    }

    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (PinyinConverter.Token token : PinyinConverter.getInstance().toTokens(chs)) {
            sb.append(token.type == PinyinConverter.Token.PINYIN ? token.target : token.source);
        }
        return sb.toString();
    }
}
