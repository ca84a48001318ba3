package com.valvolix.smokereffect.textstick.pic.Class;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/** Blocking GET of a text address: the body, or null on any failure. */
public class HttpTextLoader {

    public String fetchText(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            StringBuilder body = new StringBuilder();
            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            char[] buffer = new char[4096];
            for (int count; (count = reader.read(buffer)) != -1; ) {
                body.append(buffer, 0, count);
            }
            reader.close();
            return body.toString();
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
