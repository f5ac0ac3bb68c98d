/*
 * Stand-in for OpenInstall's com.fm.openinstall.model.AppData: the install parameters and channel
 * that the install link carried. Empty when there were none.
 */
package com.fm.openinstall.model;

public class AppData {

    private final String channel = "";
    private final String data = "";

    public AppData() {
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
