/*
 * Holds only a user id, which stays 0 until it is assigned.
 */
package com.garnevex.topup.model;

public class Users {

    public int id;

}
