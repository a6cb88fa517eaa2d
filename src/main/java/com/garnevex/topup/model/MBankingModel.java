package com.garnevex.topup.model;

/**
 * logo is held as a string; id stays 0 until assigned.
 */
public class MBankingModel {

    public int id;
    public String name;
    public String logo;

}
