/*
 * Holds one loan installment: loan id, sequence number, status and due date.
 */
package com.garnevex.topup.model;

public class Installment {
    public String loanId;
    public int number;
    public String status;
    public String dueDate;
}
