/*
 * Static settings read by SoapClient to build the request namespace, SOAP action, credential
 * header and transport endpoint.
 */
package com.garberia.util.network;

/**
 * Settings used by {@link SoapClient}.
 * 
 * @see SoapClient
 */
public final class SoapConfig {
    /**
     * Read once at class load from the garberia.soap.endpoint system property, with a built-in
     * fallback.
     */
    public static String endpoint = System.getProperty("garberia.soap.endpoint", "https://api.example/WebService.asmx");
    static String namespace = "http://service.example/";
    static String headerName = "MXSoapHeader";
    static String usernameElement = "Username";
    static String passwordElement = "Password";
    static String username = "YOUR_USERNAME";
    static String password = "YOUR_PASSWORD";
}
