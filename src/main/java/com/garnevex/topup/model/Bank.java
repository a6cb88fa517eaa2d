/*
 * Plain holder pairing a bank's code with its display name.
 */
package com.garnevex.topup.model;

public class Bank {

    public String code;

    public String name;
}
