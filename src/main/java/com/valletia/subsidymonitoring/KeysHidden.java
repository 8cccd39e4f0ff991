package com.valletia.subsidymonitoring;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The backend's base url (ending in "/") and API key, read from the setting backend.properties that
 * ships with the app.
 */
public class KeysHidden {

    private static final Properties setting = new Properties();

    static {
        try (InputStream in = KeysHidden.class.getResourceAsStream("backend.properties")) {
            setting.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String readUrl() {
        return setting.getProperty("url");
    }

    public static String readApiKey() {
        return setting.getProperty("api_key");
    }
}
