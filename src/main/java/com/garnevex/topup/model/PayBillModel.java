/*
 * Holds a bill number and an amount, both kept as strings, not numbers.
 */
package com.garnevex.topup.model;

public class PayBillModel {

    public String amount;
    public String billNumber;

}
