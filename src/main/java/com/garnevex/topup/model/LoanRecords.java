/*
 * Holds one loan record; amount stays text while balance is a double.
 */
package com.garnevex.topup.model;

public class LoanRecords {
    public int id;
    public String loanType;
    public String amount;
    public double balance;
    public String status;
    public String createdAt;
}
