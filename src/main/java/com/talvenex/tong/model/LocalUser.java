/*
 * Holds one LOCAL_USER row in memory. Each field maps to one column, and every field may be null,
 * which LocalUserDao stores as SQL NULL.
 */
package com.talvenex.tong.model;

/**
 * The signed-in user of the legacy screens; row 1 is the current user. Row type of LocalUserDao (greenDAO); its fields map one-to-one onto the
 * columns of "LOCAL_USER".
 */
public class LocalUser {
    /**
     * A null id means the row has not been stored yet; LocalUserDao fills it in after an insert.
     */
    private Long id;
    private String uuid;
    private String name;
    private String signature;
    private String icon_img;
    private String email;

    /**
     * The parameter order matches the column order, which is the order in which
     * LocalUserDao.readEntity passes cursor values.
     */
    public LocalUser(Long id, String uuid, String name, String signature, String icon_img, String email) {
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.signature = signature;
        this.icon_img = icon_img;
        this.email = email;
    }

    public LocalUser() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getIcon_img() {
        return this.icon_img;
    }

    public void setIcon_img(String icon_img) {
        this.icon_img = icon_img;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
