package com.talvenex.tong.model;

/**
 * The language the legacy screens chose ("zh" or another code). Row type of I18nLanguageDao (greenDAO); its fields map one-to-one onto the
 * columns of "I18N_LANGUAGE".
 */
public class I18nLanguage {
    private Long id;
    private String language_name;

    public I18nLanguage(Long id, String language_name) {
        this.id = id;
        this.language_name = language_name;
    }

    public I18nLanguage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLanguage_name() {
        return this.language_name;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }
}
