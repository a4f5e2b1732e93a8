/*
 * The login, the app version and the kind of request of a basic call.
 */
package com.zenvetec.bbazjannkal777j.model;

public class Basic_SendData {
    public final String username, token, version, type;

    public Basic_SendData(String username, String token, String version, String type) {
        this.username = username;
        this.token = token;
        this.version = version;
        this.type = type;
    }
}
