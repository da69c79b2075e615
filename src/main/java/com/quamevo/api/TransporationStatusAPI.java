/*
 * Stores the session id passed to its constructor and defines no requests of its own.
 */
package com.quamevo.api;

public class TransporationStatusAPI extends AbstractDataProvider {
    public TransporationStatusAPI(String sid){
        SESSION_ID = sid;
    }
}
